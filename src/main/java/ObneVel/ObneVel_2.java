package ObneVel;

public class ObneVel_2 {

    // XORs the buffer in place with the repeating key and returns it
    public static byte[] ObneVel(byte[] buffer, String key) {
        int bufferLength = buffer.length;
        int keyLength = key.length();

        for (int i = 0; i < bufferLength; i++) {
            buffer[i] ^= key.charAt(i % keyLength);
        }

        return buffer;
    }
    // XORs the buffer in place with the repeating key and decodes it with the default charset
    public static String DallaRia(byte[] buffer, String key) {
        int bufferLength = buffer.length;
        int keyLength = key.length();

        for (int i = 0; i < bufferLength; i++) {
            buffer[i] ^= key.charAt(i % keyLength);
        }

        return new String(buffer);
    }
}
