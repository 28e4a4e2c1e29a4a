/*
 * Joins ReflectFunctionExt with the one-argument Function1 and declares nothing new.
 */
package reflect.model;

import kotlin.jvm.functions.Function1;

public interface ReflectFunction1 extends ReflectFunctionExt, Function1 {
}
