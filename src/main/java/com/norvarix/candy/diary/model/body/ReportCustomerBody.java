/*
 * Describes a report against another member: the reporter id, the reported member id, the reason
 * text, the reason type and one image address. Values enter through ReportCustomerBodyBuilder,
 * whose build() copies all five into a new instance.
 */
package com.norvarix.candy.diary.model.body;

public class ReportCustomerBody {

    /**
     当前会员ID
     */
    private String customerId;
    /**
     被举报会员ID
     */
    private String violationId;
    /**
     举报理由
     */
    private String content;
    /**
     举报图片地址
     */
    private String imageUrl;
    /**
     举报理由类型
     */
    private String customerViolationType;

    /**
     * The setters may be chained in any order, and a later call to the same method overwrites the
     * earlier value.
     */
    public final static class ReportCustomerBodyBuilder {
        private String customerId;
        private String violationId;
        private String content;
        private String imageUrl;
        private String customerViolationType;

        private ReportCustomerBodyBuilder() {
        }

        /**
         * Generate builder with a new requestBody.
         *
         * @return Generate builder.
         */
        public static ReportCustomerBodyBuilder aReportCustomerBody() {
            return new ReportCustomerBodyBuilder();
        }

        public ReportCustomerBodyBuilder withCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public ReportCustomerBodyBuilder withContent(String content) {
            this.content = content;
            return this;
        }

        public ReportCustomerBodyBuilder withViolationId(String violationId) {
            this.violationId = violationId;
            return this;
        }

        /**
         * Takes a single image address string, not an array.
         */
        public ReportCustomerBodyBuilder withImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ReportCustomerBodyBuilder withCustomerViolationType(String customerViolationType) {
            this.customerViolationType = customerViolationType;
            return this;
        }


        /**
         * The unqualified names on the right refer to the builder's fields. Unset values, such as
         * an omitted image address, come out null, and each call returns a distinct object.
         */
        public ReportCustomerBody build() {
            ReportCustomerBody reportCustomerBody = new ReportCustomerBody();
            reportCustomerBody.violationId = violationId;
            reportCustomerBody.customerId = customerId;
            reportCustomerBody.content = content;
            reportCustomerBody.imageUrl = imageUrl;
            reportCustomerBody.customerViolationType = customerViolationType;
            return reportCustomerBody;
        }
    }
}
