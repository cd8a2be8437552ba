/* Stand-in for Play Billing's BillingResult (billing is kept off the class path): built from a response code and message, which nothing reads. */
package com.android.billingclient.api;

public final class BillingResult {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Each builder gives one fixed result and drops both values, unlike Play Billing's, whose
         * result keeps them.
         */
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int responseCode) {
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            return this;
        }

        public BillingResult build() {
            return result;
        }
    }
}
