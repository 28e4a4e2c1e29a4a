/*
 * Holds the one charset constant, and the private constructor stops instances from being made.
 */
package textio;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of the cache's text files: LineReader takes no other.
 */
public final class Util {

    public static final Charset CHARSET = StandardCharsets.US_ASCII;

    private Util() {
    }
}
