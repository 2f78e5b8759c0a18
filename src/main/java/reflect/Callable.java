package reflect;

import java.util.List;
import java.util.Map;

/**
 * Represents a callable subroutine, such as a function, or a property getter or setter.
 */
public interface Callable<R> extends Annotated {
    String getName();

    List<Parameter> getParameters();
    Type getReturnType();
    List<TypeParameter> getTypeParameters();
    Visibility getVisibility();

    boolean isFinal();
    boolean isOpen();
    boolean isAbstract();

    boolean isSuspend();

    R call(Object ...args);

    /**
     * Unlike call, which takes arguments in order, callBy takes them keyed by their Parameter.
     */
    R callBy(Map<Parameter, ? extends Object> args);
}
