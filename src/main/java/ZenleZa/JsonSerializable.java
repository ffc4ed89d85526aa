package ZenleZa;

import org.json.JSONObject;

public abstract class JsonSerializable {

    public abstract JSONObject toJSONObject();
}
