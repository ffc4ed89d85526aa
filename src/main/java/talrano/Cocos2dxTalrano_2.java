package talrano;

import telsavio.SdkManager_calbero_2;
import telsavio.JsBridgeBase_calbero_2;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.CrDdkZf_calbero_2;
import com.appsflyer.MiveNor_2;
import com.appsflyer.eIs2N7R_calbero_2;
import com.appsflyer.xzoSGk4_calbero_2;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxTalrano_2 extends JsBridgeBase_calbero_2{
	private final String tag =  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
	private final String altTag =  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
	// Prefix of the script call: the alternate one in mode 1, else the configured one, else the default.
	private String resolveTag(){
		if (SdkManager_calbero_2.getInstance_calbero().getPrefixMode_calbero() == 1) {
			return altTag;
		} else if (!TextUtils.isEmpty(SdkManager_calbero_2.getInstance_calbero().getCustomPrefix_calbero())) {
			return SdkManager_calbero_2.getInstance_calbero().getCustomPrefix_calbero();
		}

		return tag;
	}
	@Override
	protected boolean sendToJs_calbero(String str, String value) {
		if (!SdkManager_calbero_2.getInstance_calbero().jsBridgeEnabled_calbero) {
			Log.e( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
			return false;
		}
		final String js = resolveTag() + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + str + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") + value + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
		if (SdkManager_calbero_2.getInstance_calbero().getActivity() instanceof Cocos2dxActivity) {
			((Cocos2dxActivity)SdkManager_calbero_2.getInstance_calbero().getActivity()).runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString(js);
				}

			});
			return true;
		}

		return false;
	}
	@Override
	public void sendSignal_calbero() {
		sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	}
	@Override
	public void onDeviceToken_calbero(String deviceTkn) {
		sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ""+deviceTkn);
	}
	@Override
	public boolean sendFlag_calbero(boolean flag) {
		return sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ""+flag);
	}
	@Override
	public boolean sendMessage_calbero(String msg) {
		return sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  msg);
	}
	@Override
	public void onRewardedVideoAdOpened_calbero(String serialJson) {
		sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  serialJson);
	}

	@Override
	public void onRewardedVideoAdStarted_calbero(String serialJson) {
		sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  serialJson);
	}

	@Override
	public void onRewardedVideoAdRewarded_calbero(String serialJson) {
		sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  serialJson);
	}

	@Override
	public void onRewardedVideoAdClosed(String serialJson) {
		sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  serialJson);
	}

	@Override
	public void onInterstitialAdOpened_calbero(String serialJson) {
		sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  serialJson);
	}

	@Override
	public void onInterstitialAdClicked(String serialJson) {
		sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  serialJson);
	}

	@Override
	public void sendDebug(String info) {
		sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), info);
	}

	@Override
	public void notifyOpen_calbero(String str) {
		sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  "");
	}
	@Override
	public void notifyClose_calbero(String str) {
		sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  "");
	}
	@Override
	public void notifyCancel_calbero(String str) {
		sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  "");
	}

	@Override
	public boolean sendProductList_calbero(List<eIs2N7R_calbero_2> plst) {
		return sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), CrDdkZf_calbero_2.iwgit77_calbero().toJson(plst));
	}
	@Override
	public boolean sendPurchaseList_calbero(List<MiveNor_2> plst) {
		return sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), CrDdkZf_calbero_2.iwgit77_calbero().toJson(plst));
	}
	@Override
	public boolean sendOrderList_calbero(List<eIs2N7R_calbero_2> plst) {
		return sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), CrDdkZf_calbero_2.iwgit77_calbero().toJson(plst));
	}
	@Override
	public boolean sendSkuList_calbero(List<xzoSGk4_calbero_2> plst) {
		return sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), CrDdkZf_calbero_2.iwgit77_calbero().toJson(plst));
	}
	@Override
	public boolean sendNotice_calbero(String msg) {
		return sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  msg);
	}
	@Override
	public boolean sendUserId_calbero(String uid) {
		return sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  uid);
	}

	@Override
	public boolean sendLoginUserId_calbero(String uid) {
		return sendToJs_calbero(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  uid);
	}
}
