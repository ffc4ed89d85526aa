/*
 * Keeps a process-wide registry of icon ads keyed by id, filled from a JSON config by parse, which
 * creates or updates each IconAd's AdInfo and ShowLimiter in place. show asks the limiter before
 * displaying and, for items of one particular type, creates an H5Controller in pageAds; close
 * removes the views and that controller. The on* callbacks take an IconAd, log through
 * EventTracker and forward a small JSON event to the InteractiveAdListener when one is set. parse
 * must run before show, click or the interactive calls, since those silently ignore ids it has not
 * registered.
 */
package com.appsflyer.ad.newbyear.icon;

import tracker.EventTracker;
import interactive.InteractiveAdListener;
import util.AppContext;
import cyreTor.CommonUtils;
import ObneVel.ObneVel_2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图标广告
 */
public class IconManager {
    /**
     * Entries are only ever added, by parse, so a later parse with the same id updates the
     * existing IconAd rather than replacing it.
     */
    private Map<String, IconAd> items = new HashMap<>();
    /**
     * Filled on show and emptied on close; getPageAds hands out this map itself, so callers see
     * later changes.
     */
    private Map<String, H5Controller> pageAds = new HashMap<>();
    /**
     * Created eagerly when the class loads, so getInstance always returns this one instance.
     */
    private static final IconManager INSTANCE = new IconManager();

    private IconManager() {
    }

    public static IconManager getInstance() {
        return INSTANCE;
    }

    public Map<String, H5Controller> getPageAds() {
        return pageAds;
    }

    /**
     * Null is never stored as a value, so a null result always means the id was never parsed.
     */
    private IconAd findItem(String id) {
        if (items.containsKey(id)) {
            return items.get(id);
        }
        return null;
    }

