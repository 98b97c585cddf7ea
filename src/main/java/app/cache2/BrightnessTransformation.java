package app.cache2;

import android.content.Context;

import caching.CacheableValue;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class BrightnessTransformation extends ContextBase implements CacheableValue {
    public final Context context;
    public final float factor;

    public BrightnessTransformation(Context context, float f) {
        super(context);

        this.context = context;
        this.factor = f;
    }

    // The single-float brightness filter (the list's Brightness is the two-value shadows and highlights one).
    @Override
    public final GPUImageFilter createFilter() {
        return new GPUImageBrightnessFilter(factor);
    }

    @Override
    public final String getCacheKey() {
        Float value = factor;
        // After the class name, the key is 31 times the factor's Float hash plus the context's hash, with int
        // wrap-around on overflow. A null context adds 0, and different pairs can share a key.
        int hash = (value == null ? 0 : value.hashCode()) * 31;
        Context context = this.context;
        return getClass().getName() + "-" + String.valueOf(hash + (context != null ? context.hashCode() : 0));
    }

    @Override
    public final Object getValue() {
        return factor;
    }
}
