/*
 * Setter of a mutable property, also usable as a two-argument Function2.
 */
package reflect.model;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KMutableProperty;

public interface ReflectProperty2 extends KMutableProperty.Setter, Function2 {
}
