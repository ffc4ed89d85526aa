package response;

// The purchase server's answer to a SubscriptionReportRequest: code 0 is done, else the message says why not.
public class SubscriptionReportResponse {
    public int code;
    public String message;
}
