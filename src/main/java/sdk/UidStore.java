package sdk;

import WelreTo.AppContextHolder;
import cyreTor.CommonUtils;
import decoder.StringDecoder;

public class UidStore {

    public static String getUid() {
        return CommonUtils.getByKey(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static long getUidLong() {
        return CommonUtils.getByKey(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), -1L);
    }

    public static String getUidToken() {
        return CommonUtils.getByKey(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }
}
