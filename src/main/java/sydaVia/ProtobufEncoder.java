/*
 * Turns a route's JSON message string into protobuf bytes, using the route's proto of fields with
 * type, tag and optional "repeated" option. encode parses the message, and encodeMessage writes a
 * key and a value for each known field in the JSON object's key order. encodeValue writes one
 * value by type. A nested message is encoded into its own buffer so that its length prefix can go
 * first. findMessage, isSimple and wireType decide the layout, and ProtobufDecoder shares isSimple
 * to read the same layout back.
 */
package sydaVia;

import com.appsflyer.newgame.pomelo.exception.PomeloException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

// Pomelo protobuf encoder: a route's JSON message to bytes, by the protos the server hands out
// ({route: {field: {option, type, tag}, __messages: {...}}}).
public class ProtobufEncoder {
    /**
     * Maps each route to its proto; setProtos swaps a null for an empty object, so an unknown
     * route gives "no proto" rather than a null dereference.
     */
    private JSONObject protos;

    public ProtobufEncoder(JSONObject protos) {
        setProtos(protos);
    }

    public void setProtos(JSONObject protos) {
        this.protos = protos != null ? protos : new JSONObject();
    }

    public byte[] encode(String route, String msg) throws PomeloException, JSONException {
        JSONObject proto = protos.optJSONObject(route);
        if (proto == null) {
            throw new PomeloException("no proto for " + route);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        encodeMessage(out, proto, new JSONObject(msg));
        return out.toByteArray();
    }

    private void encodeMessage(ByteArrayOutputStream out, JSONObject proto, JSONObject msg) throws PomeloException, JSONException {
        Iterator<String> names = msg.keys();
        while (names.hasNext()) {
            String name = names.next();
            JSONObject field = proto.optJSONObject(name);
            // Fields missing from the proto and "__" keys are skipped without error, while the
            // decoder throws on an unknown tag.
            if (field == null || name.startsWith("__")) {
                continue;
            }
            String type = field.getString("type");
            int tag = field.getInt("tag");
            if ("repeated".equals(field.optString("option"))) {
                // getJSONArray throws a JSONException if a repeated field's value is not an array.
                JSONArray values = msg.getJSONArray(name);
                if (isSimple(type)) {
                    ByteArrayOutputStream packed = new ByteArrayOutputStream();
                    for (int i = 0; i < values.length(); i++) {
                        encodeValue(packed, proto, type, values.get(i));
                    }
                    // Packed block key with wire type 2, e.g. tag 3 gives (3 << 3) | 2 = 26; an
                    // empty array still writes the key and a zero length.
                    writeVarint(out, (tag << 3) | 2);
                    writeVarint(out, packed.size());
                    out.write(packed.toByteArray(), 0, packed.size());
                } else {
                    for (int i = 0; i < values.length(); i++) {
                        // Strings and messages are not packed, so each element gets its own key
                        // with wire type 2.
                        writeVarint(out, (tag << 3) | wireType(type));
                        encodeValue(out, proto, type, values.get(i));
                    }
                }
            } else {
                writeVarint(out, (tag << 3) | wireType(type));
                encodeValue(out, proto, type, msg.get(name));
            }
        }
    }

    private void encodeValue(ByteArrayOutputStream out, JSONObject proto, String type, Object value) throws PomeloException, JSONException {
        switch (type) {
            case "uInt32":
            case "uInt64":
                // The value must be a Number, or the cast throws ClassCastException.
                writeVarint(out, ((Number) value).longValue());
                break;
            case "int32":
            case "sInt32":
            case "sInt64":
                long n = ((Number) value).longValue();
                // Zigzag encoding, used for int32 too, maps small negatives to small varints: -2
                // gives -4 ^ -1 = 3, and 2 gives 4 ^ 0 = 4.
                writeVarint(out, (n << 1) ^ (n >> 63));
                break;
            case "float":
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(((Number) value).floatValue()).array(), 0, 4);
                break;
            case "double":
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(((Number) value).doubleValue()).array(), 0, 8);
                break;
            case "string":
                // String.valueOf writes a non-string value as its text form.
                byte[] bytes = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
                writeVarint(out, bytes.length);
                out.write(bytes, 0, bytes.length);
                break;
            default:
                JSONObject sub = findMessage(proto, type);
                if (sub == null) {
                    throw new PomeloException("no message type " + type);
                }
                // The sub-message is built in its own buffer first, because its byte length must
                // be written before it.
                ByteArrayOutputStream inner = new ByteArrayOutputStream();
                encodeMessage(inner, sub, (JSONObject) value);
                writeVarint(out, inner.size());
                out.write(inner.toByteArray(), 0, inner.size());
        }
    }

    /**
     * Uses the same lookup order as the decoder: this proto's __messages first, then the top-level
     * "message <type>".
     */
    private JSONObject findMessage(JSONObject proto, String type) {
        JSONObject messages = proto.optJSONObject("__messages");
        JSONObject sub = messages != null ? messages.optJSONObject(type) : null;
        return sub != null ? sub : protos.optJSONObject("message " + type);
    }

    /**
     * These types are packed when repeated; "string" and message types are not.
     */
    static boolean isSimple(String type) {
        return type.equals("uInt32") || type.equals("sInt32") || type.equals("int32") || type.equals("uInt64")
                || type.equals("sInt64") || type.equals("float") || type.equals("double");
    }

    /**
     * The protobuf wire types are 0 for varint, 1 for 64-bit, 5 for 32-bit and 2 for
     * length-delimited, which covers strings and messages.
     */
    static int wireType(String type) {
        switch (type) {
            case "uInt32": case "uInt64": case "sInt32": case "sInt64": case "int32":
                return 0;
            case "double":
                return 1;
            case "float":
                return 5;
            default:
                return 2;
        }
    }

    /**
     * Writes 7 bits per byte with the low group first and the high bit set while more remain, e.g.
     * 300 gives 0xAC 0x02; the unsigned shift makes a negative long take ten bytes.
     */
    private static void writeVarint(ByteArrayOutputStream out, long value) {
        do {
            int b = (int) (value & 0x7f);
            value >>>= 7;
            out.write(value != 0 ? b | 0x80 : b);
        } while (value != 0);
    }
}
