// A stand-in for the OkSpin (GSpace) ad SDK (com.jalvivik.ok.gp, an ad service not rebuilt here).
// Initialisation succeeds on the main looper. A loaded icon space reports ready and shows as a plain
// View whose click reports the icon click; an interactive space opens once the SDK is initialised and
// reports opened, then closed; GSpace pages are not served (open failed). Callbacks come on the main
// looper; it logs what it serves.
package com.jalvivik.ok.gp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.jalvivik.ok.gp.utils.Error;

import java.util.HashSet;
import java.util.Set;

public class OkSpin {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> readyIcons = new HashSet<>();
    private static SpinListener listener;
    private static boolean initialized = false;

    public interface SpinListener {
        void onInitSuccess();

        void onInitFailed(Error error);

        void onIconReady(String spaceId);

        void onIconLoadFailed(String spaceId, Error error);

        void onIconShowFailed(String spaceId, Error error);

        void onIconClick(String spaceId);

        void onInteractiveOpen(String spaceId);

        void onInteractiveOpenFailed(String spaceId, Error error);

        void onInteractiveClose(String spaceId);

        void onGSpaceOpen(String spaceId);

        void onGSpaceOpenFailed(String spaceId, Error error);

        void onGSpaceClose(String spaceId);

        void onOfferWallOpen(String spaceId);

        void onOfferWallOpenFailed(String spaceId, Error error);

        void onOfferWallClose(String spaceId);

        void onUserInteraction(String spaceId, String placement);
    }

    public static void initSDK(final String appKey) {
        log("init", appKey);
        main.post(() -> {
            initialized = true;
            log("initialized", appKey);
            if (listener != null) listener.onInitSuccess();
        });
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void setListener(SpinListener spinListener) {
        listener = spinListener;
    }

    public static void setUserId(String userId) {
        log("user id", userId);
    }

    public static void loadIcon(final String spaceId) {
        main.post(() -> {
            if (!initialized) {
                log("icon load failed", spaceId);
                if (listener != null) listener.onIconLoadFailed(spaceId, new Error("the SDK is not initialised"));
                return;
            }
            readyIcons.add(spaceId);
            log("icon ready", spaceId);
            if (listener != null) listener.onIconReady(spaceId);
        });
    }

    public static boolean isIconReady(String spaceId) {
        return readyIcons.contains(spaceId);
    }

    public static View showIcon(final String spaceId) {
        if (!readyIcons.contains(spaceId) || listener == null) {
            main.post(() -> {
                log("icon show failed", spaceId);
                if (listener != null) listener.onIconShowFailed(spaceId, new Error("the icon is not ready"));
            });
            return null;
        }
        View icon = new View(application());
        icon.setOnClickListener(v -> {
            log("icon click", spaceId);
            if (listener != null) listener.onIconClick(spaceId);
        });
        log("icon shown", spaceId);
        return icon;
    }

    public static boolean isInteractiveReady(String spaceId) {
        return initialized;
    }

    public static void openInteractive(final String spaceId) {
        if (!initialized) {
            main.post(() -> {
                log("interactive open failed", spaceId);
                if (listener != null) listener.onInteractiveOpenFailed(spaceId, new Error("the SDK is not initialised"));
            });
            return;
        }
        main.post(() -> {
            log("interactive open", spaceId);
            if (listener != null) listener.onInteractiveOpen(spaceId);
        });
        main.post(() -> {
            log("interactive close", spaceId);
            if (listener != null) listener.onInteractiveClose(spaceId);
        });
    }

    public static void openGSpace(final String spaceId) {
        main.post(() -> {
            log("gspace open failed", spaceId);
            if (listener != null) listener.onGSpaceOpenFailed(spaceId, new Error("no GSpace page is served"));
        });
    }

    // the app, as an SDK without a context of its own finds it
    private static android.content.Context application() {
        try {
            return (android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String what, String id) {
        Log.i("OkSpin", what + " " + id);
    }
}
