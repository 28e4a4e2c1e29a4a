package reflect.model;

import java.util.List;
import java.util.Map;

/**
 * Common view of reflected functions and properties: signature, modifiers and invocation.
 */
public interface ReflectCallable extends ReflectAnnotated {
    List getParameters();

    ReflectType getReturnType();

    List getTypeParameters();

    ReflectVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();

    String getName();

    /**
     * call takes positional arguments; callBy takes them as a map.
     */
    Object call(Object... args);

    Object callBy(Map args);
}
