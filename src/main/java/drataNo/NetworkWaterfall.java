package drataNo;

import I02mKvX_calbero.BaseLoader;
import I02mKvX_calbero.LoadInfo;
import I02mKvX_calbero.LoaderListener;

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
            item.loader = new AdLoader(item.url, loaderListener);
        }
    }

    private void updateState() {
        if (finished) {
            return;
        }
        int count = 0;
        for (Item item : items) {
            if (item.loader.getState() == AdLoader.State.LOADED) {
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

    LoaderListener loaderListener = new LoaderListener() {

        @Override
        public void onLoaded(BaseLoader loader, LoadInfo info) {
            for (int i = 0; i < items.length; ++i) {
                Item item = items[i];
                if (item != null && item.loader != null && item.loader == loader) {
                    successCount++;
                    item.rank = ++successSeq;
                    if (!hasWinner) {
                        hasWinner = true;
                        winner = item;
                        try {
                            AdLoader adLoader = (AdLoader)loader;
                            adLoader.start();
                        } catch (Exception e) {
                        }
                        listener.onWinner(NetworkWaterfall.this, (AdLoader) loader, info);
                    }
                }
            }
            updateState();
        }


        @Override
        public void onError(BaseLoader loader, int code, String errorMsg) {
            updateState();
            notifyResult();
        }

        @Override
        public void onLoadFailed(BaseLoader loader, Throwable e, @Nullable LoadInfo info){
            updateState();
            notifyResult();
        }
    };
}
