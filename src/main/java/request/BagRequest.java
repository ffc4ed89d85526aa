package request;

import java.util.List;

// The game's bag, sent to the game server (manager.ItemManager.updateBag).
public class BagRequest extends KuDvdTK_calbero.ServerRequest {
    public Data data = new Data();

    public static class Data {
        public List<Entry> entries;
    }

    // A bag entry; the code reads none of its fields.
    public static class Entry {
    }
}
