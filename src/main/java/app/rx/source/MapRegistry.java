/*
 * Every field is final and is assigned the reference passed in, so the constructor copies no map;
 * a map can still change through another reference to it. The raw Map types leave keys and values
 * unchecked, so readers must cast what they get.
 */
package app.rx.source;

import java.util.Map;

/**
 * A module's registered serializers: contextual ones by class, polymorphic ones by base class
 * (by subclass, default serializer, by name, default deserializer), and whether a contextual key
 * is an interface.
 */
public final class MapRegistry {

	public final Map contextualByClass;
	public final Map polymorphicByBase;
	public final Map defaultSerializerByBase;
	public final Map polymorphicByName;
	public final Map defaultDeserializerByBase;
	public final boolean hasInterfaceContextual;

	public MapRegistry(Map contextualByClass, Map polymorphicByBase, Map defaultSerializerByBase, Map polymorphicByName, Map defaultDeserializerByBase, boolean hasInterfaceContextual) {
		this.contextualByClass = contextualByClass;
		this.polymorphicByBase = polymorphicByBase;
		this.defaultSerializerByBase = defaultSerializerByBase;
		this.polymorphicByName = polymorphicByName;
		this.defaultDeserializerByBase = defaultDeserializerByBase;
		this.hasInterfaceContextual = hasInterfaceContextual;
	}
}
