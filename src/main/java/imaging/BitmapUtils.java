// Bitmap helpers of the theme blend: a bitmap's average colour.
package imaging;

import android.graphics.Bitmap;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The average colour (ARGB) of the bitmap: scaling it to one pixel averages it. */
    public static int averageColor(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0);
    }
}
