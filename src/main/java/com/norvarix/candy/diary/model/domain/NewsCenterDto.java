/*
 * Pairs a long count with a list of NewsCenterListDto entries. The count is stored as given and is
 * not computed from the list.
 */
package com.norvarix.candy.diary.model.domain;

import java.util.List;

public class NewsCenterDto {

    /**
     * Kept as a long, independent of list.size(), so it can differ from the number of entries
     * actually held.
     */
    private long count;



    private List<NewsCenterListDto> list;

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public List<NewsCenterListDto> getList() {
        return list;
    }

    public void setList(List<NewsCenterListDto> list) {
        this.list = list;
    }

    /**
     * The list is printed through its own toString, so each entry appears as its element class
     * renders it, or as null if the list is unset.
     */
    @Override
    public String toString() {
        return "NewsCenterDto{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }
}
