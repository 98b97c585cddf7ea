/*
 * Property read for a given receiver, either directly, through its getter, or through its
 * delegate.
 */
package app.reflect;

public interface Property1 extends PropertyBase, kotlin.jvm.functions.Function1
{
    Object getDelegate(Object receiver);
    Object get(Object receiver);
    Getter1 getGetter();
}
