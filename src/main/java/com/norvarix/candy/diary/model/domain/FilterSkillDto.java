/*
 * Carries up to three skill selections, each held as an id paired with a display name in the
 * matching one, two or three slot. The nested builder collects all six values in any order, and
 * build() copies them into a new instance through the public setters. Unset slots stay null in
 * both the builder and the result. toString prints only the three ids, so the names never appear
 * in that text.
 */
package com.norvarix.candy.diary.model.domain;

public class FilterSkillDto {


    /**
     * Names line up with the ids by slot, so oneSkillIdName belongs with oneSkillId, and so on for
     * two and three. Nothing in this class keeps a pair consistent when only one side is set.
     */
    private String oneSkillIdName;
    private String twoSkillIdName;
    private String threeSkillIdName;

    public String getOneSkillIdName() {
        return oneSkillIdName;
    }

    public void setOneSkillIdName(String oneSkillIdName) {
        this.oneSkillIdName = oneSkillIdName;
    }

    public String getTwoSkillIdName() {
        return twoSkillIdName;
    }

    public void setTwoSkillIdName(String twoSkillIdName) {
        this.twoSkillIdName = twoSkillIdName;
    }

    public String getThreeSkillIdName() {
        return threeSkillIdName;
    }

    public void setThreeSkillIdName(String threeSkillIdName) {
        this.threeSkillIdName = threeSkillIdName;
    }

    /**
     * The id fields are declared apart from the name fields, but getters, setters, builder and
     * toString all treat them as the same three slots.
     */
    private String oneSkillId;

    public String getOneSkillId() {
        return oneSkillId;
    }

    public void setOneSkillId(String oneSkillId) {
        this.oneSkillId = oneSkillId;
    }

    public String getTwoSkillId() {
        return twoSkillId;
    }

    public void setTwoSkillId(String twoSkillId) {
        this.twoSkillId = twoSkillId;
    }

    public String getThreeSkillId() {
        return threeSkillId;
    }

    public void setThreeSkillId(String threeSkillId) {
        this.threeSkillId = threeSkillId;
    }

    private String twoSkillId;


    private String threeSkillId;

    /**
     * Only the ids are printed, so two objects that differ only in their names give the same
     * string, for example FilterSkillDto{oneSkillId='a', twoSkillId='null', threeSkillId='null'}.
     */
    @Override
    public String toString() {
        return "FilterSkillDto{" +
                "oneSkillId='" + oneSkillId + '\'' +
                ", twoSkillId='" + twoSkillId + '\'' +
                ", threeSkillId='" + threeSkillId + '\'' +
                '}';
    }

    /**
     * Mirrors the six fields of the outer class, and each with method returns the same builder so
     * calls can be chained.
     */
    public static final class FilterSkillDtoBuilder {
        private String oneSkillId;
        private String twoSkillId;
        private String threeSkillId;
        private String oneSkillIdName;
        private String twoSkillIdName;
        private String threeSkillIdName;

        /**
         * With the constructor private, the only way to get a builder from outside is the static
         * aFilterSkillDto() factory.
         */
        private FilterSkillDtoBuilder() {
        }

        public static FilterSkillDtoBuilder aFilterSkillDto() {
            return new FilterSkillDtoBuilder();
        }

        public FilterSkillDtoBuilder withOneSkillId(String oneSkillId) {
            this.oneSkillId = oneSkillId;
            return this;
        }

        public FilterSkillDtoBuilder withOneSkillIdName(String oneSkillIdName) {
            this.oneSkillIdName = oneSkillIdName;
            return this;
        }

        public FilterSkillDtoBuilder withTwoSkillId(String twoSkillId) {
            this.twoSkillId = twoSkillId;
            return this;
        }
        public FilterSkillDtoBuilder withTwoSkillIdName(String twoSkillIdName) {
            this.twoSkillIdName = twoSkillIdName;
            return this;
        }
        public FilterSkillDtoBuilder withThreeSkillId(String threeSkillId) {
            this.threeSkillId = threeSkillId;
            return this;
        }
        public FilterSkillDtoBuilder withThreeSkillIdName(String threeSkillIdName) {
            this.threeSkillIdName = threeSkillIdName;
            return this;
        }
        /**
         * Each call makes a fresh FilterSkillDto and copies all six values, so one builder can
         * produce several objects. Later with calls change only the objects built after them.
         */
        public FilterSkillDto build() {
            FilterSkillDto filterSkillDto = new FilterSkillDto();
            filterSkillDto.setOneSkillId(oneSkillId);
            filterSkillDto.setOneSkillIdName(oneSkillIdName);
            filterSkillDto.setTwoSkillId(twoSkillId);
            filterSkillDto.setTwoSkillIdName(twoSkillIdName);
            filterSkillDto.setThreeSkillId(threeSkillId);
            filterSkillDto.setThreeSkillIdName(threeSkillIdName);


            return filterSkillDto;
        }
    }


}
