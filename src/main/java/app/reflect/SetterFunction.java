/*
 * Kotlin property setter that is invoked with two arguments.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface SetterFunction extends kotlin.reflect.KMutableProperty.Setter, Function2
{
}
