package drataNo;

import privaLia.RpE3iA9_calbero_2;

// Base of a race over the host's URLs (as privaLia.Fetcher): one item per URL, in the host's order.
public abstract class Waterfall {
    protected Item[] items;
    protected boolean hasWinner = false;
    final protected WaterfallHost listener;
    Item winner;

    Waterfall(WaterfallHost host) {
        this.listener = host;
    }

    abstract String getName();

    public void start() {
        String[] urls = listener.getUrls();
        items = new Item[urls.length];
        for (int i = 0; i < urls.length; ++i) {
            final Item item = new Item();
            item.url = urls[i];
            item.reporter = position -> listener.setPosition(item.url, position);
            items[i] = item;
        }
    }

    // Tells the host once every item's loader has failed and none won.
    protected void notifyResult() {
        if (hasWinner) {
            return;
        }
        for (Item item : items) {
            if (item.loader == null
                    || (item.loader.vnnaomV_calbero() != RpE3iA9_calbero_2.ObneVel_2.LsCQk9y_calbero
                    && item.loader.vnnaomV_calbero() != RpE3iA9_calbero_2.ObneVel_2.L6TXRW1_calbero)) {
                return;
            }
        }
        listener.onFailure(this);
    }

    interface Reporter {
        void setPosition(int position);
    }

    class Item {
        String url;
        RpE3iA9_calbero_2 loader;
        int rank;
        Reporter reporter;
    }
}
