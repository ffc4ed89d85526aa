package ZenleZa;

import org.json.JSONObject;

public class NamedObject extends JsonSerializable {

    String name;

    JSONObject json = null;
    public NamedObject(String name,  JSONObject json) {
        this.name = name;
        this.json = json;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),name);
            if (json != null){
                obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),json);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return obj;
    }
}
