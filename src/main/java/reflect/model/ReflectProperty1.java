/*
 * A property read through one receiver and usable as Function1. It exposes the value, the delegate
 * and the getter function.
 */
package reflect.model;

import kotlin.jvm.functions.Function1;

public interface ReflectProperty1 extends ReflectProperty, Function1 {
    Object get(Object receiver);

    Object getDelegate(Object receiver);

    ReflectFunction1 getGetter();
}
