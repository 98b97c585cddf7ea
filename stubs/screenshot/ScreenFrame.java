// A stand-in for the device's screen capture (MediaProjection mirroring the screen into an ImageReader), which Robolectric cannot give: it draws a plain frame of the display's size.
package screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;

public final class ScreenFrame {
    private ScreenFrame() {
    }

    /** A display-sized frame: a light grey screen with a blue bar across its top third. */
    public static Bitmap draw(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.LTGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        canvas.drawRect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels / 3f, paint);
        return bitmap;
    }
}
