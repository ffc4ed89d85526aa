/*
 * Packs a type and a target string into a new two-key JSONObject on each toJSONObject call.
 */
package payload;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeTargetPayload extends ZenleZa.JsonSerializable {
    String type;
    String target;

    public TypeTargetPayload(String type, String target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject out = new JSONObject();
        try {
            out.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), this.type);
            // JSONObject.put with a null value removes the key, so a null type or target is left
            // out. Any JSONException is only printed and the object is still returned.
            out.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""), this.target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return out;
    }
}
