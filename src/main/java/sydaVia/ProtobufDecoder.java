/*
 * Turns a route's protobuf bytes back into a JSON string, using the route's proto from the protos
 * object. decode resets the shared buf and pos, then decodeMessage reads tagged fields up to an
 * end offset. decodeValue reads one value by its declared type, and for a nested message type it
 * recurses with the end set by that message's length prefix. Repeated simple types are read as one
 * packed block, and every other repeated field is read once per key. Together these methods undo
 * ProtobufEncoder's layout.
 */
package sydaVia;

import com.appsflyer.newgame.pomelo.exception.PomeloException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

// Pomelo protobuf decoder: a route's bytes back to its JSON message, by the protos the server hands out.
public class ProtobufDecoder {
    private JSONObject protos;
    /**
     * buf and pos are instance state shared by every recursive call of one decode; each read moves
     * pos past the bytes it used.
     */
    private byte[] buf;
    private int pos;

    public ProtobufDecoder(JSONObject protos) {
        setProtos(protos);
    }

    public void setProtos(JSONObject protos) {
        this.protos = protos != null ? protos : new JSONObject();
    }

    public String decode(String route, byte[] data) throws PomeloException, JSONException {
        JSONObject proto = protos.optJSONObject(route);
        if (proto == null) {
            throw new PomeloException("no proto for " + route);
        }
        buf = data;
        pos = 0;
        // The whole buffer is the top message, so its end is data.length.
        return decodeMessage(proto, data.length).toString();
    }

    private JSONObject decodeMessage(JSONObject proto, int end) throws PomeloException, JSONException {
        JSONObject msg = new JSONObject();
        // end is an absolute offset into buf, not a length; nested calls pass the current pos plus
        // the prefixed length.
        while (pos < end) {
            // The key holds the tag above its low 3 wire-type bits, e.g. key 18 is tag 2 with wire
            // type 2; the wire type is dropped because the proto gives the type.
            int key = (int) readVarint();
            String name = tagName(proto, key >>> 3);
            JSONObject field = name != null ? proto.optJSONObject(name) : null;
            if (field == null) {
                throw new PomeloException("no field for tag " + (key >>> 3));
            }
            String type = field.getString("type");
            // Repeated values collect in one JSONArray under the field name, which is created on
            // the field's first key.
            if ("repeated".equals(field.optString("option"))) {
                JSONArray values = msg.optJSONArray(name);
                if (values == null) {
                    values = new JSONArray();
                    msg.put(name, values);
                }
                if (ProtobufEncoder.isSimple(type)) {
                    // Simple repeated types are packed: one length varint, then values back to
                    // back until packedEnd.
                    int packedEnd = (int) readVarint() + pos;
                    while (pos < packedEnd) {
                        values.put(decodeValue(proto, type));
                    }
                } else {
                    values.put(decodeValue(proto, type));
                }
            } else {
                // A second key for a non-repeated field overwrites the first value.
                msg.put(name, decodeValue(proto, type));
            }
        }
        return msg;
    }

    private Object decodeValue(JSONObject proto, String type) throws PomeloException, JSONException {
        switch (type) {
            case "uInt32":
            case "uInt64":
                return readVarint();
            case "int32":
            case "sInt32":
            case "sInt64":
                long n = readVarint();
                // Zigzag decoding, also used for int32: n=3 gives 1 ^ -1 = -2, and n=4 gives 2 ^ 0
                // = 2.
                return (n >>> 1) ^ -(n & 1);
            case "float":
                // wrap with an offset starts at pos, so getFloat reads the 4 little-endian bytes
                // there; pos is then advanced by hand.
                float f = ByteBuffer.wrap(buf, pos, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                pos += 4;
                return f;
            case "double":
                double d = ByteBuffer.wrap(buf, pos, 8).order(ByteOrder.LITTLE_ENDIAN).getDouble();
                pos += 8;
                return d;
            case "string":
                int length = (int) readVarint();
                String s = new String(buf, pos, length, StandardCharsets.UTF_8);
                pos += length;
                return s;
            default:
                // A nested type is looked up first in this proto's __messages and then as the
                // top-level "message <type>" key.
                JSONObject messages = proto.optJSONObject("__messages");
                JSONObject sub = messages != null ? messages.optJSONObject(type) : null;
                if (sub == null) {
                    sub = protos.optJSONObject("message " + type);
                }
                if (sub == null) {
                    throw new PomeloException("no message type " + type);
                }
                // decodeMessage leaves pos at subEnd, so reading continues in the enclosing
                // message.
                int subEnd = (int) readVarint() + pos;
                return decodeMessage(sub, subEnd);
        }
    }

    /**
     * Scans the keys in a line and skips the "__" entries that hold nested definitions; it returns
     * null when no field has the tag.
     */
    private static String tagName(JSONObject proto, int tag) {
        Iterator<String> names = proto.keys();
        while (names.hasNext()) {
            String name = names.next();
            JSONObject field = proto.optJSONObject(name);
            if (!name.startsWith("__") && field != null && field.optInt("tag", -1) == tag) {
                return name;
            }
        }
        return null;
    }

    /**
     * Reads base-128 groups with the low group first, e.g. bytes 0xAC 0x02 give 44 + (2 << 7) =
     * 300.
     */
    private long readVarint() {
        long result = 0;
        int shift = 0;
        int b;
        do {
            b = buf[pos++] & 0xff;
            result |= (long) (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return result;
    }
}
