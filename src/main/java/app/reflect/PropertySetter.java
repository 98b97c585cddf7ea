/*
 * Kotlin property setter that is invoked with one argument.
 */
package app.reflect;

public interface PropertySetter extends kotlin.reflect.KMutableProperty.Setter, kotlin.jvm.functions.Function1
{
}
