/*
 * An error string, or data listing items by id and value.
 */
package response;

import java.util.List;

// The game server's item list (manager.ItemManager).
public class ItemListResponse {
    public String error;
    public Data data;

    public static class Data {
        public List<Item> items;
    }

    public static class Item {
        public int id;
        /**
         * Boxed, so a missing value stays null.
         */
        public Integer value;
    }
}
