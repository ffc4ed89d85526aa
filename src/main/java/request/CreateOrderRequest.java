package request;

// Asks the purchase server for an order of a product (its server id) before the store's flow (purchase/BillingManager).
public class CreateOrderRequest {
    public long itemId;
}
