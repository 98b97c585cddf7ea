/*
 * Callable that is also a Kotlin function and has function-only modifier flags.
 */
package app.reflect;

public interface FunctionMember extends Callable, kotlin.Function
{
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    boolean isExternal();
    @Override
    boolean isSuspend();
}
