package cyreTor;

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
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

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
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;

@SuppressLint("ApplySharedPref")
public class CommonUtils {

    private static SharedPreferences preferences;

    @SuppressLint("ApplySharedPref")
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName() + ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return  Math.round(dp * displayMetrics.density);
    }

    public static String removeNonAscii(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return s.replaceAll(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), " ").trim();
    }

    public static String getNetString(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        if (cm == null) {
            return  "";
        }
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
            }
            if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String extraInfo = netInfo.getExtraInfo();
                if (extraInfo != null) {
                    extraInfo = removeNonAscii(extraInfo);
                }
                if (TextUtils.isEmpty(extraInfo)) {
                    return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
                }
                return extraInfo;
            }
            return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
        } else {
            return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
        }
    }

    /**
     * 检测代理
     */
    public static boolean isProxy() {
        Properties properties = System.getProperties();
        String proxyHost = properties.getProperty(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        String proxyPort = properties.getProperty(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        String httpProxyHost = properties.getProperty(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        String httpProxyPort = properties.getProperty(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));

        return proxyHost != null || proxyPort != null || httpProxyHost != null || httpProxyPort != null;
    }

    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                String name = networkInterface.getName();
                if (name == null) {
                    name = "";
                }
                if (name.contains(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")) ||
                        name.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")) ||
                        name.contains(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    return true;
                }
            }
        } catch (SocketException e) {
            Log.e(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
        }
        return false;
    }


    /**
     * 隐藏dialog
     */
    public static void closeAndroidPDialog(){
        try {
            @SuppressLint("PrivateApi")
            Class aClass = Class.forName(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            Constructor constructor = aClass.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class clazz = Class.forName(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            Method currentActivityThreadMethod = clazz.getDeclaredMethod(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            currentActivityThreadMethod.setAccessible(true);
            Object currentActivityThread = currentActivityThreadMethod.invoke(null);

            Field mHiddenApiWarningShown = clazz.getDeclaredField(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(currentActivityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 通过包名打开app
     */
    public static void openApp(Context context, String packageName) {
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                if (packageName.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""))) {
                    launchIntent.setComponent(new ComponentName(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "")));
                }
                context.startActivity(launchIntent);
            } else {
                Toast.makeText(context, ObneVel.ObneVel_2.DallaRia(new byte[]{97, 81, 13, 68, 21, 89, 69, 73, 68, 83, 90, 93, 70, 25, 10, 88, 65, 24, 80, 65, 13, 68, 65}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检测app是否安装
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取 Meta Data
     */
    public static String getMetaData(Context context, String key) {
        String value = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = info.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取时间戳（秒）
     */
    public static int getCurrentTime() {
        long time = System.currentTimeMillis()/1000;//获取系统时间的10位的时间戳
        int seconds = (int)(time);
        return seconds;
    }


    /**
     * http post
     */
    public static String postHttp(String strUrlPath, String query) {
        try {
            //1.URL对象
            URL url = new URL(strUrlPath);
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            //2.设置connection的相关参数
            httpURLConnection.setRequestMethod(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setConnectTimeout(5000);//设置连接超时
            //3.允许输入输出，不使用缓存
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);

            //4.向输出流写入参数
            OutputStream outputStream = httpURLConnection.getOutputStream();
            outputStream.write(query.getBytes());
            outputStream.flush();

            //6.从服务器中获取数据
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {

                //获取返回的数据
                InputStream is = httpURLConnection.getInputStream();



                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    response.append(line);
                }



                return response.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * url encode
     */
    public static String urlEncode(String str) {
        if (str != null && !str.equals("")) {
            try {
                return URLEncoder.encode(new String(str.getBytes(), ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") ),ObneVel.ObneVel_2.DallaRia(new byte[]{}, "") );
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * HTTP GET
     */
    public static String getHttp(String strUrlPath) {

        try {
            /* 建立URL对象*/
            URL url = new URL(strUrlPath);
            /* 打开连接*/
            HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
            /* 设置连接超时时间,单位毫秒*/
            httpConnection.setConnectTimeout(5 * 1000);
            /* 设置请求方式*/
            httpConnection.setRequestMethod(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
            /* 获取相应代码*/
            int responseCode = httpConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                //获取返回的数据
                InputStream is = httpConnection.getInputStream();



                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    response.append(line);
                }



                return response.toString();
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        return null;
    }

    public static boolean isHitProbability(double rate) {
        if (rate >= 100) return true;
        if (rate <= 0) return false;
        return rate > Math.random() * 100;
    }

    /**
     * 是否调试模式
     */
    public static boolean isDebuggable(Context context) {
        return ( 0 != ( context.getApplicationInfo().flags & ( ApplicationInfo.FLAG_DEBUGGABLE ) ) );
    }

}
