package reflect.model;

/**
 * Combines a classifier with annotations and declares no members of its own.
 */
public interface ReflectClass extends ReflectClassifier, ReflectAnnotated {
}
