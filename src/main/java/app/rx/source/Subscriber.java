/*
 * Receives registrations keyed by ReflectClass. Three methods take one class and a Function1.
 * zipWith takes two classes and a KSerializer, and concatWith takes one class and a KSerializer.
 */
package app.rx.source;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

import reflect.model.ReflectClass;

public interface Subscriber {

	void subscribe(ReflectClass reflectClass, Function1 function1);

	void subscribeOn(ReflectClass value, Function1 callback);

	void zipWith(ReflectClass paramType1, ReflectClass paramType2, KSerializer combiner);

	void flatMapTo(ReflectClass targetType, Function1 mapper);

	void concatWith(ReflectClass otherType, KSerializer zipper);
}
