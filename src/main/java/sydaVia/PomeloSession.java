/*
 * Pairs a protobuf encoder for outgoing client messages with a decoder for incoming server
 * messages, both keyed by route. update installs new protocol definitions and creates either side
 * on first use. When the no-argument constructor is used, update must run before encode or decode,
 * since both fields start null.
 */
package sydaVia;

import com.appsflyer.newgame.pomelo.exception.PomeloException;

import org.json.JSONException;
import org.json.JSONObject;

public class PomeloSession {
    private ProtobufEncoder encoder;
    private ProtobufDecoder decoder;

    public PomeloSession() {

    }

    public PomeloSession(ProtobufEncoder encoder, ProtobufDecoder decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    /**
     * Existing codecs get new protos in place rather than being replaced, so objects passed in
     * through the constructor stay in use.
     */
    public void update(JSONObject clientProtos, JSONObject serverProtos) {
        if (this.encoder == null) {
            this.encoder = new ProtobufEncoder(clientProtos);
        } else {
            this.encoder.setProtos(clientProtos);
        }

        if (this.decoder == null) {
            this.decoder = new ProtobufDecoder(serverProtos);
        } else {
            this.decoder.setProtos(serverProtos);
        }
    }

    public byte[] encode(String route, String msg) throws PomeloException, JSONException {
        return encoder.encode(route, msg);
    }

    public String encodeToString(String route, String msg) throws PomeloException, JSONException {
        // Turns the encoded bytes into text with the platform default charset.
        return new String(encoder.encode(route, msg));
    }

    public String decode(String route, byte[] data) throws PomeloException, JSONException {
        return decoder.decode(route, data);
    }

    public String decodeString(String route, String data) throws PomeloException, JSONException {
        // Converts the text back to bytes with the platform default charset, the same way
        // encodeToString built it.
        return decoder.decode(route, data.getBytes());
    }
}
