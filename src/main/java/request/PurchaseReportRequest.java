package request;

// Reports a store purchase to the purchase server (purchase/BillingManager).
public class PurchaseReportRequest {
    public PurchaseData purchase;

    public static class PurchaseData {
        public String purchaseJson;
        public String signature;
        public String packageName;
    }
}
