package reflect;

import java.util.List;

public interface Type extends Annotated {

    /**
     * The classifier and its argument projections; isMarkedNullable covers declared nullability.
     */
    Classifier getClassifier();

    List<Projection> getArguments();

    boolean isMarkedNullable();
}
