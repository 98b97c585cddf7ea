/*
 * Describes a member that can be invoked by reflection. call takes positional arguments, callBy
 * takes a map, and the rest report signature, visibility and modifiers.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface Callable extends kotlin.reflect.KAnnotatedElement
{
    Object call(Object... args);
    Object callBy(Map args);

    String getName();
    List getParameters();
    kotlin.reflect.KType getReturnType();
    List getTypeParameters();
    kotlin.reflect.KVisibility getVisibility();
    boolean isAbstract();
    boolean isFinal();
    boolean isOpen();
    boolean isSuspend();
}
