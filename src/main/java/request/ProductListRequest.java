package request;

// Asks the purchase server for its products of the given types (purchase/BillingManager).
public class ProductListRequest {
    public java.util.List<String> types;
}
