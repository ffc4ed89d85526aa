package response;

// The purchase server's answer to a CreateOrderRequest: code 0 with the order, else the message says why not.
public class CreateOrderResponse {
    public int code;
    public String message;
    public Object data;
}
