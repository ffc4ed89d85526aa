package response;

import java.util.List;

// The purchase server's products (server id and store product id), in-app and subscriptions.
public class ProductListResponse {
    public int code;
    public String message;
    public ProductLists data;

    public static class ProductLists {
        public List<Product> inAppProducts;
        public List<Product> subscriptionProducts;
    }

    public static class Product {
        public long id;
        public SkuInfo skuInfo;
    }

    public static class SkuInfo {
        public String productId;
    }
}
