/*
 * Models a two-level area tree in which each object carries its own id and name, plus a list of
 * child areas that have an id and name but no children. Both levels have getters and setters, and
 * both are Serializable so the whole tree can travel as one serialized object.
 */
package com.norvarix.candy.diary.model.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A province with its cities as children. Serializable because CityListDataBean carries it.
 */
public class CityListDto implements Serializable {
    private String id;
    private String areaName;
    /**
     * Stays null until setChildren is called or the data fills it.
     */
    private List<ChildrenBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * This nested class must also implement Serializable, or serializing an object whose children
     * list is not empty would throw NotSerializableException.
     */
    public static class ChildrenBean implements Serializable {
        private String id;
        private String areaName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
