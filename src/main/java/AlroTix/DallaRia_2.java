package AlroTix;

import android.util.Log;

// A module the LayaAir bridge (VelmeTro.init) starts 10 ms after the script's init; its start logs that
// it was asked.
public class DallaRia_2 {
    private static final DallaRia_2 INSTANCE = new DallaRia_2();

    public static DallaRia_2 getInstance() {
        return INSTANCE;
    }

    public void start() {
        Log.v("DallaRia_2", "start");
    }
}
