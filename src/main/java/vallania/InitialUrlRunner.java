package vallania;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import privaLia.Connection;

// First-run runner of the URL race (twin of privaLia.NetworkWaterfall): no weights to go by yet, so every
// URL opens at once; the first to open wins and gets the top weight, the others are cancelled.
public class InitialUrlRunner extends AbstractUrlRunner {

    WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            if (finished) return;
            finished = true;
            for (int i = 0; i < entries.length; i++) {
                UrlEntry entry = entries[i];
                if (entry == null || entry.request == null) continue;
                if (entry.request == socket) {
                    winner = entry;
                    winner.weightHolder.setWeight(entries.length);
                } else {
                    entry.request.cancel();
                    entries[i] = null;
                }
            }
            owner.saveWeights();
            ((Connection) socket).onSelected();
            owner.onRunnerSuccess(InitialUrlRunner.this, (Connection) socket, response);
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

    InitialUrlRunner(UrlDispatcher owner) {
        super(owner);
    }

    @Override
    String getName() {
        return "initial";
    }

    @Override
    public void start() {
        super.start();
        for (int i = 0; i < entries.length; i++) {
            entries[i].attempt = i;
            entries[i].request = new Connection(entries[i].url, listener);
        }
    }
}
