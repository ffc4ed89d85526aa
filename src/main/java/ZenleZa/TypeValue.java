package ZenleZa;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeValue extends JsonSerializable {
    String type;

    String value;

    public TypeValue(String type, String value) {
        this.type = type;
        this.value = value;
    }


    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),type);
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),value);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return obj;
    }
}
