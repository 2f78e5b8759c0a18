package reflect;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KParameter;
import kotlin.reflect.KVisibility;

import java.util.List;
import java.util.Map;

/**
 * Represents a callable subroutine, such as a function, or a property getter or setter.
 */
public interface Callable<R> extends KAnnotatedElement {
    String getName();

    List<KParameter> getParameters();
    Type getReturnType();
    List<TypeParameter> getTypeParameters();
    KVisibility getVisibility();

    boolean isFinal();
    boolean isOpen();
    boolean isAbstract();

    boolean isSuspend();

    R call(Object ...args);

    /**
     * Unlike call, which takes arguments in order, callBy takes them keyed by their Parameter.
     */
    R callBy(Map<KParameter, ? extends Object> args);
}
