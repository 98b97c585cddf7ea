/*
 * Holds one shared instance of a Shape2 type that declares no members.
 */
package app.physics;

public final class DefaultHolder implements Shape2
{
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
