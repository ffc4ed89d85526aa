/*
 * Packs a name and a string value into a new two-key JSONObject on each toJSONObject call.
 */
package payload;

import org.json.JSONException;
import org.json.JSONObject;

public class NameValuePayload extends ZenleZa.JsonSerializable {
    String name;
    String value;

    public NameValuePayload(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject out = new JSONObject();
        try {
            out.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), this.name);
            // JSONObject.put with a null value removes the key, so a null name or value is simply
            // absent. Any JSONException is printed and the object is still returned.
            out.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), this.value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return out;
    }
}
