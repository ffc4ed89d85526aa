package velvarel;

public class LauncherEvents {
    public static final String APP_START = strings_calbero.StringDecoder.decode(new byte[]{}, "");
    public static final String FRAME_START = strings_calbero.StringDecoder.decode(new byte[]{}, "");
    public static final String FRAME_SOCKET_START = strings_calbero.StringDecoder.decode(new byte[]{}, "");
    public static final String FRAME_SOCKET_CONNECTED = strings_calbero.StringDecoder.decode(new byte[]{}, "");
    public static final String FRAME_LOGIN_START = strings_calbero.StringDecoder.decode(new byte[]{}, "");
    public static final String FRAME_LOGIN_SUCCEED = strings_calbero.StringDecoder.decode(new byte[]{}, "");
    public static final String APP_GAME_START = strings_calbero.StringDecoder.decode(new byte[]{}, "");
    public static final String EMPTY = strings_calbero.StringDecoder.decode(new byte[]{}, "");
    public static final String STEP = strings_calbero.StringDecoder.decode(new byte[]{}, "");

}
