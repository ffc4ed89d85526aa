package model;

import java.util.List;

// The app config's billing part (purchase/PurchaseManager): the store products to sell and to query.
public class ConfigModels {
    public static class ConfigData {
        public Settings settings;
    }

    public static class Settings {
        public BillingConfig billingConfig;
    }

    public static class BillingConfig {
        public List<ProductConfig> payProducts;
        public List<ProductConfig> queryProducts;
    }

    public static class ProductConfig {
        public String sku;
    }
}
