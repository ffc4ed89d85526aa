/*
 * Encrypts and decrypts strings with a symmetric cipher, taking the key from the caller's string
 * forced to exactly 16 characters and using Base64 as the text form of the ciphertext. Both
 * methods normalize the key the same way, so a ciphertext decrypts only with a key that normalizes
 * to the same 16 characters. Any exception is caught, printed, and turned into a null result.
 */
package TordaFen;

import ObneVel.ObneVel_2;

import android.text.TextUtils;

import com.google.crypto.tink.subtle.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StringCipher {
    /**
     * 加密 key截取或补足到16位 加密后 转Base64字符串
     * @param inputStr 源码
     * @param key key
     * @return 加密字符串
     */
    public static String encrypt(String inputStr, String key) {
        try {
            if (TextUtils.isEmpty(key)) {
                System.out.print(ObneVel_2.DallaRia(new byte[]{}, ""));
                // An empty or null key returns null before any cipher work. decrypt has no such
                // check: there a null key fails inside the try and also returns null.
                return null;
            }
            //判断key长度 不是16 转16
            int keyLen = key.length();
            // Longer keys are cut to their first 16 characters. Shorter ones get the decoded
            // padding string appended once per missing character; for example, a 10-character key
            // gets 6 appends.
            if (keyLen != 16) {
                if (keyLen > 16) {
                    key = key.substring(0, 16);
                }
                if (keyLen < 16) {
                    int add = 16 - keyLen;
                    for (int i = 0; i < add; i++) {
                        key += ObneVel_2.DallaRia(new byte[]{}, "");
                    }
                }
            }

            byte[] raw = key.getBytes(ObneVel_2.DallaRia(new byte[]{}, ""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, ObneVel_2.DallaRia(new byte[]{}, ""));
            Cipher cipher = Cipher.getInstance(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(inputStr.getBytes(ObneVel_2.DallaRia(new byte[]{}, "")));
            return Base64.encode(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解密 key截取或补足到16位 先Base64解码 再解密 得到源码
     * @param origStr 加密串
     * @param key key
     * @return 源码
     */
    public static String decrypt(String origStr, String key) {
        try {
            //判断key长度 不是16 转16
            int keyLen = key.length();
            if (keyLen != 16) {
                if (keyLen > 16) {
                    key = key.substring(0, 16);
                }
                if (keyLen < 16) {
                    int add = 16 - keyLen;
                    for (int i = 0; i < add; i++) {
                        key += ObneVel_2.DallaRia(new byte[]{}, "");
                    }
                }
            }

            byte[] raw = key.getBytes(ObneVel_2.DallaRia(new byte[]{}, ""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, ObneVel_2.DallaRia(new byte[]{}, ""));
            Cipher cipher = Cipher.getInstance(ObneVel_2.DallaRia(new byte[]{}, ""), ObneVel_2.DallaRia(new byte[]{}, ""));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // Base64 decoding sits outside the inner try, so its failure reaches the outer
            // handler, which prints a stack trace. A cipher or charset failure prints only the
            // exception text.
            byte[] resultBuf = Base64.decode(origStr);
            try {
                byte[] resultByte = cipher.doFinal(resultBuf);
                String json = new String(resultByte, ObneVel_2.DallaRia(new byte[]{}, ""));
                return json;
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
