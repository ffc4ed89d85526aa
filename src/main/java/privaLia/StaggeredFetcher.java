/*
 * Races connections to the candidates, starting them one at a time in score order with growing
 * gaps on the main thread. The first connection to open wins: pending launches are cancelled,
 * every other request is cancelled and dropped from the array, the winner's weight is set and
 * saved, and the manager is told. Closed or failed connections only ask the base class whether all
 * have failed.
 */
package privaLia;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

import android.os.Handler;
import android.os.Looper;

public class StaggeredFetcher extends Fetcher{
    private int nextIndex = 0;

    WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket request, Response response) {
            // Only the first open is acted on; any later one returns here.
            if(done) {
                return;
            }
            done = true;
            mHandler.removeCallbacks(mRunnable);
            for(int i = 0; i < candidates.length; ++i) {
                Candidate candidate = candidates[i];
                if(candidate == null || candidate.request == null) {
                    continue;
                }
                if(candidate.request == request) {
                    selected =candidate;
                    if(candidate.index != 0) {
                        // A win at index 2, for example, stores 2 * 3 - 1 = 5; a win by the first
                        // candidate leaves its weight at 0.
                        candidate.weight.setWeight(candidate.index * 3 - 1);
                    }
                }else {
                    candidate.request.cancel();
                    candidates[i] = null;
                }
            }
            manager.save();
            // Any exception from onSelected is ignored so the manager is still told of the
            // success.
            try {
                if(request instanceof Connection) {
                    ((Connection) request).onSelected();
                }
            }catch (Exception e){
            }
            manager.onSuccess(StaggeredFetcher.this, (Connection)request, response);
        }

        @Override
        public void onClosed(WebSocket request, int i, String s) {
            checkDone();
        }

        @Override
        public void onFailure(WebSocket request, Throwable throwable, Response response) {
            checkDone();
        }
    };

    private Handler mHandler = new Handler(Looper.getMainLooper());
    // Starts the next candidate's request, then schedules the following one with a growing delay.
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // With no urls the length is 0, so this returns before indexing.
            if(nextIndex > (candidates.length - 1)) {
                return;
            }
            Candidate candidate = candidates[nextIndex];
            candidate.index = nextIndex;
            candidate.request = new Connection(candidate.url, listener);
            // Once the last candidate is started nothing more is scheduled and nextIndex stays on
            // it.
            if (nextIndex >= (candidates.length - 1)) {
                return;
            }
            nextIndex++;
            // After index 0 starts, the next launch waits 2000 ms; after index 1, 3000 ms, and so
            // on.
            mHandler.postDelayed(mRunnable, 1000L * (nextIndex + 1));
        }
    };

    StaggeredFetcher(UrlManager manager) {
        super(manager);
    }

    @Override
    String getName() {
        return ObneVel.ObneVel_2.DallaRia(new byte[] {}, "");
    }

    @Override
    public void start() {
        super.start();
        // super.start must run first so the array exists; the first request then opens at once on
        // the calling thread.
        mRunnable.run();
    }
}
