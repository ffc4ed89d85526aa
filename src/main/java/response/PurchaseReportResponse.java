package response;

// The purchase server's answer to a PurchaseReportRequest: code 0 is done, else the message says why not.
public class PurchaseReportResponse {
    public int code;
    public String message;
}