    /**
     * Walks the array inside the root's nested object and merges each entry with a non-empty id
     * into items; if either the object or the array is missing, nothing changes.
     */
    public void parse(String json) {
        if (CommonUtils.isDebuggable(AppContext.getContext()))
            Log.v(ObneVel_2.DallaRia(new byte[]{}, ""), json);
        try {
            JSONObject jsonObject = new JSONObject(json).optJSONObject(ObneVel_2.DallaRia(new byte[]{}, ""));
            if (jsonObject != null) {
                JSONArray jsonArray = jsonObject.optJSONArray(ObneVel_2.DallaRia(new byte[]{}, ""));
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObject = jsonArray.optJSONObject(i);
                        if (itemObject != null) {
                            String itemId = itemObject.optString(ObneVel_2.DallaRia(new byte[]{}, ""));
                            // Entries without an id are skipped, since the id is the map key.
                            if (!TextUtils.isEmpty(itemId)) {
                                // Reusing the existing IconAd keeps its limiter and any views it
                                // already holds across repeated parses.
                                IconAd item = findItem(itemId);
                                if (item == null) {
                                    item = new IconAd();
                                    items.put(itemId, item);
                                }
                                String itemTitle = itemObject.optString(ObneVel_2.DallaRia(new byte[]{}, ""), "");
                                String itemSubTitle = itemObject.optString(ObneVel_2.DallaRia(new byte[]{}, ""), "");
                                String itemType = itemObject.optString(ObneVel_2.DallaRia(new byte[]{}, ""));
                                // When the link type is absent, a fixed default from DallaRia is
                                // used instead.
                                String itemLinkType = itemObject.optString(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""));
                                String itemUrl = itemObject.optString(ObneVel_2.DallaRia(new byte[]{}, ""), "");
                                // fill the placeholder in the link with the tracker's value
                                if (TextUtils.equals(itemLinkType, ObneVel_2.DallaRia(new byte[]{}, "")) && !TextUtils.isEmpty(itemUrl)) {
                                    // replace substitutes every occurrence of the placeholder, not
                                    // just the first.
                                    itemUrl = itemUrl.replace(ObneVel_2.DallaRia(new byte[]{}, ""), sdk.UidStore.getUidToken());
                                }
                                String itemExtra = itemObject.optString(ObneVel_2.DallaRia(new byte[]{}, ""), "");
                                // A missing time, duration or position becomes -1, and that -1
                                // then reaches the limiter through setMaxCount and setInterval
                                // below.
                                long showTimeMills = itemObject.optLong(ObneVel_2.DallaRia(new byte[]{}, ""), -1);
                                long showDuration = itemObject.optLong(ObneVel_2.DallaRia(new byte[]{}, ""), -1);
                                int position = itemObject.optInt(ObneVel_2.DallaRia(new byte[]{}, ""), -1);
                                if (item.info == null) {
                                    item.info = new AdInfo();
                                }
                                item.info.id = itemId;
                                item.info.title = itemTitle;
                                item.info.subtitle = itemSubTitle;
                                item.info.type = itemType;
                                item.info.linkType = itemLinkType;
                                item.info.url = itemUrl;
                                item.info.extra = itemExtra;
                                item.info.displayTime = showTimeMills;
                                item.info.duration = showDuration;
                                item.info.position = position;

                                if (item.limiter == null) {
                                    // Made once per id with the application context, so a re-parse
                                    // does not recreate it.
                                    item.limiter = new ShowLimiter(AppContext.getContext(), itemId);
                                }
                                // In test mode the limiter is reset on every parse, before its
                                // limits are applied again.
                                if (AppContext.isTestMode()) {
                                    item.limiter.reset();
                                }
                                // position serves as the maximum show count; the int cast keeps
                                // only the low 32 bits of duration, so for example 3000000000
                                // becomes -1294967296, and duration must fit in an int.
                                item.limiter.setMaxCount(item.info.position);
                                item.limiter.setInterval((int) item.info.duration);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Only the root JSONObject constructor can throw here, because the opt* calls return
            // defaults instead; a malformed string therefore leaves items untouched.
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for an unknown id or when the limiter refuses; note that the offsets are passed
     * to IconAd.show after the sizes, not before them.
     */
    public void show(Activity context, String itemId, int offsetX, int offsetY, int viewWidth, int viewHeight) {
        IconAd item = findItem(itemId);
        if (item != null && item.limiter != null) {
            if (item.limiter.canShow()) {
                item.show(context, viewWidth, viewHeight, offsetX, offsetY);
                addPageAd(context,itemId);
            }
        }
    }

    /**
     * An existing controller is kept, so repeated shows of one id create only one H5Controller,
     * bound to the first Activity given.
     */
    private void addPageAd(Activity context, String itemId) {
        IconAd item = findItem(itemId);
        if (item != null && TextUtils.equals(item.info.type, ObneVel_2.DallaRia(new byte[]{}, ""))) {
            if (!pageAds.containsKey(item.info.id)) {
                H5Controller pageAd = new H5Controller(context, item.info);
                pageAds.put(item.info.id, pageAd);
            }
        }
    }

    /**
     * Removes by info.id, the same key addPageAd used, and only for items of the matching type.
     */
    private void removePageAd(String itemId) {
        IconAd item = findItem(itemId);
        if (item != null && TextUtils.equals(item.info.type, ObneVel_2.DallaRia(new byte[]{}, ""))) {
            pageAds.remove(item.info.id);
        }
    }

    /**
     * Removes the icon's views first, then drops its page controller if it has one.
     */
    public void close(String itemId) {
        IconAd item = findItem(itemId);
        if (item != null) {
            item.removeViews();
            removePageAd(itemId);
        }
    }

    public void openInteractive(String itemId) {
        IconAd item = findItem(itemId);
        if (item != null) {
            item.showPageAd();
        }
    }

    public void hideInteractive(String itemId) {
        IconAd item = findItem(itemId);
        if (item != null) {
            item.hidePageAd();
        }
    }

    public void click(String itemId) {
        IconAd item = findItem(itemId);
        if (item != null) {
            item.onIconClick();
        }
    }

    /**
     * A single listener, replaced by each setListener call; while it is null the callbacks below
     * only log, or do nothing.
     */
    private InteractiveAdListener listener;

    public void setListener(InteractiveAdListener listener) {
        this.listener = listener;
    }

    /**
     * Logs the event through EventTracker first, then notifies the listener with the JSON from
     * buildEventJson.
     */
    public void onIconShown(IconAd item) {
        if (item != null && item.info != null) {
            logAd(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), item.info.id, ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), 0, "", "", ObneVel_2.DallaRia(new byte[]{}, ""), item.info.id);
            if (listener != null)
                listener.onImpression(buildEventJson(item.info, ObneVel_2.DallaRia(new byte[]{}, "")));
        }
    }

    public void onIconClicked(IconAd item) {
        if (item != null && item.info != null) {
            logAd(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), item.info.id, ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""), 0, "", "", ObneVel_2.DallaRia(new byte[]{}, ""), item.info.id);
            if (listener != null)
                listener.onClick(buildEventJson(item.info, ObneVel_2.DallaRia(new byte[]{}, "")));
        }
    }

    /**
     * Unlike the shown and clicked callbacks, this one and onDismiss send no EventTracker log and
     * only reach the listener.
     */
    public void onReward(IconAd item) {
        if (listener != null && item != null && item.info != null) {
            listener.onStore(buildEventJson(item.info, ObneVel_2.DallaRia(new byte[]{}, "")));
        }
    }

    public void onDismiss(IconAd item) {
        if (listener != null && item != null && item.info != null) {
            listener.onBox(buildEventJson(item.info, ObneVel_2.DallaRia(new byte[]{}, "")));
        }
    }

    /**
     * putOpt skips null values, so a null id or type is simply left out of the JSON; a null adInfo
     * or any exception returns a fixed DallaRia string instead.
     */
    private String buildEventJson(AdInfo adInfo, String action) {
        if (adInfo != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.putOpt(ObneVel_2.DallaRia(new byte[]{}, ""), adInfo.id);
                jsonObject.putOpt(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""));
                jsonObject.putOpt(ObneVel_2.DallaRia(new byte[]{}, ""), adInfo.type);
                jsonObject.putOpt(ObneVel_2.DallaRia(new byte[]{}, ""), action);
                return jsonObject.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return ObneVel_2.DallaRia(new byte[]{}, "");
    }

    /**
     * Passes every argument through to EventTracker.logAd unchanged and in the same order; both
     * callers here pass a price of 0.
     */
    private void logAd(String power, String mode, String lastAd, String amount, String currency, double price, String dimension1, String dimension2, String dimension3, String item) {
        EventTracker.logAd(power, mode, lastAd, amount, currency, price, dimension1, dimension2, dimension3, item);
    }
}
