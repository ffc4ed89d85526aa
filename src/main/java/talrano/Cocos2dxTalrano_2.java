/*
 * Turns SDK callbacks into JavaScript calls for a Cocos2d-x game. Each override hands a key and a
 * value to dispatchMessage, which builds a script string from a chosen prefix, the key and the
 * escaped value, then queues that string for evaluation on the GL thread. The prefix mode and
 * custom prefix are read from the SdkManager singleton on every call, so a change there applies to
 * the next message. Nothing is sent while jsBridgeEnabled is off or the current activity is not a
 * Cocos2dxActivity, and each boolean result reports only whether the script was queued.
 */
package talrano;

import telsavio.SdkManager;
import bridge.GameBridge;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonHolder;
import com.appsflyer.OrderData;
import com.appsflyer.ProductInfo;
import com.appsflyer.ActiveSubscription;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxTalrano_2 extends GameBridge{
	/**
	 * Default prefix, used when prefix mode is not 1 and no custom prefix is set.
	 */
	private final String prefix =  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
	/**
	 * Prefix returned when the SdkManager prefix mode is 1.
	 */
	private final String altPrefix =  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
	// Prefix of the script call: the alternate one in mode 1, else the configured one, else the default.
	private String resolvePrefix(){
		// Mode 1 is checked first, so it wins even when a custom prefix is also configured.
		if (SdkManager.getInstance().getPrefixMode() == 1) {
			return altPrefix;
		} else if (!TextUtils.isEmpty(SdkManager.getInstance().getCustomPrefix())) {
			return SdkManager.getInstance().getCustomPrefix();
		}

		return prefix;
	}
	@Override
	protected boolean dispatchMessage(String key, String value) {
		// With the bridge disabled, an error is logged and false is returned before any script
		// string is built.
		if (!SdkManager.getInstance().jsBridgeEnabled) {
			Log.e( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
			return false;
		}
		// Only the value passes through escapeJs, and the key is concatenated unchanged. Every
		// caller in this class passes a key obtained from ObneVel.ObneVel_2.DallaRia.
		final String js = resolvePrefix() + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + key + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + escapeJs(value) + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
		// The script has to be evaluated on the engine's GL thread, so it is queued through the
		// activity rather than run on the calling thread.
		if (SdkManager.getInstance().getActivity() instanceof Cocos2dxActivity) {
			((Cocos2dxActivity)SdkManager.getInstance().getActivity()).runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString(js);
				}

			});
			// True means the script was queued. It runs later, and this method never sees whether
			// evaluation succeeded.
			return true;
		}

		// Any other activity type, including a null activity, returns false with nothing logged.
		return false;
	}
	@Override
	public void initialize() {
		dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	}
	@Override
	public void sendError(String deviceTkn) {
		// String concatenation turns a null token into the text "null" instead of throwing.
		dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ""+deviceTkn);
	}
	@Override
	public boolean setDebugEnabled(boolean flag) {
		// The flag reaches the script as the text true or false.
		return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ""+flag);
	}
	@Override
	public boolean setUserId(String msg) {
		return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  msg);
	}
	@Override
	public void sendReferrer(String serialJson) {
		dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  serialJson);
	}

	@Override
	public void sendAppOpen(String serialJson) {
		dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  serialJson);
	}

	@Override
	public void sendUninstall(String serialJson) {
		dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  serialJson);
	}

	@Override
	public void onRewardedVideoAdClosed(String serialJson) {
		dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  serialJson);
	}

	@Override
	public void sendConversionData(String serialJson) {
		dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  serialJson);
	}

	@Override
	public void onInterstitialAdClicked(String serialJson) {
		dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  serialJson);
	}

	@Override
	public void sendDebug(String info) {
		dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), info);
	}

	@Override
	public void sendRegistrationValue(String str) {
		dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  "");
	}
	@Override
	public void sendInAppPurchase(String str) {
		dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  "");
	}
	@Override
	public void sendAttribution(String str) {
		dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  "");
	}

	@Override
	public boolean sendEvents(List<ProductInfo> products) {
		// The list is serialized to one JSON string with the shared Gson instance from GsonHolder
		// before it is dispatched.
		return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), GsonHolder.getGson().toJson(products));
	}
	@Override
	public boolean sendLaunches(List<OrderData> orders) {
		return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), GsonHolder.getGson().toJson(orders));
	}
	@Override
	public boolean sendInAppEvents(List<ProductInfo> products) {
		return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), GsonHolder.getGson().toJson(products));
	}
	@Override
	public boolean sendInstalls(List<ActiveSubscription> subscriptions) {
		return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), GsonHolder.getGson().toJson(subscriptions));
	}
	@Override
	public boolean sendToken(String msg) {
		// The raw string is passed as is, so a null value goes straight to escapeJs.
		return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  msg);
	}
	@Override
	public boolean sendTrackingId(String uid) {
		return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  uid);
	}

	@Override
	public boolean sendCustomerUserId(String uid) {
		return dispatchMessage(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  uid);
	}
}
