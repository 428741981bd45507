package com.norvarix.candy.diary.model.domain;

/**
 * One server setting, cached by ConfigDtoDao under its id (for example 7 = the candy price of a
 * WeChat look-up). number is the setting's value.
 */
public class ConfigDto {
    private Long id;
    private int number;

    public ConfigDto(Long id, int number) {
        this.id = id;
        this.number = number;
    }

    public ConfigDto() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
