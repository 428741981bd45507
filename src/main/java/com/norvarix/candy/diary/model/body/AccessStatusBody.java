/*
 * Request body holding a customer id, the id it is opened to, and an access status, all as
 * Strings, with getters, setters and a fluent builder.
 */
package com.norvarix.candy.diary.model.body;

public class AccessStatusBody {

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccessStatus() {
        return accessStatus;
    }

    public void setAccessStatus(String accessStatus) {
        this.accessStatus = accessStatus;
    }

    private String customerId;

    /**
     * 对谁开放的ID
     */
    private String id;

    /**
     * 访问状态
     */
    private String accessStatus;

    /**
     * Each with method stores one value, overwriting any earlier one, and returns the builder so
     * calls can be chained; values never set stay null.
     */
    public static final class AccessStatusBodyBuilder {
        private String customerId;
        private String id;
        private String accessStatus;

        /**
         * Private, so a builder is obtained only through anAccessStatusBody.
         */
        private AccessStatusBodyBuilder() {
        }

        public static AccessStatusBodyBuilder anAccessStatusBody() {
            return new AccessStatusBodyBuilder();
        }

        public AccessStatusBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public AccessStatusBodyBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public AccessStatusBodyBuilder withAccessStatus(String accessStatus) {
            this.accessStatus = accessStatus;
            return this;
        }

        /**
         * Copies the values through the public setters into a new body on each call, so changing
         * the builder later leaves bodies already built unchanged.
         */
        public AccessStatusBody build() {
            AccessStatusBody accessStatusBody = new AccessStatusBody();
            accessStatusBody.setCustomerId(customerId);
            accessStatusBody.setId(id);
            accessStatusBody.setAccessStatus(accessStatus);
            return accessStatusBody;
        }
    }
}
