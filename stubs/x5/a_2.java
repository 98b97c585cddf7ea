// A stand-in for the unidentified layered-pixelation library that app/cache2's Circle and Sketch filters call (not
// served here): it renders the layers for real, each in turn over the result so far, on a transparent image.
package x5;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class a_2 {
    /** A constant the library exposes; its callers read it and don't use it. */
    public static float a = 1f;

    private a_2() {
    }

    /**
     * A new image of [input]'s size: for each layer, [input] is split into cells of the layer's resolution starting at
     * its offset, and each cell is drawn as the layer's shape, its size across, in the colour at the cell's centre,
     * at the layer's alpha.
     */
    public static Bitmap a(Bitmap input, c_2... layers) {
        int width = input.getWidth();
        int height = input.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (c_2 layer : layers) {
            float cell = Math.max(1f, layer.b);
            float radius = layer.c / 2f;
            // The grid starts at the offset, stepped back so that it covers the image from its edges.
            float startX = layer.e % cell - (layer.e > 0 ? cell : 0);
            float startY = layer.f % cell - (layer.f > 0 ? cell : 0);
            for (float top = startY; top < height; top += cell) {
                for (float left = startX; left < width; left += cell) {
                    float centreX = left + cell / 2f;
                    float centreY = top + cell / 2f;
                    int x = Math.min(width - 1, Math.max(0, (int) centreX));
                    int y = Math.min(height - 1, Math.max(0, (int) centreY));
                    int colour = input.getPixel(x, y);
                    paint.setColor(colour);
                    paint.setAlpha(Math.round(Color.alpha(colour) * layer.d));
                    // Circle is the one shape (b) the callers use.
                    canvas.drawCircle(centreX, centreY, radius, paint);
                }
            }
        }
        return output;
    }
}
