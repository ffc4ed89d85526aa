package cyreTor;

import android.content.Context;
import android.text.TextUtils;

public final class AppConfig {
    public static final String CONFIG_1 = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String CONFIG_2 = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String CONFIG_3 = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String CONFIG_4 = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");


    /**
     * 检测包名是否符合
     */
    public static boolean isAllowedPackage(Context context) {
        return TextUtils.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), context.getPackageName())
                || TextUtils.equals(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),  context.getPackageName());
    }

}
