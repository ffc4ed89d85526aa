/*
 * Holds named string constants for launch stages, running from app start through frame socket
 * connection and login to game start, plus an empty marker and a step key. Each value is computed
 * once at class initialization by the same helper call.
 */
package velvarel;

public class LauncherEvents {
    public static final String APP_START = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String FRAME_START = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String FRAME_SOCKET_START = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String FRAME_SOCKET_CONNECTED = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String FRAME_LOGIN_START = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String FRAME_LOGIN_SUCCEED = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String APP_GAME_START = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String EMPTY = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    public static final String STEP = ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");

}
