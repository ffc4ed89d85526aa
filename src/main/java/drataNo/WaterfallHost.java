package drataNo;

import okhttp3.Response;

import privaLia.RpE3iA9_calbero_2;

// Runs a waterfall: gives the URLs to race, takes each URL's position, hears the winner and the end.
public interface WaterfallHost {
    String[] getUrls();

    void setPosition(String url, int position);

    void onWinner(Waterfall waterfall, RpE3iA9_calbero_2 loader, Response info);

    void onFinished();

    void onFailure(Waterfall waterfall);
}
