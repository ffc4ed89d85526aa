package response;

import com.google.gson.JsonElement;

// The game server's result of an item request, passed on to the game as it came (manager.ItemManager).
public class ItemResultResponse {
    public String error;
    public JsonElement data;
}
