package reflect;

import java.util.List;

public interface TypeParameter extends Classifier {

    String getName();

    /**
     * The type bounds that any argument given for this parameter must satisfy.
     */
    List<Type> getUpperBounds();
}
