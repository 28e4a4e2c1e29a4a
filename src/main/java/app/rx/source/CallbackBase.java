package app.rx.source;

/**
 * The common type of a module's contextual entries: a fixed serializer (SerializerKey) or a
 * function of the type arguments (FunctionCallback).
 */
public abstract class CallbackBase {
}
