/*
 * Gson model for a plan response in which Holder wraps a Settings with an enabled flag, an Offer
 * list and numeric tuning values. Settings.merge overlays another Settings and uses sentinel
 * defaults to tell which incoming fields were set. Offer checks its expiry against time.Clock and
 * compares by id.
 */
package model;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Plan extends network.BaseResponse<Plan.Holder> {
    public class Holder {
        @SerializedName("")
        public Settings settings;
    }

    public class Settings {
        @SerializedName("")
        public boolean enabled;
        @SerializedName("")
        public List<Offer> offers;
        /**
         * For merge, MIN_VALUE here and 0.0f for weight mean unset, as does any negative ratio,
         * and such incoming values never override.
         */
        @SerializedName("")
        public int priority = Integer.MIN_VALUE;
        @SerializedName("")
        public float weight = 0.0f;
        @SerializedName("")
        public String code;
        @SerializedName("")
        public float ratio = -1.0f;

        // Takes over the values set in the other settings; the enabled flag is read from the JSON when one is given.
        public void merge(Settings settings, JSONObject object) {
            List<Offer> list = settings.offers;
            if (list != null) {
                this.offers = list;
            }
            int priority = settings.priority;
            if (priority != Integer.MIN_VALUE) {
                this.priority = priority;
            }
            float weight = settings.weight;
            if (weight != 0.0f) {
                this.weight = weight;
            }
            if (object != null) {
                try {
                    // When JSON is given, it alone decides enabled. A missing or non-boolean key
                    // throws JSONException, which is printed and leaves enabled as it was.
                    boolean enabled = object.getBoolean(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""));
                    if (enabled != this.enabled) {
                        this.enabled = enabled;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (!this.enabled && settings.enabled != this.enabled) {
                this.enabled = settings.enabled;
            }
            float ratio = settings.ratio;
            if (ratio >= 0.0f) {
                this.ratio = ratio;
            }
        }
    }

    public class Offer {
        @SerializedName("")
        public String id;
        @SerializedName("")
        public String name;
        @SerializedName("")
        public String code;
        @SerializedName("")
        public int durationSeconds;
        @SerializedName("")
        public int count;

        // Zero means the offer never expires.
        public boolean isValid() {
            if (this.durationSeconds == 0) {
                return true;
            }
            // durationSeconds is read as an absolute time in epoch seconds, so 2000 means valid
            // while the clock is below 2000000 ms. The long cast stops the product from
            // overflowing int.
            return ((long) this.durationSeconds) * 1000 > time.Clock.getInstance().currentTimeMillis();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            // Only id counts, so a null id equals another null id and hashes to 0.
            return TextUtils.equals(((Offer) obj).id, this.id);
        }

        @Override
        public int hashCode() {
            String str = this.id;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }
    }
}
