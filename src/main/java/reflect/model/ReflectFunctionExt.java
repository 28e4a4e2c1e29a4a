/*
 * Extends ReflectFunction without adding members and serves as the base of ReflectFunction1.
 */
package reflect.model;

public interface ReflectFunctionExt extends ReflectFunction {
}
