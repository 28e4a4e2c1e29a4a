package reflect.model;

import kotlin.jvm.functions.Function2;

/**
 * Setter view that is also invocable as a two-argument function.
 */
public interface ReflectProperty2 extends ReflectSetter, Function2 {
}
