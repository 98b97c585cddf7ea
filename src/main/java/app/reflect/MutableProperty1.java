/*
 * One-argument property that also exposes a two-argument setter function.
 */
package app.reflect;

public interface MutableProperty1 extends Property1, PropertyBase
{
    SetterFunction getSetter();
}
