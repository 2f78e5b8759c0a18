/*
 * Names a generic type parameter and lists its upper-bound types.
 */
package reflect;

import kotlin.reflect.KClassifier;

import java.util.List;

public interface TypeParameter extends KClassifier {

    String getName();

    List<Type> getUpperBounds();
}
