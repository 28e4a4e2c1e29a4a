/*
 * Callable property description that adds const and lateinit flags.
 */
package reflect.model;

public interface ReflectProperty extends ReflectCallable {
    boolean isConst();

    boolean isLateinit();
}
