/*
 * A one-receiver property that also exposes its setter, typed as ReflectProperty2.
 */
package reflect.model;

public interface ReflectMutableProperty1 extends ReflectProperty1, ReflectProperty {
    ReflectProperty2 getSetter();
}
