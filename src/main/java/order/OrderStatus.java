package order;

// An order's state as the server pushes it (purchase/BillingManager): 1 paid, 3 done.
public class OrderStatus {
    public int status;
    public long id;
    public OrderInfo orderInfo;

    public static class OrderInfo {
        public String productId;
        public Purchase purchase;
    }

    public static class Purchase {
        public String purchaseJson;
    }
}
