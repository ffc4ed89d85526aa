package order;

import java.util.List;

// The player's subscriptions as the server pushes them (purchase/BillingManager).
public class SubscriptionList {
    public List<Subscription> subscriptions;

    public static class Subscription {
        public String productId;
        public long expireTime;
    }
}
