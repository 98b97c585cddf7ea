package app.reflect;

import java.util.List;
import java.util.Map;

/**
 * Reflective view of a callable member: call takes positional arguments, callBy takes a map.
 */
public interface Callable extends a4.a_2
{
    Object call(Object... args);
    Object callBy(Map args);

    String getName();
    List getParameters();
    a4.r_2 getReturnType();
    List getTypeParameters();
    a4.s_2 getVisibility();
    boolean isAbstract();
    boolean isFinal();
    boolean isOpen();
    boolean isSuspend();
}
