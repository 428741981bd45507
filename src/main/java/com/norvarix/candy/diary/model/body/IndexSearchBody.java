/*
 * Carries a single search title, which can be set directly or through IndexSearchBodyBuilder,
 * started by anIndexSearchBody().
 */
package com.norvarix.candy.diary.model.body;

public class IndexSearchBody {

    private String         title   ;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public final static class IndexSearchBodyBuilder {
        private String title;

        private IndexSearchBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static IndexSearchBodyBuilder anIndexSearchBody() {
            return new IndexSearchBodyBuilder();
        }

        public IndexSearchBodyBuilder withTitle(String title) {
            this.title = title;
            return this;
        }


        /**
         * Passes the stored title through setTitle into a fresh instance. Calling build() again
         * gives a separate object with the same title, and an unset title comes out null.
         */
        public IndexSearchBody build() {
            IndexSearchBody indexSearchBody = new IndexSearchBody();
            indexSearchBody.setTitle(title);
            return indexSearchBody;
        }
    }

}
