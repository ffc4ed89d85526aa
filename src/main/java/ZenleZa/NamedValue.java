package ZenleZa;

import org.json.JSONException;
import org.json.JSONObject;

public class NamedValue extends JsonSerializable{

    String name;

    String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }


    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),name);
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),value);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return obj;
    }
}
