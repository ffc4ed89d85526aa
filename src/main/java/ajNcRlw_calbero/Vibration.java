package ajNcRlw_calbero;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

// Vibration for the LayaAir bridge (AlroTix.VelmeTro), on the platform Vibrator: one shot of a length
// and an amplitude, a waveform of comma-separated timings with a repeat index, and a cancel.
public class Vibration {

    public static void vibrateOneShot(Context context, int milliseconds, int amplitude) {
        vibrator(context).vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
    }

    public static void vibrateWaveform(Context context, String timings, int repeat) {
        String[] parts = timings.split(",");
        long[] pattern = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            pattern[i] = Long.parseLong(parts[i].trim());
        }
        vibrator(context).vibrate(VibrationEffect.createWaveform(pattern, repeat));
    }

    public static void cancel(Context context) {
        vibrator(context).cancel();
    }

    private static Vibrator vibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
