/*
 * Holds DEFAULT, a MapRegistry built from five EmptyMapping.INSTANCE references and false.
 */
package app.rx.source;

import collect.EmptyMapping;

public abstract class ConfigDefaults {

	public static final MapRegistry DEFAULT;

	static {
		EmptyMapping value;
		DEFAULT = new MapRegistry(value = EmptyMapping.INSTANCE, value, value, value, value, false);
	}
}
