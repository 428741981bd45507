/*
 * Holds one id string. It can be set with setId or through the nested LogoutBodyBuilder, whose
 * aLogoutBody() factory starts a chain that ends in build() returning an IdBody.
 */
package com.norvarix.candy.diary.model.body;

public class IdBody {

    private String         id   ;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public final static class LogoutBodyBuilder{
        private String id;

        private LogoutBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static LogoutBodyBuilder aLogoutBody() {
            return new LogoutBodyBuilder();
        }

        public LogoutBodyBuilder withId( String  id) {
            this.id = id;
            return this;
        }


        /**
         * Returns a new IdBody on each call with the current id. The id is null if withId was
         * never called.
         */
        public IdBody build() {
            IdBody logoutBody = new IdBody();
            logoutBody.setId(id);
            return logoutBody;
        }
    }
}
