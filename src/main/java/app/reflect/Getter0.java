/*
 * Property getter that is invoked with no arguments.
 */
package app.reflect;

public interface Getter0 extends PropertyGetter, kotlin.jvm.functions.Function0
{
}
