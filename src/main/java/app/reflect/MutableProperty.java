/*
 * No-argument property that also exposes a setter for its value.
 */
package app.reflect;

public interface MutableProperty extends Property0, PropertyBase
{
    PropertySetter getSetter();
}
