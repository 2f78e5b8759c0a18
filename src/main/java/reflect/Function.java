/*
 * Callable that also exposes Kotlin function modifiers as flags: external, infix, inline, operator
 * and suspend.
 */
package reflect;

public interface Function<R> extends Callable<R>, kotlin.Function<R> {
    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();

    @Override
    boolean isSuspend();
}
