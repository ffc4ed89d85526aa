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
import KuDvdTK_calbero.AlteBex_2;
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
import util.StringDecoder;

public class ItemManager implements EventListener {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private static ItemManager instance;
    private List<ItemCacheResponse.Entry> cachedItems;
    private  ItemManager(){

    }
    public static ItemManager getInstance() {
        if (instance == null) {
            instance = new ItemManager();
        }
        return instance;
    }
    public void init() {
        EventBus.getInstance().register(this, EventKey.SERVER_MESSAGE);
    }
    @Override
    public void onEvent(EventKey type, Object data) {
        try {
            switch (type) {
                case SERVER_MESSAGE:
                    handleItems((AlteBex_2) data);
                    break;
                default:
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Dispatches a server message to its handler by message type
    private void handleItems(AlteBex_2 dat) {
        String type = dat.type;
        int hashCode = type.hashCode();
        if (hashCode == -2007133968 && type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleData(dat);
        } else if (hashCode == -1097941818 && type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleInfo(dat);
        } else if (hashCode == -1201058678 && type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleCache(dat);
        } else if (hashCode == 1937902872 && type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleResult(dat);
        }
    }
    private void handleData(AlteBex_2 dat) {
        ItemListResponse output = GsonHolder.getGson().fromJson(dat.PbdAsTP_calbero, ItemListResponse.class);
        if (output.error != null) {
            Log.e(TAG, output.error);
            return;
        }
        if (output.data != null && output.data.items != null && output.data.items.size() > 0) {
            List<ItemListResponse.Item> items = new ArrayList<>();
            ConfigResponse.Config info = GameConfig.getInstance().getConfig();
            for (int i = 0; i < output.data.items.size(); i++) {
                ItemListResponse.Item item = output.data.items.get(i);
                // Fill in the configured value for this item id, if any
                if (
                        info != null && info.itemConfig != null &&
                                info.itemConfig.itemValues != null &&
                                info.itemConfig.itemValues.get(item.id + "") != null
                ) {
                    item.value = info.itemConfig.itemValues.get(item.id + "");
                }
                items.add(item);
            }
            GameBridge.getInstance().sendItemList(GsonHolder.getGson().toJson(items));
        }
    }
    private void handleInfo(AlteBex_2 dat) {
        ItemInfoResponse output = GsonHolder.getGson().fromJson(dat.PbdAsTP_calbero, ItemInfoResponse.class);
        if (output.error != null) {
            Log.e(TAG, output.error);
            return;
        }
        if (output.data != null) {
            GameBridge.getInstance().sendItemInfo(GsonHolder.getGson().toJson(output.data));
        }
    }
    private void handleCache(AlteBex_2 dat) {
        ItemCacheResponse output = GsonHolder.getGson().fromJson(dat.PbdAsTP_calbero, ItemCacheResponse.class);
        if (output.error != null) {
            Log.e(TAG, output.error);
            return;
        }
        if (output.data != null && output.data.entries != null && output.data.entries.size() > 0) {
            GameBridge.getInstance().sendItemCache(GsonHolder.getGson().toJson(output.data.entries));
            cachedItems = output.data.entries;
        } else {
            GameBridge.getInstance().sendItemCache(StringDecoder.decode(new byte[]{}, ""));
            cachedItems = null;
        }
    }
    private void handleResult(AlteBex_2 dat) {
        ItemResultResponse output = GsonHolder.getGson().fromJson(dat.PbdAsTP_calbero, ItemResultResponse.class);
        if (output.error != null) {
            Log.e(TAG, output.error);
            return;
        }
        if (output.data != null) {
            GameBridge.getInstance().sendItemResult(GsonHolder.getGson().toJson(output.data));
        }
    }
    public List<ItemCacheResponse.Entry> getCachedItems() {
        return cachedItems;
    }
    public void requestItemsByIds(List<Integer> ids) {
        if (ids == null || ids.size() <= 0) {
            return;
        }
        ItemIdsRequest o = new ItemIdsRequest();
        o.data.ids = ids;
        WebSocketClient.getInstance().sendRequest(o);
    }
    public void submitForm(int id, Map<String, String> form) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + id);
        FormRequest output = new FormRequest();
        output.data.email = StringDecoder.decode(new byte[]{}, "");
        output.data.type = StringDecoder.decode(new byte[]{}, "");
        output.data.targetId = id;
        output.data.form = form;
        output.data.status = 0;
        output.data.remark = StringDecoder.decode(new byte[]{}, "");
        WebSocketClient.getInstance().sendRequest(output);
    }
    public void submitEmail(int id, String email) {
        FormRequest output = new FormRequest();
        output.data.email = email;
        output.data.type = StringDecoder.decode(new byte[]{}, "");
        output.data.targetId = id;
        output.data.status = 0;
        output.data.remark = StringDecoder.decode(new byte[]{}, "");
        WebSocketClient.getInstance().sendRequest(output);
    }
    public void updateBagFromJson(String bagString) {
        try {
            Type type = new TypeToken<ArrayList<BagRequest.Entry>>(){}.getType();
            ArrayList<BagRequest.Entry> dat = GsonHolder.getGson().fromJson(bagString, type);
            if (dat != null && dat.size() > 0) {
                updateBag(dat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void updateBag(List<BagRequest.Entry> items) {
        if (items == null || items.size() <= 0) {
            return;
        }
        BagRequest output = new BagRequest();
        output.data.entries = items;
        WebSocketClient.getInstance().sendRequest(output);
    }
    public void useAll() {
        UseRequest output = new UseRequest();
        output.data.all = 1;
        WebSocketClient.getInstance().sendRequest(output);
    }
    public void useFromJson(String useDataString) {
        try {
            UseRequest.Data dat = GsonHolder.getGson().fromJson(useDataString, UseRequest.Data.class);
            if (dat != null) {
                UseRequest output = new UseRequest();
                output.data = dat;
                WebSocketClient.getInstance().sendRequest(output);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void handleUseResult(AlteBex_2 dat) {

    }
}
