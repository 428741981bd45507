/*
 * Holds a customer id, an id and paging values, and has no setters, so its fields are written only
 * by the nested builder. A caller opens a builder with aContractBody(), chains the with methods in
 * any order and finishes with build(), which copies the four builder fields onto a new instance.
 * Unset strings stay null and unset page or pageSize stay 0, since nothing here supplies defaults
 * or checks ranges.
 */
package com.norvarix.candy.diary.model.body;

public class ContractBody {
    /**用户id*/
    private String customerId;
    private String id;
    /**页数*/
    private int page;
    /**每页数据*/
    private int pageSize;

    public static final class ContractBodyBuilder {
        private String customerId;
        private String id;
        private int page;
        private int pageSize;

        private ContractBodyBuilder() {
        }

        public static ContractBodyBuilder aContractBody() {
            return new ContractBodyBuilder();
        }

        public ContractBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public ContractBodyBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public ContractBodyBuilder withPage(int page) {
            this.page = page;
            return this;
        }

        public ContractBodyBuilder withPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * Each call creates a separate ContractBody, so one builder can produce several bodies,
         * and later with calls change only bodies built afterwards.
         */
        public ContractBody build() {
            ContractBody contractBody = new ContractBody();
            contractBody.id = this.id;
            contractBody.pageSize = this.pageSize;
            contractBody.page = this.page;
            contractBody.customerId = this.customerId;
            return contractBody;
        }
    }
}
