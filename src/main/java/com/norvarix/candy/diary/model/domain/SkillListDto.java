/*
 * Tree model in which the root and the middle level each hold an id, a name and a list of the next
 * level down, ending in leaves that have only an id and a name. All three levels offer plain
 * getters and setters. setChildren stores the given list reference itself, so later edits to that
 * list show through the tree.
 */
package com.norvarix.candy.diary.model.domain;

import java.util.List;

/**
 * Three-level skill tree: SkillListDto, ChildrenBeanX, ChildrenBean, each with id and name.
 */
public class SkillListDto {
    private String id;
    private String name;
    /**
     * Null until setChildren is called, so code walking the tree must guard against a missing
     * level.
     */
    private List<ChildrenBeanX> children;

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

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    public static class ChildrenBeanX {
        private String id;
        private String name;
        private List<ChildrenBean> children;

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

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Leaf level: it has no children field, so the tree never goes deeper than three levels.
         */
        public static class ChildrenBean {
            private String id;
            private String name;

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
        }
    }
}
