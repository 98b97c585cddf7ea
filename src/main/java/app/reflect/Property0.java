/*
 * Property read with no argument, either directly, through its getter, or through its delegate.
 */
package app.reflect;

public interface Property0 extends PropertyBase, kotlin.jvm.functions.Function0
{
    Object getDelegate();
    Object get();
    Getter0 getGetter();
}
