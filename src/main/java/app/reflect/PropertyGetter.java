/*
 * Marks a function member that serves as a property getter.
 */
package app.reflect;

public interface PropertyGetter extends FunctionMember
{
}
