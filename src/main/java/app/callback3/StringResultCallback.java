/*
 * A callback pair that reports either a string result or an error message.
 */
package app.callback3;

public interface StringResultCallback {
    void onSuccess(String str);

    void onError(String str);
}
