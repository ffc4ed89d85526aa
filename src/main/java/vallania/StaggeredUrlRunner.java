/*
 * Launches the sorted server entries one by one on a main-looper Handler, with growing delays, and
 * keeps whichever connection opens first. mRunnable creates a Connection for entries[nextIndex]
 * and reschedules itself. The shared listener's onOpen marks the run finished, stops the schedule,
 * cancels and clears the other entries, stores the winner's weight and hands the socket to the
 * owner. Closed or failed sockets lead to checkAllFailed. start must sort the entries before the
 * first launch, because mRunnable indexes into entries.
 */
package vallania;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

import privaLia.Connection;

import android.os.Handler;
import android.os.Looper;

import ObneVel.ObneVel_2;

/**
 * Класс для запуска нескольких запросов один за другим,
 * выбираем "кто первый ответил"
 */
public class StaggeredUrlRunner extends AbstractUrlRunner {
    private Handler mHandler;


    private int nextIndex = 0;

    WebSocketListener listener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            // Only the first onOpen is acted on; opens from sockets that were not yet cancelled
            // return here.
            if (finished) return;

            finished = true; // Больше не запускаем задачи

            mHandler.removeCallbacks(mRunnable);

            for (int i = 0; i < entries.length; i++) {
                UrlEntry entry = entries[i];
                if (entry == null || entry.request == null) continue;
                if (entry.request == socket) {
                    winner = entry;
                    // The entry launched first (attempt 0) keeps its slot at 0. Any other winner
                    // gets attempt*3-1, so attempt 2 stores 5, which saveWeights then persists.
                    if (winner.attempt != 0) {
                        winner.weightHolder.setWeight(winner.attempt * 3 - 1);
                    }
                } else {
                    entry.request.cancel();
                    // Clearing the slot makes later callbacks and checkAllFailed skip the
                    // cancelled entries.
                    entries[i] = null;
                }
            }

            owner.saveWeights();

            // Errors from onSelected are ignored, so the owner is still told of the success.
            try {
                if (socket instanceof Connection) {
                    ((Connection) socket).onSelected();
                }
            } catch (Exception e) {

            }

            owner.onRunnerSuccess(StaggeredUrlRunner.this, (Connection) socket, response);

        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {

            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {

            checkAllFailed();
        }
    };

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (nextIndex > entries.length - 1)
                return;

            UrlEntry entry = entries[nextIndex];
            // attempt equals the array position, so it also records launch order.
            entry.attempt = nextIndex;
            entry.request = new Connection(entry.url, listener);

            if (nextIndex >= entries.length - 1)
                return;
            nextIndex++;
            // The delay grows with the position: entry 1 starts 2 s after entry 0, entry 2 3 s
            // after that, and entry 3 4 s after that. The last entry returns before posting, which
            // ends the chain.
            mHandler.postDelayed(this, (nextIndex + 1) * 1000L);
        }
    };

    StaggeredUrlRunner(UrlDispatcher owner) {
        super(owner);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    String getName() {
        return ObneVel_2.DallaRia(new byte[]{}, "");
    }

    @Override
    public void start() {
        super.start();
        // The first entry launches at once on the calling thread; later launches run on the main
        // looper.
        mRunnable.run();
    }
}
