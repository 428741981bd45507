package com.norvarix.candy.diary.model.domain;

/**
 * A selectable option (constellation, marriage intention). isSelected is a public flag the
 * screens toggle directly.
 */
public class ConstellationDto {
    private String id;
    private String name;
    public boolean isSelected;

    public ConstellationDto() {
    }

    public ConstellationDto(String id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
