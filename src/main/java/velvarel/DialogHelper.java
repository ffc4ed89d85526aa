/*
 * Shows a message prompt over the current foreground activity, with a button that opens a web page
 * or external link, and a neutral button and cancel path whose effect depends on whether the
 * prompt is forced. The single shared instance keeps the last created dialogs, so calls made while
 * one is still showing do nothing. It also keeps a cancelled flag: once a non-forced prompt is
 * cancelled, later calls show nothing for the rest of the process. When forced, the neutral button
 * and cancelling both end the process.
 */
package velvarel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.appsflyer.SdkContext;

public class DialogHelper {
    /**
     * Created once at class load, and the private constructor keeps it the only instance.
     */
    private static final DialogHelper INSTANCE = new DialogHelper();
    /**
     * Both dialog fields are checked before showing, so a prompt still on screen blocks another.
     */
    private Dialog dialog = null;
    private Dialog appCompatDialog = null;
    // Set once a non-forcing dialog is cancelled; no further dialogs are shown afterwards.
    private boolean cancelled = false;

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    private DialogHelper() {
    }

    /**
     * Picks a destination in priority order: a non-empty h5Link opens in the web launcher, else a
     * non-empty targetUrl becomes an Intent with that URI, else the default URL opens. For
     * example, with h5Link empty and targetUrl set, the Intent branch runs. Any exception, such as
     * no activity able to handle the Intent, is printed and swallowed, so a button tap never
     * throws into the dialog.
     */
    private void handleAction(Activity activity, String h5Link, String targetUrl) {
        try {
            if (!TextUtils.isEmpty(h5Link)) {
                web_calbero.WebLauncher.open(activity, h5Link, WebConfig.getInstance().getOptions());
            } else if (!TextUtils.isEmpty(targetUrl)) {
                String action = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                Intent intent = new Intent(action, Uri.parse(targetUrl));
                activity.startActivity(intent);
            } else {
                web_calbero.WebLauncher.open(activity, web_calbero.UrlProvider.getDefaultUrl(SdkContext.getContext()), WebConfig.getInstance().getOptions());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns silently without showing anything unless the app is in the foreground, no earlier
     * prompt was cancelled, and a live activity is available.
     */
    public void showDialog(String textMessage, boolean forced, String h5Link, String targetUrl) {
        if (!SdkContext.foreground) {
            return;
        }
        if (cancelled) {
            return;
        }

        // A null or empty message is replaced by built-in default text.
        if (TextUtils.isEmpty(textMessage)) {
            textMessage = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
        }
        String message = textMessage;
        Activity activity = SdkContext.getActivity();
        // Building a dialog on a destroyed activity would fail when shown, so that case is
        // skipped.
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        if (activity instanceof Activity) {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            if (appCompatDialog != null && appCompatDialog.isShowing()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setPositiveButton(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handleAction(activity, h5Link, targetUrl);
                }
            });
            builder.setNeutralButton(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // When not forced, the neutral button only dismisses and leaves cancelled
                    // false, so a later call can show the prompt again.
                    if (forced) {
                        System.exit(0);
                    }
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancel comes from the back key or a touch outside the dialog; it ends the
                    // process when forced, otherwise it suppresses every later prompt.
                    if (forced) {
                        System.exit(0);
                    } else {
                        cancelled = true;
                    }
                }
            });
            // Stored before show so that overlapping calls find it showing and return.
            dialog = builder.create();
            dialog.show();
        } else {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
            builder1.setMessage(message);
            builder1.setPositiveButton(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handleAction(activity, h5Link, targetUrl);
                }
            });
            builder1.setNeutralButton(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (forced) {
                        System.exit(0);
                    }
                }
            });
            builder1.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (forced) {
                        System.exit(0);
                    } else {
                        cancelled = true;
                    }
                }
            });
            appCompatDialog = builder1.create();
            appCompatDialog.show();
        }
    }
}
