package drataNo;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import privaLia.RpE3iA9_calbero_2;

import androidx.annotation.Nullable;

public class NetworkWaterfall extends Waterfall {
    private int successSeq = 0;
    private int successCount;
    private boolean finished;

    @Override
    String getName() {
        return Strings.Decoder.decode(new byte[]{}, "");
    }

    NetworkWaterfall(WaterfallHost host) {
        super(host);
    }

    @Override
    public void start() {
        super.start();
        for (Item item : items) {
            item.loader = new RpE3iA9_calbero_2(item.url, loaderListener);
        }
    }

    private void updateState() {
        if (finished) {
            return;
        }
        int count = 0;
        for (Item item : items) {
            if (item.loader.vnnaomV_calbero() == RpE3iA9_calbero_2.ObneVel_2.CONNECTING) {
                count++;
            }
        }
        if ((hasWinner && count <= 1) || count == 0) {
            finished = true;
            for (Item item : items) {
                if (item.rank != 0 && !(item.rank == items.length)) {
                    item.reporter.setPosition(items.length * 2 - item.rank - successCount - 1);
                }
                if (item != winner) {
                    item.loader.cancel();
                }
            }
            listener.onFinished();
        }
    }

    WebSocketListener loaderListener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket loader, Response info) {
            for (int i = 0; i < items.length; ++i) {
                Item item = items[i];
                if (item != null && item.loader != null && item.loader == loader) {
                    successCount++;
                    item.rank = ++successSeq;
                    if (!hasWinner) {
                        hasWinner = true;
                        winner = item;
                        try {
                            RpE3iA9_calbero_2 adLoader = (RpE3iA9_calbero_2)loader;
                            adLoader.DaLbtTl_calbero();
                        } catch (Exception e) {
                        }
                        listener.onWinner(NetworkWaterfall.this, (RpE3iA9_calbero_2) loader, info);
                    }
                }
            }
            updateState();
        }


        @Override
        public void onClosed(WebSocket loader, int code, String errorMsg) {
            updateState();
            notifyResult();
        }

        @Override
        public void onFailure(WebSocket loader, Throwable e, @Nullable Response info){
            updateState();
            notifyResult();
        }
    };
}
