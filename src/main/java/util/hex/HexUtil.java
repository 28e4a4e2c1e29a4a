package util.hex;

import app.util.SharedHelper;

import uc.DecoderException;

public abstract class HexUtil {
    public static final SharedHelper decoder = new SharedHelper();

    /**
     * Any failure while decoding, including a null str, is rethrown as DecoderException with the
     * original exception stored in cause.
     */
    public static byte[] decodeHex(String str) {
        try {
            return decoder.hexDecode(str.length(), str);
        } catch (Exception e) {
            DecoderException exception = new DecoderException("exception decoding Hex string: " + e.getMessage(), 1);
            exception.cause = e;
            throw exception;
        }
    }
}
