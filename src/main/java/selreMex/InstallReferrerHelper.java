package selreMex;

import static ObneVel.ObneVel_2.DallaRia;

import tracker.EventTracker;

import GarneLor.EventLogger;
import cyreTor.CommonUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.SdkContext;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InstallReferrerHelper {
    public static String TAG = DallaRia(new byte[]{}, "");
    private static boolean referrerReceived = false;

    private static int retryCount = 0;
    private static final Handler handler = new Handler();
    private Runnable runnable = null;
    private InstallReferrerClient referrerClient;

    private InstallReferrerListener listener;

    public static InstallReferrerHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Lazy initialization
     */
    private static class SingletonHolder {
        private static final InstallReferrerHelper INSTANCE = new InstallReferrerHelper();
    }

    private InstallReferrerHelper() {
    }

    /**
     * Connects to the install referrer service and handles the referrer once it is available.
     *
     * @param context the app context
     */
    public void init(final Context context) {
        if (context.isRestricted()) {
            return;
        }
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext())
                .build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.v(DallaRia(new byte[]{}, ""), DallaRia(new byte[]{}, ""));
                        ReferrerDetails response = null;
                        try {
                            response = referrerClient.getInstallReferrer();
                            if (response.getInstallBeginTimestampSeconds() > 0 || response.getReferrerClickTimestampSeconds() > 0) {
                                String r = response.getInstallReferrer();
                                Log.v(DallaRia(new byte[]{}, ""), DallaRia(new byte[]{}, "") + r);
                                if (!TextUtils.isEmpty(r)) {
                                    handleReferrer(context.getApplicationContext(), r);
                                    referrerReceived = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.v(DallaRia(new byte[]{}, ""), DallaRia(new byte[]{}, ""));
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.v(DallaRia(new byte[]{}, ""), DallaRia(new byte[]{}, ""));
                        break;
                }
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(DallaRia(new byte[]{}, ""), DallaRia(new byte[]{}, ""));
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }

                // Until the referrer is received, reconnect at once up to 100 times, then every three minutes until 120 attempts
                if (!referrerReceived && retryCount < 100) {
                    retryCount++;
                    InstallReferrerHelper.this.init(context.getApplicationContext());
                } else if (!referrerReceived) {
                    retryCount++;
                    if (retryCount >= 120) {
                        // Total of 120 attempts reached
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                        return;
                    }

                    if (runnable == null) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                InstallReferrerHelper.this.init(context.getApplicationContext());
                            }
                        };
                    }

                    handler.postDelayed(runnable, 1000 * 60 * 3);
                }
            }
        });
    }

    /**
     * Set a listener on the referrer
     *
     * @param listener the install referrer listener
     */
    public void setListener(InstallReferrerListener listener) {
        this.listener = listener;
    }

    public String getInstallReferrer() {
        return CommonUtils.getByKey(SdkContext.getContext(), DallaRia(new byte[]{}, ""), "");
    }

    public void trackStoredReferrer() {
        String installReferrer = getInstallReferrer();
        if (!TextUtils.isEmpty(installReferrer)) {
            trackInstallReferrer(installReferrer);
        }
    }

    private void trackInstallReferrer(String installReferrer) {
        try {
            EventTracker.logSingle(DallaRia(new byte[]{}, ""), installReferrer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void handleReferrer(Context context, String referrer) {
        // Extract the referrer parameters and store them
        try {
            storeParams(context, referrer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        trackInstallReferrer(referrer);

        // Save the last install referrer received
        CommonUtils.putAndCommitKey(context, DallaRia(new byte[]{}, ""), referrer);

        if (listener != null) {
            listener.onReferrerReceived(referrer);
        }
    }

    private void storeParams(Context context, String referrer) {
        Uri attributionUri = Uri.parse(DallaRia(new byte[]{}, "") + context.getPackageName() + DallaRia(new byte[]{}, "") + referrer);
        Map<String, String> params = new LinkedHashMap<>();
        List<String> serverParameters = Arrays.asList(DallaRia(new byte[]{}, ""), DallaRia(new byte[]{}, ""), DallaRia(new byte[]{}, ""), DallaRia(new byte[]{}, ""), DallaRia(new byte[]{}, ""));
        for (String parameter : serverParameters) {
            addParam(attributionUri, parameter, params);
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            Log.v(TAG, DallaRia(new byte[]{}, "") + param.getKey() + DallaRia(new byte[]{}, "") + param.getValue());
        }
        EventLogger.trackEvent(context, DallaRia(new byte[]{}, ""), params);
    }

    private void addParam(Uri attributionUri, String key, Map<String, String> params) {
        String value = attributionUri.getQueryParameter(key);
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

}
