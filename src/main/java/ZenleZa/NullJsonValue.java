package ZenleZa;

import org.json.JSONObject;

public class NullJsonValue extends JsonSerializable{

    @Override
    public JSONObject toJSONObject() {
        return null;
    }
}
