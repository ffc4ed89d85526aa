/*
 * Relays item data between a WebSocket server and the game layer. After init registers the
 * singleton for SERVER_MESSAGE events, handleItems routes each incoming message by its type string
 * to a handler. Each handler parses the JSON with Gson, logs and stops on a non-null error, and
 * otherwise passes re-serialized data to GameBridge. Outgoing calls build request objects for ids,
 * forms, bag entries or use actions and hand them to WebSocketClient.sendRequest. The only state
 * kept between messages is the last item cache list.
 */
package manager;

import android.util.Log;

import com.appsflyer.GsonHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bridge.GameBridge;
import config.GameConfig;
import event.EventBus;
import event.EventListener;
import event.EventKey;
import KuDvdTK_calbero.ServerMessage;
import ixmeFen.WebSocketClient;
import com.google.gson.reflect.TypeToken;
import request.BagRequest;
import request.FormRequest;
import request.ItemIdsRequest;
import request.UseRequest;
import response.ConfigResponse;
import response.ItemCacheResponse;
import response.ItemInfoResponse;
import response.ItemListResponse;
import response.ItemResultResponse;
import ObneVel.ObneVel_2;

public class ItemManager implements EventListener {
    /**
     * Log tag for every Log call in this class, taken from ObneVel_2.DallaRia.
     */
    private final String TAG = ObneVel_2.DallaRia(new byte[]{}, "");
    private static ItemManager instance;
    /**
     * Holds the last non-empty entry list from a cache message; null before any cache message
     * arrives and after one that carries no entries.
     */
    private List<ItemCacheResponse.Entry> cachedItems;
    private  ItemManager(){

    }
    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static ItemManager getInstance() {
        if (instance == null) {
            instance = new ItemManager();
        }
        return instance;
    }
    public void init() {
        // No server message reaches the handlers until this has run, and only SERVER_MESSAGE is
        // subscribed, so the default case in onEvent is not reached through this registration.
        EventBus.getInstance().register(this, EventKey.SERVER_MESSAGE);
    }
    @Override
    public void onEvent(EventKey key, Object data) {
        // An exception from any handler, such as a failed cast, a null type or bad JSON, is caught
        // and printed here, so one bad message is dropped without leaving onEvent.
        try {
            switch (key) {
                case SERVER_MESSAGE:
                    handleItems((ServerMessage) data);
                    break;
                default:
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Dispatches a server message to its handler by message type
    private void handleItems(ServerMessage message) {
        String type = message.type;
        // The hashCode comparison is a cheap first filter, and equals then confirms the match
        // because different strings can share a hash; a type matching none of the four branches is
        // ignored.
        int hashCode = type.hashCode();
        if (hashCode == -2007133968 && type.equals(ObneVel_2.DallaRia(new byte[]{}, ""))) {
            handleData(message);
        } else if (hashCode == -1097941818 && type.equals(ObneVel_2.DallaRia(new byte[]{}, ""))) {
            handleInfo(message);
        } else if (hashCode == -1201058678 && type.equals(ObneVel_2.DallaRia(new byte[]{}, ""))) {
            handleCache(message);
        } else if (hashCode == 1937902872 && type.equals(ObneVel_2.DallaRia(new byte[]{}, ""))) {
            handleResult(message);
        }
    }
    private void handleData(ServerMessage message) {
        // If Gson returns null, the error check throws, and onEvent catches it.
        ItemListResponse response = GsonHolder.getGson().fromJson(message.json, ItemListResponse.class);
        if (response.error != null) {
            Log.e(TAG, response.error);
            return;
        }
        // A missing or empty item list sends nothing to the bridge, unlike handleCache, which
        // still sends a message in that case.
        if (response.data != null && response.data.items != null && response.data.items.size() > 0) {
            List<ItemListResponse.Item> items = new ArrayList<>();
            ConfigResponse.Config config = GameConfig.getInstance().getConfig();
            for (int i = 0; i < response.data.items.size(); i++) {
                ItemListResponse.Item item = response.data.items.get(i);
                // Fill in the configured value for this item id, if any
                if (
                        config != null && config.itemConfig != null &&
                                config.itemConfig.itemValues != null &&
                                config.itemConfig.itemValues.get(item.id + "") != null
                ) {
                    // Config keys are strings, so an item with id 7 is looked up under the key
                    // "7", and a found value overwrites the item's own value.
                    item.value = config.itemConfig.itemValues.get(item.id + "");
                }
                items.add(item);
            }
            // The bridge receives the items in server order, with the configured values already
            // merged in.
            GameBridge.getInstance().sendItemList(GsonHolder.getGson().toJson(items));
        }
    }
    private void handleInfo(ServerMessage message) {
        ItemInfoResponse response = GsonHolder.getGson().fromJson(message.json, ItemInfoResponse.class);
        if (response.error != null) {
            Log.e(TAG, response.error);
            return;
        }
        if (response.data != null) {
            GameBridge.getInstance().sendItemInfo(GsonHolder.getGson().toJson(response.data));
        }
    }
    private void handleCache(ServerMessage message) {
        ItemCacheResponse response = GsonHolder.getGson().fromJson(message.json, ItemCacheResponse.class);
        if (response.error != null) {
            Log.e(TAG, response.error);
            return;
        }
        // A non-empty list is both sent and stored; otherwise the bridge still receives a DallaRia
        // string, and the stored list is cleared.
        if (response.data != null && response.data.entries != null && response.data.entries.size() > 0) {
            GameBridge.getInstance().sendItemCache(GsonHolder.getGson().toJson(response.data.entries));
            cachedItems = response.data.entries;
        } else {
            GameBridge.getInstance().sendItemCache(ObneVel_2.DallaRia(new byte[]{}, ""));
            cachedItems = null;
        }
    }
    private void handleResult(ServerMessage message) {
        ItemResultResponse response = GsonHolder.getGson().fromJson(message.json, ItemResultResponse.class);
        if (response.error != null) {
            Log.e(TAG, response.error);
            return;
        }
        if (response.data != null) {
            GameBridge.getInstance().sendItemResult(GsonHolder.getGson().toJson(response.data));
        }
    }
    public List<ItemCacheResponse.Entry> getCachedItems() {
        // Returns the stored list itself, which may be null.
        return cachedItems;
    }
    public void requestItemsByIds(List<Integer> ids) {
        // A null or empty id list sends no request.
        if (ids == null || ids.size() <= 0) {
            return;
        }
        ItemIdsRequest request = new ItemIdsRequest();
        request.data.ids = ids;
        WebSocketClient.getInstance().sendRequest(request);
    }
    public void submitForm(int id, Map<String, String> form) {
        Log.v(TAG, ObneVel_2.DallaRia(new byte[]{}, "") + id);
        FormRequest request = new FormRequest();
        // Unlike submitEmail, the email here comes from DallaRia rather than the caller, and
        // status is always 0.
        request.data.email = ObneVel_2.DallaRia(new byte[]{}, "");
        request.data.type = ObneVel_2.DallaRia(new byte[]{}, "");
        request.data.targetId = id;
        request.data.form = form;
        request.data.status = 0;
        request.data.remark = ObneVel_2.DallaRia(new byte[]{}, "");
        WebSocketClient.getInstance().sendRequest(request);
    }
    public void submitEmail(int id, String email) {
        // Builds the same request type as submitForm but takes the email from the caller and
        // leaves the form field unset.
        FormRequest request = new FormRequest();
        request.data.email = email;
        request.data.type = ObneVel_2.DallaRia(new byte[]{}, "");
        request.data.targetId = id;
        request.data.status = 0;
        request.data.remark = ObneVel_2.DallaRia(new byte[]{}, "");
        WebSocketClient.getInstance().sendRequest(request);
    }
    public void updateBagFromJson(String bagString) {
        try {
            // A TypeToken is needed because the generic type is erased at runtime, and Gson needs
            // it to build BagRequest.Entry objects instead of maps.
            Type type = new TypeToken<ArrayList<BagRequest.Entry>>(){}.getType();
            ArrayList<BagRequest.Entry> entries = GsonHolder.getGson().fromJson(bagString, type);
            // A null or empty parse sends nothing, and malformed JSON is caught below.
            if (entries != null && entries.size() > 0) {
                updateBag(entries);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void updateBag(List<BagRequest.Entry> items) {
        // A null or empty list sends no request.
        if (items == null || items.size() <= 0) {
            return;
        }
        BagRequest request = new BagRequest();
        request.data.entries = items;
        WebSocketClient.getInstance().sendRequest(request);
    }
    public void useAll() {
        UseRequest request = new UseRequest();
        // Only the all flag is set to 1; no other data fields are filled in.
        request.data.all = 1;
        WebSocketClient.getInstance().sendRequest(request);
    }
    public void useFromJson(String useDataString) {
        try {
            // The parsed object replaces the request's data entirely, so its fields go out exactly
            // as given; a null parse sends nothing.
            UseRequest.Data data = GsonHolder.getGson().fromJson(useDataString, UseRequest.Data.class);
            if (data != null) {
                UseRequest request = new UseRequest();
                request.data = data;
                WebSocketClient.getInstance().sendRequest(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void handleUseResult(ServerMessage message) {

    }
}
