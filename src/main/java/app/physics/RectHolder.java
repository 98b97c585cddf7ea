/*
 * Shares one instance of a Shape2 type that declares no members of its own.
 */
package app.physics;

import android.graphics.RectF;

public final class RectHolder implements Shape2
{
    public static final RectHolder INSTANCE = new RectHolder();
    static {
        new RectF();
    }
}
