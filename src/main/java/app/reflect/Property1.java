package app.reflect;

/**
 * Property read through one receiver that is passed to get and getDelegate.
 */
public interface Property1 extends PropertyBase, t3.c_2
{
    Object getDelegate(Object receiver);
    Object get(Object receiver);
    Getter1 getGetter();
}
