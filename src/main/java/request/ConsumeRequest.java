package request;

// Tells the purchase server that the game used up an order (purchase/BillingManager).
public class ConsumeRequest {
    public long id;
}
