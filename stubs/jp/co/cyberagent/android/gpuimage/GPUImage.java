// Stand-in for GPUImage's renderer (jp.co.cyberagent.android:gpuimage 2.1.0), which needs OpenGL ES: it shadows the
// library's GPUImage on the class path and computes each filter the app uses on the CPU, from the filter's own
// parameters and after the library's fragment shaders. The filter classes are the library's.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import java.lang.reflect.Field;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public class GPUImage {
    private Bitmap currentBitmap;
    private GPUImageFilter filter = new GPUImageFilter();

    /**
     * The context is ignored and nothing is checked here, whereas the library's constructor throws
     * an IllegalStateException on a device without OpenGL ES 2.0 support.
     */
    public GPUImage(Context context) {
    }

    /**
     * The filter is only stored for the next getBitmapWithFilterApplied call, whereas the library
     * also hands it to its OpenGL renderer and asks any attached view to redraw.
     */
    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * The bitmap is only kept for getBitmapWithFilterApplied(), whereas the library also passes it
     * to its renderer for an attached view.
     */
    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return getBitmapWithFilterApplied(currentBitmap);
    }

    /** [bitmap] with the filter applied, in a new ARGB_8888 bitmap; a filter it doesn't know leaves it as it is. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        // Each pixel is computed on the CPU on the calling thread, whereas the library draws the
        // bitmap through the filter's shaders into an OpenGL ES pixel buffer.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] in = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        float[] c = new float[4];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // the fragment's texture coordinate: the pixel's centre, 0 to 1 from the top left
                float u = (x + 0.5f) / w;
                float v = (y + 0.5f) / h;
                fragment(in, w, h, x, y, u, v, c);
                out[y * w + x] = argb(c);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    /** The filter's fragment shader at (u, v), pixel (x, y): its colour into c (r, g, b, a, 0 to 1). */
    private void fragment(int[] in, int w, int h, int x, int y, float u, float v, float[] c) {
        GPUImageFilter f = filter;
        if (f instanceof GPUImageSwirlFilter) {
            float radius = param(f, "radius");
            float angle = param(f, "angle");
            PointF center = (PointF) field(f, "center");
            float du = u - center.x, dv = v - center.y;
            float dist = (float) Math.hypot(du, dv);
            if (dist < radius) {
                float percent = (radius - dist) / radius;
                double theta = percent * percent * angle * 8.0;
                float s = (float) Math.sin(theta), co = (float) Math.cos(theta);
                u = du * co - dv * s + center.x;
                v = du * s + dv * co + center.y;
            }
            sample(in, w, h, u, v, c);
            return;
        }
        if (f instanceof GPUImageBulgeDistortionFilter) {
            float radius = param(f, "radius");
            float scale = param(f, "scale");
            PointF center = (PointF) field(f, "center");
            float aspectRatio = (float) h / w;
            float dist = (float) Math.hypot(u - center.x, v * aspectRatio + 0.5f - 0.5f * aspectRatio - center.y);
            if (dist < radius) {
                float percent = 1f - ((radius - dist) / radius) * scale;
                percent = percent * percent;
                u = (u - center.x) * percent + center.x;
                v = (v - center.y) * percent + center.y;
            }
            sample(in, w, h, u, v, c);
            return;
        }
        if (f instanceof GPUImagePixelationFilter) {
            float dx = param(f, "pixel") / w;
            float dy = param(f, "pixel") / h;
            sample(in, w, h, dx * (float) Math.floor(u / dx), dy * (float) Math.floor(v / dy), c);
            c[3] = 1f;
            return;
        }
        if (f instanceof GPUImageSharpenFilter) {
            float sharpness = param(f, "sharpness");
            float[] l = new float[4], r = new float[4], t = new float[4], b = new float[4];
            sample(in, w, h, u, v, c);
            sample(in, w, h, u - 1f / w, v, l);
            sample(in, w, h, u + 1f / w, v, r);
            sample(in, w, h, u, v + 1f / h, t);
            sample(in, w, h, u, v - 1f / h, b);
            for (int i = 0; i < 3; i++) {
                c[i] = c[i] * (1f + 4f * sharpness) - (l[i] + r[i] + t[i] + b[i]) * sharpness;
            }
            c[3] = b[3];
            return;
        }
        // Any filter class not tested for in this method, such as a GPUImageFilterGroup, falls
        // through to this plain copy of the texel, whereas the library would run that filter's own
        // shader.
        sample(in, w, h, u, v, c);
        if (f instanceof GPUImageBrightnessFilter) {
            float brightness = param(f, "brightness");
            for (int i = 0; i < 3; i++) c[i] += brightness;
        } else if (f instanceof GPUImageContrastFilter) {
            float contrast = param(f, "contrast");
            for (int i = 0; i < 3; i++) c[i] = (c[i] - 0.5f) * contrast + 0.5f;
        } else if (f instanceof GPUImageExposureFilter) {
            float factor = (float) Math.pow(2.0, param(f, "exposure"));
            for (int i = 0; i < 3; i++) c[i] *= factor;
        } else if (f instanceof GPUImageGammaFilter) {
            float gamma = param(f, "gamma");
            for (int i = 0; i < 3; i++) c[i] = (float) Math.pow(c[i], gamma);
        } else if (f instanceof GPUImageHueFilter) {
            // the library's setHue hands the shader (hue % 360) in radians
            double hueAdjust = (param(f, "hue") % 360f) * (float) Math.PI / 180f;
            double yPrime = 0.299 * c[0] + 0.587 * c[1] + 0.114 * c[2];
            double i = 0.595716 * c[0] - 0.274453 * c[1] - 0.321263 * c[2];
            double q = 0.211456 * c[0] - 0.522591 * c[1] + 0.31135 * c[2];
            double hue = Math.atan2(q, i) - hueAdjust;
            double chroma = Math.sqrt(i * i + q * q);
            q = chroma * Math.sin(hue);
            i = chroma * Math.cos(hue);
            c[0] = (float) (yPrime + 0.9563 * i + 0.6210 * q);
            c[1] = (float) (yPrime - 0.2721 * i - 0.6474 * q);
            c[2] = (float) (yPrime - 1.1070 * i + 1.7046 * q);
        } else if (f instanceof GPUImageSaturationFilter) {
            float saturation = param(f, "saturation");
            float luminance = 0.2125f * c[0] + 0.7154f * c[1] + 0.0721f * c[2];
            for (int i = 0; i < 3; i++) c[i] = luminance + (c[i] - luminance) * saturation;
        } else if (f instanceof GPUImageColorInvertFilter) {
            for (int i = 0; i < 3; i++) c[i] = 1f - c[i];
        } else if (f instanceof GPUImageColorMatrixFilter) {
            // sepia and the other colour matrices: output = intensity * (colour * matrix) + (1 - intensity) * colour,
            // the matrix column-major as GLSL reads it
            float intensity = param(f, "intensity");
            float[] m = (float[]) field(f, "colorMatrix");
            float[] o = new float[4];
            for (int j = 0; j < 4; j++) {
                o[j] = c[0] * m[j * 4] + c[1] * m[j * 4 + 1] + c[2] * m[j * 4 + 2] + c[3] * m[j * 4 + 3];
            }
            for (int j = 0; j < 4; j++) c[j] = intensity * o[j] + (1f - intensity) * c[j];
        } else if (f instanceof GPUImageMonochromeFilter) {
            float intensity = param(f, "intensity");
            float[] color = (float[]) field(f, "color");
            float luminance = 0.2125f * c[0] + 0.7154f * c[1] + 0.0721f * c[2];
            for (int i = 0; i < 3; i++) c[i] = c[i] + (overlay(luminance, color[i]) - c[i]) * intensity;
        } else if (f instanceof GPUImageVignetteFilter) {
            PointF center = (PointF) field(f, "vignetteCenter");
            float[] color = (float[]) field(f, "vignetteColor");
            float start = param(f, "vignetteStart");
            float end = param(f, "vignetteEnd");
            float d = (float) Math.hypot(u - center.x, v - center.y);
            float t = Math.max(0f, Math.min(1f, (d - start) / (end - start)));
            float percent = t * t * (3f - 2f * t);
            for (int i = 0; i < 3; i++) c[i] = c[i] + (color[i] - c[i]) * percent;
            c[3] = 1f;
        } else if (f instanceof GPUImageHighlightShadowFilter) {
            float shadows = param(f, "shadows");
            float highlights = param(f, "highlights");
            double luminance = 0.3 * (c[0] + c[1] + c[2]);
            double shadow = clamp(Math.pow(luminance, 1.0 / (shadows + 1.0)) - 0.76 * Math.pow(luminance, 2.0 / (shadows + 1.0)) - luminance, 0.0, 1.0);
            double highlight = clamp(1.0 - (Math.pow(1.0 - luminance, 1.0 / (2.0 - highlights)) - 0.8 * Math.pow(1.0 - luminance, 2.0 / (2.0 - highlights))) - luminance, -1.0, 0.0);
            for (int i = 0; i < 3; i++) c[i] = (float) ((luminance + shadow + highlight) * (c[i] / luminance));
        } else if (f instanceof GPUImageHazeFilter) {
            float d = v * param(f, "slope") + param(f, "distance");
            for (int i = 0; i < 4; i++) c[i] = (c[i] - d) / (1f - d);
        } else if (f instanceof GPUImageWhiteBalanceFilter) {
            // the library's setTemperature hands the shader a factor of the kelvins around 5000
            float kelvin = param(f, "temperature");
            float temperature = (float) (kelvin < 5000 ? 0.0004 * (kelvin - 5000.0) : 0.00006 * (kelvin - 5000.0));
            float tint = param(f, "tint");
            // GLSL's mat3 is column-major: yiq = r * column 0 + g * column 1 + b * column 2
            float y0 = 0.299f * c[0] + 0.596f * c[1] + 0.212f * c[2];
            float y1 = 0.587f * c[0] - 0.274f * c[1] - 0.523f * c[2];
            float y2 = 0.114f * c[0] - 0.322f * c[1] + 0.311f * c[2];
            y2 = (float) clamp(y2 + tint * 0.5226f * 0.1f, -0.5226, 0.5226);
            float[] rgb = {
                1.0f * y0 + 1.0f * y1 + 1.0f * y2,
                0.956f * y0 - 0.272f * y1 - 1.105f * y2,
                0.621f * y0 - 0.647f * y1 + 1.702f * y2
            };
            float[] warm = {0.93f, 0.54f, 0f};
            for (int i = 0; i < 3; i++) c[i] = rgb[i] + (overlay(rgb[i], warm[i]) - rgb[i]) * temperature;
        }
    }

    private static float overlay(float base, float blend) {
        return base < 0.5f ? 2f * base * blend : 1f - 2f * (1f - base) * (1f - blend);
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The texel at (u, v), clamped to the edge as the library's textures are. */
    private static void sample(int[] in, int w, int h, float u, float v, float[] c) {
        // Only the nearest texel is taken here, whereas the library's textures use GL_LINEAR
        // filtering, so where swirl or bulge coordinates fall between texels the library blends
        // the neighbouring texels and this stub does not.
        int x = Math.max(0, Math.min(w - 1, (int) Math.floor(u * w)));
        int y = Math.max(0, Math.min(h - 1, (int) Math.floor(v * h)));
        int p = in[y * w + x];
        c[0] = ((p >> 16) & 0xFF) / 255f;
        c[1] = ((p >> 8) & 0xFF) / 255f;
        c[2] = (p & 0xFF) / 255f;
        c[3] = ((p >>> 24) & 0xFF) / 255f;
    }

    /** The colour as the render target stores it: each channel clamped to 0..1 (NaN as 0) and rounded to 8 bits. */
    private static int argb(float[] c) {
        int[] b = new int[4];
        for (int i = 0; i < 4; i++) {
            float value = Float.isNaN(c[i]) ? 0f : Math.max(0f, Math.min(1f, c[i]));
            b[i] = Math.round(value * 255f);
        }
        return (b[3] << 24) | (b[0] << 16) | (b[1] << 8) | b[2];
    }

    private static float param(GPUImageFilter filter, String name) {
        return (Float) field(filter, name);
    }

    /** A filter's parameter: the library keeps each in a private field of the filter class that declares it. */
    private static Object field(GPUImageFilter filter, String name) {
        for (Class<?> type = filter.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(filter);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException(filter.getClass().getName() + " has no " + name);
    }
}
