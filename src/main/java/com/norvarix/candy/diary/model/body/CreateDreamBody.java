/*
 * Gathers the data for creating a dream entry: a diamond amount, a list of CustomerClauseDto
 * clauses, several ids, a name, a status, and good-rating shares for the originator and the
 * partner. All twelve values are kept as given, amounts and rates included, as strings or a list,
 * and nothing here parses or checks them. CreateDreamBodyBuilder is the only writer:
 * aCreateDreamBody() opens it, the with methods fill fields in any order, and build() copies all
 * of them onto a new CreateDreamBody.
 */
package com.norvarix.candy.diary.model.body;

import com.norvarix.candy.diary.model.domain.CustomerClauseDto;

import java.util.List;

public class CreateDreamBody {
    /** 钻石数量 */
    private String diamond;
    /**合同 */
    private List<CustomerClauseDto> customerClause;
    private String dreamLogid;
    private String id;
    private String dreamName;
    /** 状态 */
    private String status;
    /** 用户ID */
    private String customerId;
    /** 接受方好评比例 */
    private String partnerRate;
    private String dreamId;
    /** 支付方好评比例 */
    private String originatorRate;
    /** 接收方ID */
    private String partnerId;
    /** 发起方ID */
    private String originatorId;

    /**
     * One builder can be reused: each build() call yields a fresh body holding the values stored
     * at that moment.
     */
    public static final class CreateDreamBodyBuilder {
        private String diamond;
        private List<CustomerClauseDto> customerClause;
        private String dreamLogid;
        private String id;
        private String dreamName;
        private String status;
        private String customerId;
        private String partnerRate;
        private String dreamId;
        private String originatorRate;
        private String partnerId;
        private String originatorId;

        private CreateDreamBodyBuilder() {
        }

        public static CreateDreamBodyBuilder aCreateDreamBody() {
            return new CreateDreamBodyBuilder();
        }

        public CreateDreamBodyBuilder withId(String id) {
            this.id = id;
            return this;
        }

        /**
         * The amount stays text, so withDiamond("100") stores the string "100"; any numeric
         * meaning is up to whatever reads the body.
         */
        public CreateDreamBodyBuilder withDiamond(String diamond) {
            this.diamond = diamond;
            return this;
        }

        public CreateDreamBodyBuilder withDreamId(String dreamId) {
            this.dreamId = dreamId;
            return this;
        }

        public CreateDreamBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public CreateDreamBodyBuilder withDreamLogid(String dreamLogid) {
            this.dreamLogid = dreamLogid;
            return this;
        }

        public CreateDreamBodyBuilder withDreamName(String dreamName) {
            this.dreamName = dreamName;
            return this;
        }

        public CreateDreamBodyBuilder withOriginatorId(String originatorId) {
            this.originatorId = originatorId;
            return this;
        }

        public CreateDreamBodyBuilder withStatus(String status) {
            this.status = status;
            return this;
        }

        public CreateDreamBodyBuilder withPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        /**
         * Like partnerRate, this rate is kept as a String and not limited to any range here.
         */
        public CreateDreamBodyBuilder withOriginatorRate(String originatorRate) {
            this.originatorRate = originatorRate;
            return this;
        }

        public CreateDreamBodyBuilder withPartnerRate(String partnerRate) {
            this.partnerRate = partnerRate;
            return this;
        }

        /**
         * Only the reference is kept, so the built body and the caller share one list, and a null
         * list stays null.
         */
        public CreateDreamBodyBuilder withCustomerClause(List<CustomerClauseDto> customerClause) {
            this.customerClause = customerClause;
            return this;
        }

        /**
         * Fields never set are null, because every field of this class is a String or a List.
         */
        public CreateDreamBody build() {
            CreateDreamBody createDreamBody = new CreateDreamBody();
            createDreamBody.diamond = this.diamond;
            createDreamBody.customerClause = this.customerClause;
            createDreamBody.dreamLogid = this.dreamLogid;
            createDreamBody.id = this.id;
            createDreamBody.dreamName = this.dreamName;
            createDreamBody.status = this.status;
            createDreamBody.customerId = this.customerId;
            createDreamBody.partnerRate = this.partnerRate;
            createDreamBody.dreamId = this.dreamId;
            createDreamBody.originatorRate = this.originatorRate;
            createDreamBody.partnerId = this.partnerId;
            createDreamBody.originatorId = this.originatorId;
            return createDreamBody;
        }
    }
}
