package util.hex;

import app.util.SharedHelper;

import uc.r_2;

public abstract class HexUtil {
    public static final SharedHelper decoder = new SharedHelper();

    /**
     * Any failure while decoding, including a null str, is rethrown as r_2 with the original
     * exception stored in b.
     */
    public static byte[] decodeHex(String str) {
        try {
            return decoder.hexDecode(str.length(), str);
        } catch (Exception e) {
            r_2 exception = new r_2("exception decoding Hex string: " + e.getMessage(), 1);
            exception.b = e;
            throw exception;
        }
    }
}
