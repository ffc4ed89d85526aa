package response;

// The purchase server's answer to a ConsumeRequest: code 0 is done, else the message says why not.
public class ConsumeResponse {
    public int code;
    public String message;
}
