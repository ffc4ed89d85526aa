// Stand-in for an Adjust event (see Adjust).
package com.adjust.sdk;

public class AdjustEvent {
    final String token;
    /**
     * A revenue that was never set is -1 in this stub, while Adjust leaves it null.
     */
    double revenue = -1;
    String currency;
    String orderId;

    public AdjustEvent(String eventToken) {
        this.token = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
