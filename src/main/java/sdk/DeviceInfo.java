/*
 * Gathers device and app facts through static, stateless helpers: a Settings.Secure identifier,
 * manufacturer and model strings, the network type and connectivity, a root check, the screen
 * size, and a Base64 digest of the app's signing certificate. Methods that take a Context use it
 * directly. getAndroidIdFromContext and getSignatureHash read AppContextHolder instead, so that
 * holder must be populated before they are called. Several methods swallow failures and return a
 * fallback (-1, false, a DallaRia string or "") rather than throwing.
 */
package sdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import WelreTo.AppContextHolder;
import cyreTor.CommonUtils;
import ObneVel.ObneVel_2;

class DeviceInfo {
    /**
     * Reads a Settings.Secure value through the given context's content resolver. A null or empty
     * result and any exception, such as a null context, all return the same DallaRia fallback, so
     * callers never receive null here.
     */
    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    ObneVel_2.DallaRia(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidId)) {
                return ObneVel_2.DallaRia(new byte[]{}, "");
            }
            return androidId;
        } catch (Exception e) {
            return ObneVel_2.DallaRia(new byte[]{}, "");
        }
    }

    public static String getManufacturer() {
        return CommonUtils.removeNonAscii(Build.MANUFACTURER);
    }

    public static String getModel() {
        return CommonUtils.removeNonAscii(Build.MODEL);
    }

    public static String getNetwork(Context context) {
        return CommonUtils.getNetString(context);
    }

    /**
     * Returns the legacy ConnectivityManager type constant for the active network. It returns -1
     * when either the system service or the active network info is null.
     */
    public static int getActiveNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ObneVel_2.DallaRia(new byte[]{}, ""));
        if (connectivityManager == null) {
            return -1;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return -1;
        }
        return networkInfo.getType();
    }

    /**
     * Checks three signals in order and returns true at the first hit: a substring in Build.TAGS,
     * the existence of any listed file path, and then any output at all from a two-part command.
     */
    public static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains(ObneVel_2.DallaRia(new byte[]{}, ""))) {
            return true;
        } else {
            String[] paths = {
                    ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel_2.DallaRia(new byte[]{}, ""),
                    ObneVel_2.DallaRia(new byte[]{}, "")
            };
            // An exception from File.exists, such as a SecurityException, is only logged. The
            // check then falls through to the command probe instead of aborting.
            try {
                for (String p : paths) {
                    if (new File(p).exists()) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // runCommand returns null when exec fails, for example when the binary is absent, and
            // that counts as not rooted. Any non-empty stdout counts as rooted, whatever its
            // content.
            ArrayList<String> output = runCommand(new String[]{ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, "")});
            if (output != null && output.size() > 0) {
                return true;
            }
        }

        return false;
    }

    // 调用系统命令
    private static ArrayList<String> runCommand(String[] command) {

        // Collects every stdout line; stderr is never read. The read loop ends at end of stream,
        // which normally arrives when the process exits.
        ArrayList<String> result = new ArrayList<String>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            return null;
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));


        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                result.add(line);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Runs even after a read error, and the lines read so far are still returned.
            process.destroy();
        }

        return result;
    }

    /**
     * First requires an active network that reports available. On API 21 and later it then needs
     * some non-VPN network in the CONNECTED state. On older releases any NetworkInfo reporting
     * connected is enough.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(ObneVel_2.DallaRia(new byte[]{}, ""));
        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }

        if (!networkInfo.isAvailable()) {
            return false;
        }

        // @TargetApi only silences the lint check. This runtime branch is what keeps
        // getAllNetworks from being called on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network: networks) {
                networkInfo = connectivityManager.getNetworkInfo(network);
                if ((networkInfo != null) && (networkInfo.getType() != ConnectivityManager.TYPE_VPN)) {
                    if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            }
        }
        else {
            // Pre-Lollipop path that uses the older getAllNetworkInfo array. A null array means no
            // connectivity.
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos == null) {
                return false;
            }

            for (NetworkInfo ni : networkInfos) {
                if (ni.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * getRealMetrics measures the full physical display, including system bars. The result is
     * width, then a DallaRia separator, then height: for a 1080 by 2340 panel it is "1080", the
     * separator, "2340". Nothing here is caught.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context
                .getSystemService(ObneVel_2.DallaRia(new byte[]{}, ""))).getDefaultDisplay().getRealMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        return String.valueOf(screenWidth) + ObneVel_2.DallaRia(new byte[]{}, "") + String.valueOf(screenHeight);
    }

    /**
     * Same lookup as getAndroidId but uses the context from AppContextHolder. A null holder
     * context throws inside the try and yields the fallback.
     */
    public static String getAndroidIdFromContext() {
        try {
            String androidId = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(),
                    ObneVel_2.DallaRia(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidId)) {
                return ObneVel_2.DallaRia(new byte[]{}, "");
            }
            return androidId;
        } catch (Exception e) {
            return ObneVel_2.DallaRia(new byte[]{}, "");
        }
    }

    /**
     * 获取当前应用的签名 hash
     *
     * @return 签名 hash
     */
    public static String getSignatureHash() {
        // Debuggable builds return "" before any package lookup, so they never report a hash.
        if (CommonUtils.isDebuggable(AppContextHolder.getContext())) {
            return "";
        }

        try {
            Context context = AppContextHolder.getContext();
            if (context == null) {
                return "";
            }
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = null;

            try {
                packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Only the first signer's certificate is used; any further signatures are ignored.
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(cert);
            CertificateFactory cf = null;
            try {
                cf = CertificateFactory.getInstance(ObneVel_2.DallaRia(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate c = null;
            try {
                // Rebuilds an X509Certificate from the raw signature bytes so that getEncoded
                // below returns its DER form.
                c = (X509Certificate) cf.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            String hexString = null;
            try {
                // The digest of the certificate's encoding is Base64-encoded with NO_WRAP, giving
                // a single line. Despite the variable name, the value is Base64, not hex.
                MessageDigest md = MessageDigest.getInstance(ObneVel_2.DallaRia(new byte[]{}, ""));
                byte[] publicKey = md.digest(c.getEncoded());
                hexString = Base64.encodeToString(publicKey, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
            // This can be null if the digest or encoding step failed, which is different from the
            // "" returned by the other failure paths.
            return hexString;
        } catch (Exception e) {
            // Any exception that reaches this catch, including one from a null value left by an
            // inner catch, ends as "".
            return "";
        }
    }
}
