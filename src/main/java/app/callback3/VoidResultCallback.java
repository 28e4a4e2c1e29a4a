/*
 * A callback pair that reports either success without a value or an error message.
 */
package app.callback3;

public interface VoidResultCallback {
    void onSuccess();

    void onError(String str);
}
