package AlTau1a_calbero;

import android.os.SystemClock;

import com.appsflyer.SNokUL7_calbero_2;

// Times the game-server connect (ixmeFen.WebSocketClient): started before the URL race, stopped when a socket opens.
public class AlteBex_2 {
    private static AlteBex_2 instance;
    private long startTime = 0;

    public static AlteBex_2 kS3FUNO_calbero() {
        if (instance == null) {
            instance = new AlteBex_2();
        }
        return instance;
    }

    public void sxnykZC_calbero() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void vYoTc0G_calbero() {
        SNokUL7_calbero_2.d(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), String.valueOf(SystemClock.elapsedRealtime() - startTime));
    }
}
