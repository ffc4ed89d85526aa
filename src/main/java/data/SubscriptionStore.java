package data;

import model.SubscriptionModels;

// The player's subscriptions from the game server (purchase/PurchaseManager), kept as the server sent them.
public class SubscriptionStore {
    private static SubscriptionStore instance;

    public SubscriptionModels.SubscriptionInfo subscriptionInfo;

    public static SubscriptionStore getInstance() {
        if (instance == null) {
            instance = new SubscriptionStore();
        }
        return instance;
    }
}
