package sdk;

import decoder.StringDecoder;

public class UidStore {

    public static String getUid() {
        return SdkUtils.getByKey(ContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static long getUidLong() {
        return SdkUtils.getByKey(ContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), -1L);
    }

    public static String getUidToken() {
        return SdkUtils.getByKey(ContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }
}
