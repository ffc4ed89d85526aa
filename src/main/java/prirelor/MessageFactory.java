package prirelor;

import org.json.JSONException;
import org.json.JSONObject;

import strings_calbero.StringDecoder;

public class MessageFactory {

    public static String versionKey = "version";
    public static String typeKey = "type";
    public static String headerKey = "";
    public static String typeHeartbeat = "heartbeat";
    public static String typeDict = "dict";
    public static String typeProtos = "protos";
    public static String typeVersion = "version";
    public static String typeServer = "server";
    public static String clientName = "java-websocket";
    public static String clientVersion = "";
    public static String clientType = "client";
    public static String userKey = "user";
    public static String codeKey = "code";

    public static final int CODE_PRIMARY = 500;
    public static final int CODE_TERTIARY = 501;
    public static final int CODE_SECONDARY = 200;

    static {
        // the keys and values are replaced by their decoded forms
        clientName = StringDecoder.decode(new byte[]{}, "");
        clientVersion = StringDecoder.decode(new byte[]{}, "");
        headerKey = StringDecoder.decode(new byte[]{}, "");
        typeKey = StringDecoder.decode(new byte[]{}, "");
        versionKey = StringDecoder.decode(new byte[]{}, "");
        typeHeartbeat = StringDecoder.decode(new byte[]{}, "");
        typeDict = StringDecoder.decode(new byte[]{}, "");
        typeProtos = StringDecoder.decode(new byte[]{}, "");
        typeVersion = StringDecoder.decode(new byte[]{}, "");
        typeServer = StringDecoder.decode(new byte[]{}, "");
        clientType = StringDecoder.decode(new byte[]{}, "");
        userKey = StringDecoder.decode(new byte[]{}, "");
        codeKey = StringDecoder.decode(new byte[]{}, "");
    }

    public static JSONObject buildMessage() throws JSONException {
        JSONObject message = new JSONObject();
        JSONObject header = new JSONObject();
        header.put(typeKey, clientName);
        header.put(versionKey, clientVersion);
        JSONObject user = new JSONObject();

        message.put(headerKey, header);
        message.put(userKey, user);
        return message;
    }
}
