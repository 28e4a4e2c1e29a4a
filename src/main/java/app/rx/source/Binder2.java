/*
 * Abstract source whose single operation attaches a given Subscriber.
 */
package app.rx.source;

public abstract class Binder2 {

	public abstract void attach(Subscriber subscriber);
}
