// Stand-in for the app's repackaged Glide 4 entry: with(context).load(model)
// .into(imageView) shows a local image, an android.resource, file or content URI or a file path, in the ImageView;
// it fetches nothing from the network: a remote model leaves the view as it is and is logged.
package com.appsflyer.glide;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;

public final class Glide {
    private static final String TAG = "Glide";

    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public static final class RequestManager {
        public RequestBuilder load(String model) {
            return new RequestBuilder(model);
        }
    }

    public static final class RequestBuilder {
        private final String model;

        RequestBuilder(String model) {
            this.model = model;
        }

        public void into(ImageView view) {
            Uri uri = Uri.parse(model);
            String scheme = uri.getScheme();
            if (scheme == null) {
                uri = Uri.fromFile(new File(model));
            } else if (!scheme.equals("android.resource") && !scheme.equals("file") && !scheme.equals("content")) {
                Log.i(TAG, "not fetched: " + model);
                return;
            }
            view.setImageURI(uri);
            Log.i(TAG, "loaded " + model + (view.getDrawable() == null ? " (nothing)" : ""));
        }
    }
}
