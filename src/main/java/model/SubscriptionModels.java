package model;

import java.util.List;

// The player's subscriptions (purchase/PurchaseManager): product id, expiry in seconds, store token.
public class SubscriptionModels {
    public static class SubscriptionInfo {
        public List<SubscriptionItem> items;
    }

    public static class SubscriptionItem {
        public String id;
        public long expireTime;
        public String purchaseToken;
    }
}
