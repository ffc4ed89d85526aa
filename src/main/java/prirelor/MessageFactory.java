/*
 * Holds the JSON key and type names used for messages and builds the base message envelope from
 * them. Each string field starts with a literal, and the static block then replaces it with a
 * value from ObneVel_2.DallaRia. Class initialization runs before any static method call, so
 * buildMessage sees the replaced values unless other code reassigns these public fields.
 */
package prirelor;

import org.json.JSONException;
import org.json.JSONObject;

import ObneVel.ObneVel_2;

public class MessageFactory {

    /**
     * These fields are public and non-final, so changing one alters every message built
     * afterwards.
     */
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
        clientName = ObneVel_2.DallaRia(new byte[]{}, "");
        clientVersion = ObneVel_2.DallaRia(new byte[]{}, "");
        headerKey = ObneVel_2.DallaRia(new byte[]{}, "");
        typeKey = ObneVel_2.DallaRia(new byte[]{}, "");
        versionKey = ObneVel_2.DallaRia(new byte[]{}, "");
        typeHeartbeat = ObneVel_2.DallaRia(new byte[]{}, "");
        typeDict = ObneVel_2.DallaRia(new byte[]{}, "");
        typeProtos = ObneVel_2.DallaRia(new byte[]{}, "");
        typeVersion = ObneVel_2.DallaRia(new byte[]{}, "");
        typeServer = ObneVel_2.DallaRia(new byte[]{}, "");
        clientType = ObneVel_2.DallaRia(new byte[]{}, "");
        userKey = ObneVel_2.DallaRia(new byte[]{}, "");
        codeKey = ObneVel_2.DallaRia(new byte[]{}, "");
    }

    /**
     * Returns a new object on each call, shaped as {headerKey: {typeKey: clientName, versionKey:
     * clientVersion}, userKey: {}}, with the user object left empty. Any JSONException raised by
     * put propagates to the caller.
     */
    public static JSONObject buildMessage() throws JSONException {
        JSONObject message = new JSONObject();
        JSONObject header = new JSONObject();
        header.put(typeKey, clientName);
        header.put(versionKey, clientVersion);
        JSONObject user = new JSONObject();

        // The header is filled before it is attached. This method reads only headerKey, userKey,
        // typeKey, versionKey, clientName and clientVersion; the type and code fields are not used
        // here.
        message.put(headerKey, header);
        message.put(userKey, user);
        return message;
    }
}
