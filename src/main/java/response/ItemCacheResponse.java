package response;

import java.util.List;

// The game server's cached items (manager.ItemManager).
public class ItemCacheResponse {
    public String error;
    public Data data;

    public static class Data {
        public List<Entry> entries;
    }

    // A cached entry; the code reads none of its fields.
    public static class Entry {
    }
}
