package app.reflect;

/**
 * Setter of a mutable property that declares nothing beyond its supertypes.
 */
public interface PropertySetter extends a4.f, t3.c_2
{
}
