/*
 * Annotated element that describes a callable through Kotlin reflection types. It exposes
 * parameters, return type, type parameters, visibility, modifier flags and name, and it can be
 * invoked positionally with call or with a parameter map through callBy.
 */
package reflect.model;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

public interface ReflectCallable extends KAnnotatedElement {
    List getParameters();

    KType getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();

    String getName();

    Object call(Object... args);

    Object callBy(Map args);
}
