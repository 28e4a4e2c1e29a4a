/*
 * A callable that is also a Kotlin Function. It adds function modifier flags and redeclares
 * isSuspend.
 */
package reflect.model;

import kotlin.Function;

public interface ReflectFunction extends ReflectCallable, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override // reflect.model.ReflectCallable
    boolean isSuspend();
}
