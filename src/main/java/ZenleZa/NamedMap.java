package ZenleZa;

import java.util.Map;

import org.json.JSONObject;

public class NamedMap extends JsonSerializable{

    String name;

    Map<String,Object> values = null;


    public NamedMap(String name,  Map<String,Object> values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),name);
            if (values != null){
                JSONObject subObj = new JSONObject();
                for (Map.Entry<String,Object> entry:values.entrySet()){
                    try {
                        subObj.put(entry.getKey(),entry.getValue());
                    }catch (Exception ee){
                        ee.printStackTrace();
                    }
                }
                obj.put(ObneVel.ObneVel_2.DallaRia(new byte[]{}, ""),subObj);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return obj;
    }



}
