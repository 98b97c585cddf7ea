/*
 * Immutable particle size in dp with a mass and a mass variance. The constructor fills in defaults
 * from mask bits and rejects a final mass of zero. Three presets are shared as constants, and
 * equality, hashing and text all come from the three fields.
 */
package app.physics;

import app.compose.dispatch.ComposeHelpers;

public final class SizeSpec
{
    /**
     * Mask 4 leaves the passed mass of 4.0 and sets the variance to 0.2.
     */
    public static final SizeSpec SMALL = new SizeSpec(6, 4.0f, 4);
    /**
     * Mask 6 has bit 2 set, so the 0.0 passed in becomes 5.0 and the zero check passes. Bit 4
     * gives a variance of 0.2.
     */
    public static final SizeSpec MEDIUM = new SizeSpec(8, 0.0f, 6);
    public static final SizeSpec LARGE = new SizeSpec(10, 6.0f, 4);
    public final int sizeInDp;
    public final float mass;
    public final float massVariance;

    // bits of defaultsMask select the default mass and mass variance
    public SizeSpec(int sizeInDp, float mass, int defaultsMask)
    {
        if ((defaultsMask & 2) != 0) {
            mass = 5.0f;
        }
        float variance = (defaultsMask & 4) != 0 ? 0.2f : 0.0f;
        this.sizeInDp = sizeInDp;
        this.mass = mass;
        this.massVariance = variance;
        // The check runs after the mask defaults, so only a final mass of zero throws. A mask with
        // bit 2 set always avoids it.
        boolean massNonZero = mass != 0.0f;
        if (!massNonZero) {
            throw new IllegalArgumentException(("mass=" + mass + " must be != 0").toString());
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeSpec)) {
            return false;
        }
        SizeSpec sizeSpec = (SizeSpec) obj;
        int otherSize = sizeSpec.sizeInDp;
        if (this.sizeInDp != otherSize) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0.
        if (Float.compare(this.mass, sizeSpec.mass) != 0) {
            return false;
        }
        return Float.compare(this.massVariance, sizeSpec.massVariance) == 0;
    }

    @Override
    public final int hashCode()
    {
        return Float.floatToIntBits(this.massVariance) + androidx.compose.animation.a_2.b(this.mass, this.sizeInDp * 31, 31);
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder("Size(sizeInDp=");
        sb.append(this.sizeInDp);
        sb.append(", mass=");
        sb.append(this.mass);
        sb.append(", massVariance=");
        return ComposeHelpers.appendLast(sb, this.massVariance, ')');
    }
}
