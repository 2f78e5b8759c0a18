/*
 * Describes a type use by its classifier, its type-argument projections and whether it is marked
 * nullable.
 */
package reflect;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KTypeProjection;

import java.util.List;

public interface Type extends KAnnotatedElement {

    KClassifier getClassifier();

    List<KTypeProjection> getArguments();

    boolean isMarkedNullable();
}
