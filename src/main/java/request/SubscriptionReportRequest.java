package request;

// Reports a store subscription to the purchase server (purchase/BillingManager).
public class SubscriptionReportRequest {
    public SubscriptionData subscription;

    public static class SubscriptionData {
        public String purchaseJson;
    }
}
