/*
 * Callable that also reports whether a property is const or lateinit.
 */
package app.reflect;

public interface PropertyBase extends Callable
{
    boolean isConst();
    boolean isLateinit();
}
