package velmetro;

import android.util.Log;

import com.appsflyer.MiveNor_2;
import com.appsflyer.eIs2N7R_calbero_2;
import com.appsflyer.xzoSGk4_calbero_2;

import java.util.List;

public class LogAdStatusListener implements AdStatusListener {
    private static String TAG = codec.StringCodec.decode(new byte[]{}, "");

    
    /** 状态监控接口 */
    
    /**初始化成功*/
    @Override
    public void onInitSuccess(){
        Log.e(TAG, codec.StringCodec.decode(new byte[]{}, ""));
    }
    
    @Override
    public void onPlacementEvent(String placementId){
    	Log.e(TAG, codec.StringCodec.decode(new byte[]{}, ""));
    }
    
    /**
     * 返回Banner
     * @param hasAdLoaded 返回广告是否已加载到本地
     */
    @Override
    public boolean onBannerResult(boolean hasAdLoaded){
    	Log.e(TAG, codec.StringCodec.decode(new byte[]{}, "")+hasAdLoaded);
    	return true;
    }
    
    /**
     * 返回禁止显示场景
     * @param reason 禁止显示的场景原因
     */
    @Override
    public boolean onShowForbidden(String reason){
    	Log.e(TAG, codec.StringCodec.decode(new byte[]{}, "")+reason);
    	return true;
    }
    
    /**
     * 返回加载器关闭
     * @param errMsg 关闭原因
     */
    @Override
    public void onLoaderClosed(String errMsg){
        Log.e(TAG, codec.StringCodec.decode(new byte[]{}, "")+errMsg);
    }
    
    /**
     * 激励视频被关闭
     * @param placementId 广告位标识符
     */
    @Override
    public void onRewardedVideoAdClosed(String placementId){
        Log.e(TAG, codec.StringCodec.decode(new byte[]{}, "")+placementId);
    }
    
    /**
     * 返回视频播放错误
     * @param errMsg 错误消息
     */
    @Override
    public void onVideoPlayError(String errMsg){
        Log.e(TAG, codec.StringCodec.decode(new byte[]{}, "")+errMsg);
    }
    
    /**
     * 插屏关闭回调
     * @param errMsg 关闭原因
     */
    @Override
    public void onInterstitialAdClosed(String errMsg){
        Log.e(TAG, codec.StringCodec.decode(new byte[]{}, "")+errMsg);
    }
    
    /**
     * 插屏被点击回调
     * @param errMsg 被点击原因
     */
    @Override
    public void onInterstitialAdClicked(String errMsg){
        Log.e(TAG, codec.StringCodec.decode(new byte[]{}, "")+errMsg);
    }
    
    /**
     * 激励视频被点击
     * @param placementId 广告位标识符
     */
    @Override
    public void onRewardedVideoAdClicked(String placementId){
        Log.e(TAG, codec.StringCodec.decode(new byte[]{}, "")+placementId);
    }
    /**
     * 发送调试信息
     * @param debugMsg 需要发送的调试信息
     */
    @Override
    public void sendDebug(String debugMsg){
		Log.e(TAG, codec.StringCodec.decode(new byte[]{}, "")+debugMsg);
    }

	@Override
	public void onNoticeReceived(String s) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
	}

	@Override
	public void onMessageReceived(String s) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
	}

	@Override
	public void onStatusReceived(String s) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
	}

	@Override
	public boolean onAdListReceived(List<eIs2N7R_calbero_2> adList) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean onMicroConfigsReceived(List<MiveNor_2> microconfigsList) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean onConfigsUpdated(List<eIs2N7R_calbero_2> mConfigs) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean onAdSpaceConfigsReceived(List<xzoSGk4_calbero_2> adSpaceConfigsList) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean handleEvent(String s) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean handleMessage(String s) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean handleNotice(String s) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean handleCommand(String s) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean handleRequest(String s) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean handleAction(String s) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
		return true;
	}

	@Override
	public boolean handleData(String s) {
		Log.e(TAG,
				codec.StringCodec.decode(new byte[]{}, ""));
		return true;
	}
}
