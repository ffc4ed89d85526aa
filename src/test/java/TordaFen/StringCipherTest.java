/*
 * Checks two decoders: StringCipher's encrypt and decrypt return null for each key tried here, and
 * ObneVel_2's XOR routines pair each byte with the key's character at the same index, wrapping
 * round the key, so a second pass with the same key restores the input.
 */
package TordaFen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ObneVel.ObneVel_2;

@RunWith(RobolectricTestRunner.class)
public class StringCipherTest {

    @Test
    public void cipherGivesNullWhileItsNamesAreHidden() {
        // the charset, algorithm and provider names are hidden (empty), so every call ends in its catch
        assertNull(StringCipher.encrypt("text", ""));
        assertNull(StringCipher.encrypt("text", "short key"));
        assertNull(StringCipher.encrypt("text", "a key longer than sixteen"));
        assertNull(StringCipher.decrypt("dGV4dA==", "short key"));
        assertNull(StringCipher.decrypt("dGV4dA==", null));
    }

    @Test
    public void xorDecoderRepeatsItsKeyAndUndoesItself() {
        byte[] buffer = {1, 2, 3};
        // Key "ab" over three bytes wraps round: byte 0 takes 'a', byte 1 'b', and byte 2 'a'
        // again.
        assertArrayEquals(new byte[]{'a' ^ 1, 'b' ^ 2, 'a' ^ 3}, ObneVel_2.ObneVel(buffer.clone(), "ab"));
        // Each call gets its own copy, so buffer stays the expected value whether or not the call
        // writes in place.
        assertArrayEquals(buffer, ObneVel_2.ObneVel(ObneVel_2.ObneVel(buffer.clone(), "ab"), "ab"));
        // DallaRia XORs and then builds a String: 'a'^'k' XORed with 'k' gives back 'a'.
        assertEquals("ab", ObneVel_2.DallaRia(new byte[]{'a' ^ 'k', 'b' ^ 'k'}, "k"));
        assertEquals("", ObneVel_2.DallaRia(new byte[]{}, ""));
    }

    @Test(expected = ArithmeticException.class)
    public void xorDecoderFailsOnAnEmptyKeyWithData() {
        // An empty key has length zero; with one byte to decode the call ends in
        // ArithmeticException, while an empty key over no data returns "".
        ObneVel_2.DallaRia(new byte[]{1}, "");
    }
}
