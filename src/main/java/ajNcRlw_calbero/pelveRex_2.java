package ajNcRlw_calbero;

import android.util.Log;

// A module the LayaAir bridge (AlroTix.VelmeTro.init) starts 10 ms after the script's init; its start logs
// that it was asked.
public class pelveRex_2 {
    private static final pelveRex_2 INSTANCE = new pelveRex_2();

    public static pelveRex_2 getInstance() {
        return INSTANCE;
    }

    public void start() {
        Log.v("pelveRex_2", "start");
    }
}
