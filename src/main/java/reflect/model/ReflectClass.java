/*
 * Marker interface that joins KClassifier and KAnnotatedElement, with no members of its own.
 */
package reflect.model;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;

public interface ReflectClass extends KClassifier, KAnnotatedElement {
}
