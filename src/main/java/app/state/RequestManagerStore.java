/*
 * Holds one raw public HashMap, which is null until a caller assigns it.
 */
package app.state;

import java.util.HashMap;

/**
 * The request managers handed out so far, keyed by their activity's lifecycle.
 */
public final class RequestManagerStore {
    public HashMap map;
}
