/*
 * Property description that can also be invoked with two arguments.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface GetterFunction extends PropertyBase, Function2
{
}
