/*
 * Sends SDK messages to JavaScript in a Cocos game. dispatchMessage wraps the key and the escaped
 * value in a fixed script frame, with no prefix lookup, and queues the script on the game thread
 * through CocosHelper. It returns false without sending when the SdkManager bridge flag is off or
 * when the current activity is not a CocosActivity.
 */
package talrano;

import telsavio.SdkManager;
import bridge.GameBridge;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class CocosTalrano_2 extends GameBridge{
	private final  String tag =  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

	@Override
	protected boolean dispatchMessage(String key, String value) {
		if (!SdkManager.getInstance().jsBridgeEnabled) {
			Log.e( ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
			return false;
		}

		final String js =  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")  + key + ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")  + escapeJs(value) +  ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") ;
		if(SdkManager.getInstance().getActivity() instanceof CocosActivity){
			// Evaluation is deferred to the game thread, so the returned true means only that the
			// script was queued.
			CocosHelper.runOnGameThread(new Runnable() {
				@Override
				public void run() {
					CocosJavascriptJavaBridge.evalString(js);
				}
			});
			return true;
		}

		return false;
	}
	
}
