/*
 * Callback pair that gets an HttpResult on failure or on success.
 */
package app.net.listener;

import http.HttpResult;

public interface Listener {

	void onFailure(HttpResult exception);

	void onSuccess(HttpResult body);
}
