package privaLia;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

// First-run runner of the URL race: no weights to go by yet, so every URL opens at once; the
// first to open wins and gets the top weight, the others are cancelled.
public class AlteBex_2 extends Fetcher {

    WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket request, Response response) {
            if (done) {
                return;
            }
            done = true;
            for (int i = 0; i < candidates.length; ++i) {
                Candidate candidate = candidates[i];
                if (candidate == null || candidate.request == null) {
                    continue;
                }
                if (candidate.request == request) {
                    selected = candidate;
                    candidate.weight.setWeight(candidates.length);
                } else {
                    candidate.request.cancel();
                    candidates[i] = null;
                }
            }
            manager.save();
            ((RpE3iA9_calbero_2) request).DaLbtTl_calbero();
            manager.onSuccess(AlteBex_2.this, (RpE3iA9_calbero_2) request, response);
        }

        @Override
        public void onClosed(WebSocket request, int code, String reason) {
            checkDone();
        }

        @Override
        public void onFailure(WebSocket request, Throwable t, Response response) {
            checkDone();
        }
    };

    AlteBex_2(UrlManager manager) {
        super(manager);
    }

    @Override
    String getName() {
        return ObneVel.ObneVel_2.DallaRia(new byte[]{}, "");
    }

    @Override
    public void start() {
        super.start();
        for (int i = 0; i < candidates.length; ++i) {
            candidates[i].index = i;
            candidates[i].request = new RpE3iA9_calbero_2(candidates[i].url, listener);
        }
    }
}
