package privaLia;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import androidx.annotation.Nullable;

public class NetworkWaterfall extends Fetcher {
    private int successSeq = 0;
    private int successCount;
    private boolean finished;

    @Override
    String getName() {
        return Strings.Decoder.decode(new byte[]{}, "");
    }

    NetworkWaterfall(UrlManager host) {
        super(host);
    }

    @Override
    public void start() {
        super.start();
        for (Candidate item : candidates) {
            item.request = new Connection(item.url, loaderListener);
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
        if ((done && count <= 1) || count == 0) {
            finished = true;
            for (Candidate item : candidates) {
                if (item.rank != 0 && !(item.rank == candidates.length)) {
                    item.weight.setWeight(candidates.length * 2 - item.rank - successCount - 1);
                }
                if (item != selected) {
                    item.request.cancel();
                }
            }
            manager.save();
        }
    }

    WebSocketListener loaderListener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket loader, Response info) {
            for (int i = 0; i < candidates.length; ++i) {
                Candidate item = candidates[i];
                if (item != null && item.request != null && item.request == loader) {
                    successCount++;
                    item.rank = ++successSeq;
                    if (!done) {
                        done = true;
                        selected = item;
                        try {
                            Connection adLoader = (Connection)loader;
                            adLoader.onSelected();
                        } catch (Exception e) {
                        }
                        manager.onSuccess(NetworkWaterfall.this, (Connection) loader, info);
                    }
                }
            }
            updateState();
        }


        @Override
        public void onClosed(WebSocket loader, int code, String errorMsg) {
            updateState();
            checkDone();
        }

        @Override
        public void onFailure(WebSocket loader, Throwable e, @Nullable Response info){
            updateState();
            checkDone();
        }
    };
}
