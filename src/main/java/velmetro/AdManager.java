/*
 * A single shared manager that receives the host activity's lifecycle callbacks and passes them on
 * to lifecycle.LifecycleDispatcher, to NetOptCtrl (only while FeatureFlags.isNetOptEnabled() is
 * true) and, on the first resume, to the overlay checker. init should come first: it hands the
 * activity to SdkContext, sets the listener as the TrackerProxy delegate, keeps the activity here
 * and starts ViewMonitor on the ad container. Resume and pause flip SdkContext.foreground, so that
 * flag follows the visible activity.
 */
package velmetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.FeatureFlags;
import com.appsflyer.SdkContext;
import com.appsflyer.netopt.netopt.NetOptCtrl;

public class AdManager {
    /**
     * Built eagerly when the class loads, so getInstance never returns null and needs no locking.
     */
    private static AdManager instance = new AdManager();

    private AdManager(){
    }

    public static AdManager getInstance(){
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    /** 上下文 */
    public Activity activity = null;
    /** 是否初始化 */
    public boolean initialized = false;
    /** 悬浮窗监控是否初始化 */
    private boolean floatWindowChecked = false;
    /** 是否开启GAID成功 */
    public boolean gaidEnabled = false;
    /** 初始化错误码 */
    public int errorCode = 0;
    /** 初始化错误信息 */
    public String errorMessage = "";


    /**
     * The msg argument is dropped; errorMessage takes mid instead.
     */
    public void setInitError(int code, String msg, String mid){
        errorCode = code;
        errorMessage = mid;
    }

    public int getErrorCode(){
        return errorCode;
    }

    public String getErrorMessage(){
        return errorMessage;
    }


    /**
     * 初始化
     * @param activity - 上下文
     * @param listener - 状态接口
     */
    public void init(Activity activity, tracking.Tracker listener, ViewGroup adContainer){
        // 管理器
        SdkContext.setActivity(activity);
        // The delegate is set before initialized becomes true and before monitoring starts.
        tracking.TrackerProxy.getInstance().setDelegate(listener);
        // 初始化
        this.activity = activity;
        this.initialized = true;
        // 监控
        monitor.ViewMonitor.getInstance().init(activity, adContainer);
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstance) {
        lifecycle.LifecycleDispatcher.getInstance().onActivityCreated(activity, savedInstance);
    }

    public void onActivityStarted(@NonNull Activity activity) {
        if (FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityStarted(activity);
        }
    }

    /**
     * Does nothing, so a stop reaches neither the dispatcher nor NetOptCtrl.
     */
    public void onActivityStopped(@NonNull Activity activity) {
    	
    }

    public void onActivityResumed(@NonNull Activity activity) {
        SdkContext.foreground = true;
        // Both the tag and the message prefix come from ObneVel.ObneVel_2.DallaRia; the message
        // ends with the activity's simple class name.
        Log.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+activity.getClass().getSimpleName());
        // 检测悬浮窗功能
        if(this.floatWindowChecked==false){
            // The overlay check runs only on the first resume seen by this instance, because the
            // flag below is set even when the check throws, so a failure is only printed and never
            // retried.
            try {
                // The view passed in is the activity's content root, looked up through the decor
                // view.
                overlay.FloatWindowChecker.getInstance().check(activity, activity.getWindow().getDecorView().findViewById(android.R.id.content));
            }catch (Exception e){
                e.printStackTrace();
            }
            this.floatWindowChecked = true;
        }
        // The dispatcher and NetOptCtrl are told on every resume, after the one-time overlay
        // check.
        lifecycle.LifecycleDispatcher.getInstance().onActivityResumed(activity);
        if (FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityResumed(activity);
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {
        SdkContext.foreground = false;
        lifecycle.LifecycleDispatcher.getInstance().onActivityPaused(activity);
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        lifecycle.LifecycleDispatcher.getInstance().onActivityDestroyed(activity);
        if (FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityDestroyed(activity);
        }
    }

    public void onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
        if (FeatureFlags.isNetOptEnabled()) {
            NetOptCtrl.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public interface EventCallback {
        void onEvent(String oTypes, String eventData);
    }
}
