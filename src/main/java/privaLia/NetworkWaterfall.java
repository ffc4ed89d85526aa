/*
 * Opens a WebSocket to every candidate URL at once and keeps the first one to open. That
 * connection is passed to the manager through onSuccess. Once nothing is left connecting, or a
 * winner exists and at most one attempt is still pending, each candidate's opening order becomes a
 * weight, the losers are cancelled and the manager saves.
 */
package privaLia;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import androidx.annotation.Nullable;

public class NetworkWaterfall extends Fetcher {
    /**
     * Counts opens in order, so the first socket to open gets rank 1; rank 0 means a candidate
     * never opened.
     */
    private int successSeq = 0;
    private int successCount;
    /**
     * Makes the final pass run at most once.
     */
    private boolean finished;

    @Override
    String getName() {
        return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    }

    NetworkWaterfall(UrlManager manager) {
        super(manager);
    }

    @Override
    public void start() {
        super.start();
        for (Candidate item : candidates) {
            // All connections share one listener and are matched back to their candidate by
            // identity.
            item.request = new Connection(item.url, listener);
        }
    }

    private void updateState() {
        if (finished) {
            return;
        }
        int count = 0;
        for (Candidate item : candidates) {
            if (item.request.getState() == Connection.State.CONNECTING) {
                count++;
            }
        }
        // Example: with one still connecting and a winner already chosen, it finishes without
        // waiting for that one.
        if ((done && count <= 1) || count == 0) {
            finished = true;
            for (Candidate item : candidates) {
                if (item.rank != 0 && !(item.rank == candidates.length)) {
                    // With 4 candidates and 2 opens, rank 1 gets 8-1-2-1=4 and rank 2 gets 3;
                    // ranks 0 and 4 keep their weight.
                    item.weight.setWeight(candidates.length * 2 - item.rank - successCount - 1);
                }
                // The selected connection is the only one left open.
                if (item != selected) {
                    item.request.cancel();
                }
            }
            manager.save();
        }
    }

    WebSocketListener listener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            for (int i = 0; i < candidates.length; ++i) {
                Candidate item = candidates[i];
                if (item != null && item.request != null && item.request == socket) {
                    successCount++;
                    item.rank = ++successSeq;
                    // Only the first open wins; later opens just get a rank.
                    if (!done) {
                        done = true;
                        selected = item;
                        try {
                            ((Connection) socket).onSelected();
                        } catch (Exception e) {
                        }
                        manager.onSuccess(NetworkWaterfall.this, (Connection) socket, response);
                    }
                }
            }
            updateState();
        }


        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            updateState();
            // Runs after updateState so any weights and cancellations are already applied.
            checkDone();
        }

        @Override
        public void onFailure(WebSocket socket, Throwable e, @Nullable Response response){
            updateState();
            checkDone();
        }
    };
}
