package request;

// Reports a store subscription order to the game server (purchase/PurchaseManager).
public class OrderRequest extends KuDvdTK_calbero.ServerRequest {
    public Object data = new Data();

    public static class Data {
        public String orderId;
        public String packageName;
        public String productId;
        public String purchaseToken;
    }
}
