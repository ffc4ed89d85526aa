/*
 * Gathers device and app identity data: Android ID, maker and model, network state, screen size, a
 * root check, advertising IDs, a signing-certificate hash and a persisted one-character hex
 * suffix. Setting keys, service names, paths, commands and algorithm names all come from
 * ObneVel_2.DallaRia calls. Methods without a Context argument read it from
 * SdkContext.getContext(), so they depend on that being set up first. Hashing flows through digest
 * and toHex; getStoredSuffix uses them to derive a suffix from the Android ID and stores the
 * result through CommonUtils.
 */
package utils;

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
import android.view.Display;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.appsflyer.SdkContext;
import com.ut.device.UTDevice;

import cyreTor.CommonUtils;
import ObneVel.ObneVel_2;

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
import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {

    /**
     * Reads a Settings.Secure value through the given context's resolver; a null or empty result
     * and any exception all map to the DallaRia fallback.
     */
    public static String getAndroidId(Context ctx) {
        try {
            String androidId = Settings.Secure.getString(ctx.getContentResolver(), ObneVel_2.DallaRia(new byte[]{}, ""));
            return TextUtils.isEmpty(androidId) ? ObneVel_2.DallaRia(new byte[]{}, "") : androidId;
        } catch (Exception e) {
            return ObneVel_2.DallaRia(new byte[]{}, "");
        }
    }

    /**
     * Passes the build field through CommonUtils.removeNonAscii before returning it; getModel does
     * the same for the model.
     */
    public static String getManufacturer() {
        return CommonUtils.removeNonAscii(Build.MANUFACTURER);
    }

    public static String getModel() {
        return CommonUtils.removeNonAscii(Build.MODEL);
    }

    public static String getNetwork(Context ctx) {
        return CommonUtils.getNetString(ctx);
    }

    /**
     * Returns the ConnectivityManager type constant of the active network, or -1 when either the
     * service or an active network is missing.
     */
    public static int getActiveNetworkType(Context ctx) {
        final ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(ObneVel_2.DallaRia(new byte[]{}, ""));
        if (manager == null) return -1;
        final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) return -1;
        return networkInfo.getType();
    }

    /**
     * Three checks run in order, each returning true at its first hit: a substring in Build.TAGS,
     * existence of any of ten file paths, then whether a command prints at least one line.
     */
    public static boolean isRooted() {
        final String tags = Build.TAGS;
        if (tags != null && tags.contains(ObneVel_2.DallaRia(new byte[]{}, ""))) {
            return true;
        }
        final String[] paths = {
                ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel_2.DallaRia(new byte[]{}, ""),
                ObneVel_2.DallaRia(new byte[]{}, "") };
        // An exception from File.exists is printed and ends the loop, skipping the remaining paths
        // and moving on to the command check rather than failing.
        try {
            for (final String path : paths) {
                if (new File(path).exists()) return true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // runCommand returns null when the process can't start and an empty list when it prints
        // nothing; both count as not rooted, while any output line at all counts as rooted.
        ArrayList<String> output = runCommand(new String[] { ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, "") });
        if (output != null && output.size() > 0) {
            return true;
        }
        return false;
    }
    // Runs the command and collects its output lines; null if the process could not be started.
    private static ArrayList<String> runCommand(String[] command) {
        ArrayList<String> resultList = new ArrayList<String>();
        Process process;
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            return null;
        }
        // Only standard output is read, line by line until end of stream; standard error is never
        // consumed.
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) break;
                resultList.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // destroy runs in finally so the process is ended even when reading throws; lines read
            // before the failure are still returned.
            process.destroy();
        }
        return resultList;
    }
    public static boolean isNetworkAvailable(final Context ctx) {
        try {
            final ConnectivityManager connManager = (ConnectivityManager) ctx.getSystemService(ObneVel_2.DallaRia(new byte[]{}, ""));
            if (connManager == null) return false;
            final NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo == null) return false; // 可用的网络连接为空，表示没有网络
            if (!networkInfo.isAvailable()) return false; // 有网络连接，但是不可用。
            // From Lollipop every known network is checked and only a CONNECTED one that isn't a
            // VPN counts, so a connected VPN with nothing else connected reports false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network[] networks = connManager.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo info = connManager.getNetworkInfo(network);
                    if (info != null &&
                            info.getType() != ConnectivityManager.TYPE_VPN &&
                            info.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            } else {
                // Older releases use the deprecated all-network-info list and accept any connected
                // entry, with no VPN exclusion.
                final NetworkInfo[] networkInfos = connManager.getAllNetworkInfo();
                if (networkInfos == null) return false;
                for (NetworkInfo info : networkInfos) {
                    if (info.isConnected()) return true; // 有网络连接，并且可用。
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false; // 没有网络连接
    }
    public static String getScreenSize(final Context ctx) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) ctx.getSystemService(ObneVel_2.DallaRia(new byte[]{}, ""));
        Display display = windowManager.getDefaultDisplay();
        // getRealMetrics gives the full display size including system decorations; the result is
        // width, the DallaRia string, then height, e.g. 1080, that string, 2340.
        display.getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return width + ObneVel_2.DallaRia(new byte[]{}, "") + height;
    }
    /**
     * Same lookup as getAndroidId but through the SdkContext context; a null SDK context throws
     * inside the try and also ends in the fallback.
     */
    public static String getAndroidIdFromAppContext() {
        try {
            String androidId = Settings.Secure.getString(SdkContext.getContext().getContentResolver(), ObneVel_2.DallaRia(new byte[]{}, ""));
            return TextUtils.isEmpty(androidId) ? ObneVel_2.DallaRia(new byte[]{}, "") : androidId;
        } catch (Exception e) {
            return ObneVel_2.DallaRia(new byte[]{}, "");
        }
    }
    /**
     * Reads a string stored through CommonUtils under a DallaRia key, defaulting to an empty
     * string.
     */
    public static String getStoredValue() {
        return CommonUtils.getByKey(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), "");
    }
    /**
     * Puts the Adjust ADID and then the Android ID into a HashMap under DallaRia keys; null is
     * returned only when building the map throws.
     */
    public static Map<String, String> getAdvertisingIds() {
        try {
            String adid = Adjust.getAdid();
            String androidId = getAndroidIdFromAppContext();
            Map<String, String> advertisingIds = new HashMap<>();
            advertisingIds.put(ObneVel_2.DallaRia(new byte[]{}, ""), adid);
            advertisingIds.put(ObneVel_2.DallaRia(new byte[]{}, ""), androidId);
            return advertisingIds;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static String getUtdid() {
        return UTDevice.getUtdid(SdkContext.getContext());
    }
    /**
     * Returns "" for a debuggable app, a null context, or any exception reaching the outer catch.
     * Each inner catch only prints and leaves its variable null, so the next step's dereference
     * throws into the outer catch and yields "". A failing digest lookup differs: certificate
     * stays null and null is returned.
     */
    public static String getSignatureHash() {
        if (AppUtils.isDebuggable(SdkContext.getContext())) {
            return "";
        }
        try {
            final Context context = SdkContext.getContext();
            if (context == null) return "";
            final PackageManager pm = context.getPackageManager();
            final String packageName = context.getPackageName();

            PackageInfo packageInfo = null;

            try {
                packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Only the first signer is hashed: that certificate's encoding is digested and
            // Base64-encoded with NO_WRAP, so the result has no line breaks.
            final Signature[] signatures = packageInfo.signatures;
            final byte[] certByteArray = signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(certByteArray);

            CertificateFactory certificateFactory = null;
            try {
                certificateFactory = CertificateFactory.getInstance(ObneVel_2.DallaRia(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate x509Cert = null;
            try {
                x509Cert = (X509Certificate) certificateFactory.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            String certificate = null;
            try {
                MessageDigest digest = MessageDigest.getInstance(ObneVel_2.DallaRia(new byte[]{}, ""));
                byte[] bytes = digest.digest(x509Cert.getEncoded());
                certificate = Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
            return certificate;
        }
        catch (Exception e) {
            return "";
        }
    }

    /**
     * Lowercase hex alphabet, used both for encoding in toHex and as the allowed character set in
     * isValidHexSuffix.
     */
    protected static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
    /**
     * getBytes uses the platform default charset, so the hash of non-ASCII input depends on it.
     */
    public static String hashString(final String s) {
        return hashBytes(s.getBytes());
    }
    public static String hashBytes(final byte[] bytes) {
        return toHex(digest(bytes));
    }
    private static byte[] digestString(final String s) {
        final byte[] b = s.getBytes();
        return digest(b);
    }
    /**
     * If the DallaRia algorithm is unavailable the input bytes come back unchanged, so hashBytes
     * then returns plain hex of the input instead of a digest.
     */
    private static byte[] digest(final byte[] bytes) {
        try {
            final MessageDigest md = MessageDigest.getInstance(ObneVel_2.DallaRia(new byte[]{}, ""));
            md.update(bytes);
            return md.digest();
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return bytes;
    }
    /**
     * Each byte becomes two lowercase hex characters, high nibble first, so the output is twice
     * the input length. The & 0x0F drops the sign extension from promoting a byte to int, e.g.
     * byte 0xA5 (-91) gives 'a' then '5'.
     */
    private static String toHex(final byte[] b) {
        final char[] hex = HEX_DIGITS;
        final char[] out = new char[b.length * 2];
        int i = 0;
        for (final byte b2 : b) {
            out[i++] = hex[(b2 >>> 4) & 0x0F];
            out[i++] = hex[b2 & 0x0F];
        }
        return new String(out);
    }

    /**
     * Returns the stored suffix when one exists; otherwise takes the last hex character of the
     * hashed Android ID (one of 0-9 or a-f) and stores it with putAndCommitKey before returning
     * it. An empty hash, possible only when the digest falls back on empty input, returns "" and
     * stores nothing.
     */
    public static String getStoredSuffix() {
        String storedSuffix = CommonUtils.getByKey(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(storedSuffix)) {
            String hashAndroidId = hashString(getAndroidIdFromAppContext());
            if (TextUtils.isEmpty(hashAndroidId)) return "";
            storedSuffix = hashAndroidId.substring(hashAndroidId.length() - 1).toLowerCase();
            CommonUtils.putAndCommitKey(SdkContext.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), storedSuffix);
        }
        return storedSuffix;
    }

    /**
     * Null or empty counts as valid; otherwise one or two characters from the lowercase hex
     * alphabet are required, e.g. "a3" passes while "A3", "g" and "abc" fail.
     */
    public static boolean isValidHexSuffix(String string) {
        if (TextUtils.isEmpty(string))
            return true;
        if (string.length() > 2)
            return false;
        final String str = String.valueOf(HEX_DIGITS);
        for (int i = 0; i < string.length(); i++) {
            final String ch = String.valueOf(string.charAt(i));
            if (!str.contains(ch))
                return false;
        }
        return true;
    }
}
