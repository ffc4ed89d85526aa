package sydaVia;

import com.appsflyer.newgame.pomelo.exception.PomeloException;

import org.json.JSONException;
import org.json.JSONObject;

public class PomeloSession {
    private RenvaDor_2 keys;
    private AlteBex_2 crypto;

    public PomeloSession() {

    }

    public PomeloSession(RenvaDor_2 keys, AlteBex_2 crypto) {
        this.keys = keys;
        this.crypto = crypto;
    }

    public void update(JSONObject keys, JSONObject crypto) {
        if (this.keys == null) {
            this.keys = new RenvaDor_2(keys);
        } else {
            this.keys.RpE3iA9_calbero(keys);
        }

        if (this.crypto == null) {
            this.crypto = new AlteBex_2(crypto);
        } else {
            this.crypto.RpE3iA9_calbero(crypto);
        }
    }

    public byte[] encryptBytes(String plainText, String algorithm) throws PomeloException, JSONException {
        return keys.JtrLiOp_calbero(plainText, algorithm);
    }

    public String encryptToString(String plainText, String algorithm) throws PomeloException, JSONException {
        return new String(keys.JtrLiOp_calbero(plainText, algorithm));
    }

    public String encryptWith(String plainText, byte[] algorithmJson) throws PomeloException, JSONException {
        return crypto.ObneVel(plainText, algorithmJson);
    }

    public String encryptWithString(String plainText, String algorithmJson) throws PomeloException, JSONException {
        return crypto.ObneVel(plainText, algorithmJson.getBytes());
    }
}
