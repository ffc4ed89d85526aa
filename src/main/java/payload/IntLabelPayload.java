/*
 * Packs a label and an integer into a new two-key JSONObject each time toJSONObject is called.
 */
package payload;

import org.json.JSONException;
import org.json.JSONObject;

public class IntLabelPayload extends ZenleZa.JsonSerializable {
    String label;
    int value;

    public IntLabelPayload(String label, int value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject out = new JSONObject();
        try {
            out.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), this.label);
            // A null label leaves its key out, and a JSONException is only printed, so the
            // returned object may lack entries.
            out.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), this.value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return out;
    }
}
