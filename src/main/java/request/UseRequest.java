package request;

// Uses items, all of them or as the game's JSON says (manager.ItemManager.useAll/useFromJson).
public class UseRequest extends KuDvdTK_calbero.ServerRequest {
    public Data data = new Data();

    public static class Data {
        public int all;
    }
}
