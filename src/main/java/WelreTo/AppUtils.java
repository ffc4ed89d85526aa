package WelreTo;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.DebugLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

/**
 * A general utility class
 */
@SuppressLint("ApplySharedPref")
public class AppUtils {

    private static SharedPreferences sharedPreferences;

    /**
     * Gets the sharedpreferences object This method is created to avoid litering the code with
     * sharedpreferences fetch calls
     */
    private synchronized static SharedPreferences getSharedPreferences(Context context) {
        if(sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getPackageName()
                    + ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * Inserts/updates the key value pair of type Integer into the preferences
     *
     * @param context The application context
     * @param key     The key to be used as identifier
     * @param value   The value that should be associated with the identifier
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if(context == null) {
            return;
        }
        getSharedPreferences(context).edit()
                .putInt(key, value)
                .commit();
    }

    /**
     * Inserts/updates the key value pair of type Float into the preferences
     *
     * @param context The application context
     * @param key     The key to be used as identifier
     * @param value   The value that should be associated with the identifier
     */
    public static void putAndCommitKey(Context context, String key, float value) {
        if(context == null) {
            return;
        }
        getSharedPreferences(context).edit()
                .putFloat(key, value)
                .commit();
    }

    /**
     * Inserts/updates the key value pair of type Long into the preferences
     *
     * @param context The application context
     * @param key     The key to be used as identifier
     * @param value   The value that should be associated with the identifier
     */
    public static void putAndCommitKey(Context context, String key, long value) {
        if(context == null) {
            return;
        }
        getSharedPreferences(context).edit()
                .putLong(key, value)
                .commit();
    }

    /**
     * Inserts/updates the key value pair of type String into the preferences
     *
     * @param context The application context
     * @param key     The key to be used as identifier
     * @param value   The value that should be associated with the identifier
     */
    public static void putAndCommitKey(Context context, String key, String value) {
        if(context == null) {
            return;
        }
        getSharedPreferences(context).edit()
                .putString(key, value)
                .commit();
    }

    /**
     * Inserts/updates the key value pair of type Boolean into the preferences
     *
     * @param context The application context
     * @param key     The key to be used as identifier
     * @param value   The value that should be associated with the identifier
     */
    public static void putAndCommitKey(Context context, String key, boolean value) {
        if(context == null) {
            return;
        }
        getSharedPreferences(context).edit()
                .putBoolean(key, value)
                .commit();
    }

    /**
     * Get the value associated with given key from the preferences of type Integer
     *
     * @param context      The application context
     * @param key          The key to be used as identifier
     * @param defaultValue The default value to be returned in case the value is not found
     * @return the value associated with the given key if found, else the default value
     */
    public static int getByKey(Context context, String key, int defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    /**
     * Get the value associated with given key from the preferences of type Float
     *
     * @param context      The application context
     * @param key          The key to be used as identifier
     * @param defaultValue The default value to be returned in case the value is not found
     * @return the value associated with the given key if found, else the default value
     */
    public static float getByKey(Context context, String key, float defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getFloat(key, defaultValue);

    }

    /**
     * Get the value associated with given key from the preferences of type Long
     *
     * @param context      The application context
     * @param key          The key to be used as identifier
     * @param defaultValue The default value to be returned in case the value is not found
     * @return the value associated with the given key if found, else the default value
     */
    public static long getByKey(Context context, String key, long defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getLong(key, defaultValue);

    }

    /**
     * Get the value associated with given key from the preferences of type String
     *
     * @param context      The application context
     * @param key          The key to be used as identifier
     * @param defaultValue The default value to be returned in case the value is not found
     * @return the value associated with the given key if found, else the default value
     */
    public static String getByKey(Context context, String key, String defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getString(key, defaultValue);

    }

    /**
     * Get the value associated with given key from the preferences of type Boolean
     *
     * @param context      The application context
     * @param key          The key to be used as identifier
     * @param defaultValue The default value to be returned in case the value is not found
     * @return the value associated with the given key if found, else the default value
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static int dpToPx(Context context, final int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 去除特殊字符，非ansii字符
     *
     * @param str 需要处理的字符串
     * @return 处理过的字符串
     */
    public static String removeNonAscii(String str) {
        if(TextUtils.isEmpty(str)){
            return "";
        }
        String regEx = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
        String str2 = str.replaceAll(regEx, " ");
        return str2.trim();
    }

    /**
     * 获取当前网络类型
     */
    public static String getNetString(Context context) {
        if(context == null){
            return "";
        }
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        if(connMgr == null) {
            return "";
        }
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if(activeNetwork != null) {

            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
            }

            if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {

                String netType = null;
                String apn = activeNetwork.getExtraInfo();

                if(apn != null) {
                    netType = removeNonAscii(apn);
                }
                if(TextUtils.isEmpty(netType)){
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                return netType;
            }
            return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
        }

        return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    }

    /**
     * 判断代理是否正在使用
     *
     * @return 布尔值
     */
    public static boolean isProxy() {
        final Properties properties = System.getProperties();
        final String firstProperty = properties.getProperty(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        final String secondProperty = properties.getProperty(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        final String thirdProperty = properties.getProperty(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        final String fourthProperty = properties.getProperty(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        return firstProperty != null || secondProperty != null || thirdProperty != null || fourthProperty != null;
    }

    /**
     * 判断vpn是否正在使用
     *
     * @return 布尔值
     */
    public static boolean isVPN() {
        try {
            final Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface
                    .getNetworkInterfaces();

            while(networkInterfaceEnumeration.hasMoreElements()) {
                final String networkName = (networkInterfaceEnumeration.nextElement()).getName();
                final String name = networkName != null ? networkName : "";
                if(name.contains(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))
                        || name.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))
                        || name.contains(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return true;
                }
            }
            return false;
        } catch(final SocketException socketexception) {
            Log.e(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }
        return false;
    }

    /**
     * 通过反射关闭安卓P的提示对话框
     */
    public static void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch(Exception e) {
            e.printStackTrace();
        }

        try {
            Class cls = Class.forName(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            Method declaredMethod = cls.getDeclaredMethod(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            declaredMethod.setAccessible(true);
            Object instance = declaredMethod.invoke(null);

            Field field = cls.getDeclaredField(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            field.setAccessible(true);
            field.setBoolean(instance, true);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * open a app
     */
    public static void openApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().
                    getLaunchIntentForPackage(packageName);

            if (intent != null) {
                if (packageName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    intent.setComponent(new ComponentName(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),
                            ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")));
                }
                context.startActivity(intent);
                return;
            } else {
                Toast.makeText(context, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            Toast.makeText(context, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     *
     * 当前手机是否安装指定app
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().
                    getLaunchIntentForPackage(packageName);
            if (intent != null) {

                return true;
            }
            return false;

        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * get value from androidmanifest.xml
     * @return String
     */
    public static String getMetaData(Context context, String key) {
        String value = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = applicationInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getCurrentTime(){
        long seconds = System.currentTimeMillis()/1000;
        int result = (int) seconds;
        return result;
    }

    public static String postHttp(String url,String params){
        try {
            URL address = new URL(url);
            HttpURLConnection connection= (HttpURLConnection) address.openConnection();
            connection.setRequestMethod(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            OutputStream os = connection.getOutputStream();
            os.write(params.getBytes());
            os.flush();
            int code = connection.getResponseCode();
            DebugLog.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+code);
            if(code == HttpURLConnection.HTTP_OK){
                InputStream is =connection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder sb = new StringBuilder();
                String line;
                while((line = br.readLine()) != null){
                    sb.append(line);
                }
                return sb.toString();
            }else{
                DebugLog.v(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+code+ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")+url);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
