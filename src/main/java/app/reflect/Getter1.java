/*
 * Property getter that is invoked with exactly one argument.
 */
package app.reflect;

public interface Getter1 extends PropertyGetter, kotlin.jvm.functions.Function1
{
}
