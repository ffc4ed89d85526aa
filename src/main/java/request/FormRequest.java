package request;

import java.util.Map;

// A form or an email for an item, sent to the game server (manager.ItemManager.submitForm/submitEmail).
public class FormRequest extends KuDvdTK_calbero.ServerRequest {
    public Data data = new Data();

    public static class Data {
        public String email;
        public String type;
        public int targetId;
        public Map<String, String> form;
        public int status;
        public String remark;
    }
}
