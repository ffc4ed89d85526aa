package response;

import com.google.gson.JsonElement;

// The game server's item info, passed on to the game as it came (manager.ItemManager).
public class ItemInfoResponse {
    public String error;
    public JsonElement data;
}
