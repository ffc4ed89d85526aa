package response;

import java.util.Map;

// The game's config: the configured value of each item, by item id (manager.ItemManager).
public class ConfigResponse {
    public static class Config {
        public ItemConfig itemConfig;
    }

    public static class ItemConfig {
        public Map<String, Integer> itemValues;
    }
}
