/*
 * Holds the report endpoint strings and the current message id as static state shared by all
 * callers. The message id counts as valid only when it differs from defaultValue.
 */
package report;

import android.text.TextUtils;

public class ReportConfig {
    public static String baseUrl = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String REPORT_CLIENT_EVENTS_PATH = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String GET_REPORT_MSGID_PATH = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String USER_MSGID_PATH = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String USER_REPORT_PATH = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String defaultValue = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final int API_VERSION = 1;
    /**
     * Starts empty and is replaced through setMsgId. isMsgIdValid compares it as text with
     * defaultValue, and TextUtils.equals also treats two nulls as equal.
     */
    private static String msgId = "";


    /**
     * 判断msgid是否有效
     */
    public static boolean isMsgIdValid() {
        return !TextUtils.equals(msgId, defaultValue);
    }

    public static void setMsgId(String msgId) {
        ReportConfig.msgId = msgId;
    }

    public static String getMsgId() {
        return msgId;
    }

}
