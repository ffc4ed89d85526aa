package time;

// The clock the models read the current time from.
public class Clock {
    private static final Clock INSTANCE = new Clock();

    public static Clock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return dalbeRio.ServerTimeSync.getInstance().getServerTime();
    }
}
