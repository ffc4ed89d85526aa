package data;

import model.ConfigModels;

// The app's config from the game server (its billing products: purchase/PurchaseManager), kept as the server sent it.
public class ConfigStore {
    private static ConfigStore instance;

    public ConfigModels.ConfigData configData;

    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    public ConfigModels.ConfigData getConfigData() {
        return configData;
    }
}
