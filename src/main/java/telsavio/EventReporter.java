package telsavio;

import com.appsflyer.DebugLog;

// The named events SdkFacade.sendEvent(name, tracked, source, format) reports: it logs each report.
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String name, boolean tracked, String source, String format) {
        DebugLog.v("EventReporter", name + " " + tracked + " " + source + " " + format);
    }
}
