/*
 * Implements tracking.Tracker by writing each callback to Log.e under one shared tag and doing
 * nothing else. Every method that returns a boolean returns true, whatever its input. Some methods
 * append their argument to the message; others log a fixed message and ignore it. An instance can
 * be given to AdManager.init as its listener.
 */
package velmetro;

import android.util.Log;

import com.appsflyer.OrderData;
import com.appsflyer.ProductInfo;
import com.appsflyer.ActiveSubscription;

import java.util.List;

public class LogAdStatusListener implements tracking.Tracker {
    /**
     * Computed once when the class loads and shared by every method; it is static but not final.
     */
    private static String TAG = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

    
    /** 状态监控接口 */
    
    /**初始化成功*/
    @Override
    public void initialize(){
        // Logs at error level even on success, with no argument.
        Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
    }
    
    @Override
    public void sendError(String placementId){
    	// placementId is not part of the message.
    	Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
    }
    
    /**
     * 返回Banner
     * @param hasAdLoaded 返回广告是否已加载到本地
     */
    @Override
    public boolean setDebugEnabled(boolean hasAdLoaded){
    	// Returns true whether or not hasAdLoaded is set; the boolean is appended as the text
    	// "true" or "false".
    	Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+hasAdLoaded);
    	return true;
    }
    
    /**
     * 返回禁止显示场景
     * @param reason 禁止显示的场景原因
     */
    @Override
    public boolean setUserId(String reason){
    	// String concatenation prints a null reason as "null" rather than throwing.
    	Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+reason);
    	return true;
    }
    
    /**
     * 返回加载器关闭
     * @param errMsg 关闭原因
     */
    @Override
    public void sendReferrer(String errMsg){
        // Like the other single-string callbacks, this appends errMsg to the message.
        Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+errMsg);
    }
    
    /**
     * 激励视频被关闭
     * @param placementId 广告位标识符
     */
    @Override
    public void onRewardedVideoAdClosed(String placementId){
        // placementId is appended, so each logged line shows which placement it was.
        Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+placementId);
    }
    
    /**
     * 返回视频播放错误
     * @param errMsg 错误消息
     */
    @Override
    public void sendAppOpen(String errMsg){
        Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+errMsg);
    }
    
    /**
     * 插屏关闭回调
     * @param errMsg 关闭原因
     */
    @Override
    public void sendUninstall(String errMsg){
        Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+errMsg);
    }
    
    /**
     * 插屏被点击回调
     * @param errMsg 被点击原因
     */
    @Override
    public void onInterstitialAdClicked(String errMsg){
        Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+errMsg);
    }
    
    /**
     * 激励视频被点击
     * @param placementId 广告位标识符
     */
    @Override
    public void sendConversionData(String placementId){
        // Here placementId is logged, unlike sendError.
        Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+placementId);
    }
    /**
     * 发送调试信息
     * @param debugMsg 需要发送的调试信息
     */
    @Override
    public void sendDebug(String debugMsg){
		// debugMsg goes to the error log, not the debug level.
		Log.e(TAG, ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+debugMsg);
    }

	@Override
	public void sendRegistrationValue(String s) {
		// s is ignored; only the fixed message is logged.
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	}

	@Override
	public void sendInAppPurchase(String s) {
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	}

	@Override
	public void sendAttribution(String s) {
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
	}

	@Override
	public boolean sendEvents(List<ProductInfo> products) {
		// The list is never read, so a null or empty list still logs and returns true.
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean sendLaunches(List<OrderData> orders) {
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean sendInAppEvents(List<ProductInfo> products) {
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean sendInstalls(List<ActiveSubscription> subscriptions) {
		// subscriptions is not read; the result is always true.
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean sendToken(String s) {
		// The token s is not logged; only the fixed message is written.
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean sendTrackingId(String s) {
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean sendCustomerUserId(String s) {
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean sendGcmToken(String s) {
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean sendPartnerId(String s) {
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean sendOaid(String s) {
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean isAllowed(String s) {
		// Returns true for every input, null included, so a caller that gates on it always goes
		// ahead.
		Log.e(TAG,
				ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
		return true;
	}
}
