/*
 * Wraps a single panl string, which can be set directly or through HomeBodyBuilder.
 */
package com.norvarix.candy.diary.model.body;

public class HomeBody {

    private String         panl   ;

    public String getPanl() {
        return panl;
    }

    public void setPanl(String panl) {
        this.panl = panl;
    }

    public final static class HomeBodyBuilder{
        private String panl;

        private HomeBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static HomeBodyBuilder aHomeBody() {
            return new HomeBodyBuilder();
        }

        public HomeBodyBuilder withPanl( String  panl) {
            this.panl = panl;
            return this;
        }


        /**
         * Goes through setPanl, so the built object holds exactly what setPanl stores. If withPanl
         * was never called, panl is null.
         */
        public HomeBody build() {
            HomeBody homeBody = new HomeBody();
            homeBody.setPanl(panl);
            return homeBody;
        }
    }
}
