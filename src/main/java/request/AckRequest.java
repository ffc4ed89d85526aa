package request;

// Acknowledges a store purchase token to the game server (purchase/PurchaseManager).
public class AckRequest extends KuDvdTK_calbero.ServerRequest {
    public Object data = new Data();

    public static class Data {
        public String purchaseToken;
    }
}
