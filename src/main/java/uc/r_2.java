package uc;

/**
 * Thrown when encoded data can't be decoded; b holds the failure that caused it.
 */
public final class r_2 extends IllegalStateException {
    public Throwable b;

    public r_2(String message, int kind) {
        super(message);
    }
}
