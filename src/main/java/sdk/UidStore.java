/*
 * Reads three stored values through CommonUtils.getByKey using AppContextHolder's context. It
 * passes "" as the default for the two string lookups and -1L for the long lookup.
 */
package sdk;

import WelreTo.AppContextHolder;
import cyreTor.CommonUtils;
import ObneVel.ObneVel_2;

public class UidStore {

    public static String getUid() {
        return CommonUtils.getByKey(AppContextHolder.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), "");
    }

    public static long getUidLong() {
        return CommonUtils.getByKey(AppContextHolder.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), -1L);
    }

    public static String getUidToken() {
        return CommonUtils.getByKey(AppContextHolder.getContext(), ObneVel_2.DallaRia(new byte[]{}, ""), "");
    }
}
