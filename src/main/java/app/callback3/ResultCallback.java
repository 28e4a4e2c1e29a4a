/*
 * A callback pair that reports either a finished result object or an error message.
 */
package app.callback3;

public interface ResultCallback {
    void onFinish(Object obj);

    void onError(String str);
}
