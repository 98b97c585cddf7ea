/*
 * Mutable two-float point. Its equality and hash follow its current x and y through Float.compare
 * and Float.floatToIntBits.
 */
package app.physics;

import app.compose.dispatch.ComposeHelpers;

public final class Vector2
{
    public float x;
    public float y;

    public Vector2(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vector2)) {
            return false;
        }
        Vector2 vector = (Vector2) obj;
        if (Float.compare(this.x, vector.x) != 0) {
            return false;
        }
        return Float.compare(this.y, vector.y) == 0;
    }

    @Override
    public final int hashCode()
    {
        // Computes 31 * bits(x) + bits(y). A vector changed after it is stored as a hash key no
        // longer matches the bucket it was stored in.
        return Float.floatToIntBits(this.y) + Float.floatToIntBits(this.x) * 31;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder("Vector(x=");
        sb.append(this.x);
        sb.append(", y=");
        return ComposeHelpers.appendLast(sb, this.y, ')');
    }
}
