/*
 * An unchecked exception built from a message; the constructor leaves the public cause field null.
 */
package uc;

/**
 * Thrown when encoded data can't be decoded; cause holds the failure that caused it.
 */
public final class DecoderException extends IllegalStateException {
    public Throwable cause;

    public DecoderException(String message, int kind) {
        super(message);
    }
}
