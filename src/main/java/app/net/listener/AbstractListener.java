/*
 * Adds empty onStart and onFinish hooks; subclasses still implement onFailure and onSuccess.
 */
package app.net.listener;

public abstract class AbstractListener implements Listener {

	public void onStart() {}

	public void onFinish() {}
}
