package request;

import java.util.List;

// Asks the game server for items by id (manager.ItemManager.requestItemsByIds).
public class ItemIdsRequest extends KuDvdTK_calbero.ServerRequest {
    public Data data = new Data();

    public static class Data {
        public List<Integer> ids;
    }
}
