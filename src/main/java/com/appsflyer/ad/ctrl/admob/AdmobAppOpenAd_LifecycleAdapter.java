package com.appsflyer.ad.ctrl.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes process lifecycle events to AdmobAppOpenAd for androidx.lifecycle's GeneratedAdapter:
 * ON_START calls onStart and ON_STOP calls onAppBackgrounded. Each call runs when no
 * MethodCallsLogger is given or the logger approves it. Other events, and the onAny pass, do
 * nothing.
 */
public class AdmobAppOpenAd_LifecycleAdapter implements GeneratedAdapter {

    final AdmobAppOpenAd mReceiver;

    AdmobAppOpenAd_LifecycleAdapter(AdmobAppOpenAd receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no handler for every event, so the onAny pass returns without calling
        // anything.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""), 1)) {
                mReceiver.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall(ObneVel.ObneVel_2.DallaRia(new byte[] {}, ""), 1)) {
                mReceiver.onAppBackgrounded();
            }
            return;
        }
    }
}
