package request;

// Reports a store purchase (its JSON and signature) to the game server (purchase/PurchaseManager).
public class PurchaseRequest extends KuDvdTK_calbero.ServerRequest {
    public Object data = new Data();

    public static class Data {
        public String orderInfo;
        public String purchaseData;
        public String packageName;
    }
}
