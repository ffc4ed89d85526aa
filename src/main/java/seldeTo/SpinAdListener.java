package seldeTo;

import com.jalvivik.ok.gp.utils.Error;

/**
 * What SpinAdManager tells about the OkSpin spaces: SDK start, icons and interactive pages, as the
 * SDK's listener gives them (its offer-wall callbacks are here for the listeners that take them).
 */
public interface SpinAdListener {
    void onInitSuccess();

    void onInitFailed(Error error);

    void onIconReady(String spaceId);

    void onIconLoadFailed(String spaceId, Error error);

    void onIconShowFailed(String spaceId, Error error);

    void onIconClick(String spaceId);

    void onOfferWallOpen(String spaceId);

    void onOfferWallOpenFailed(String spaceId, Error error);

    void onOfferWallClose(String spaceId);

    void onInteractiveOpen(String spaceId);

    void onInteractiveOpenFailed(String spaceId, Error error);

    void onInteractiveClose(String spaceId);
}
