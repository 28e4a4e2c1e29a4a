/*
 * Callback contract reporting ad initialization success, or finishing with an integer code.
 */
package ads;

public interface AdInitListener {

    void onInitSuccess();

    void onFinish(int code);

}
