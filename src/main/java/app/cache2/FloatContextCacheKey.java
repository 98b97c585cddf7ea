package app.cache2;

import android.content.Context;

import params.FloatParameter;
import params.FloatParameterImpl;

import caching.CacheableValue;

public final class FloatContextCacheKey extends ContextBase implements CacheableValue {
    public final Context context;
    public final float factor;

    public FloatContextCacheKey(Context context, float f) {
        super(context);

        this.context = context;
        this.factor = f;
    }

    @Override
    public final FloatParameter toFloatParameter() {
        return new FloatParameterImpl(factor, 1);
    }

    @Override
    public final String getCacheKey() {
        Float value = factor;
        // The key is 31 times the factor's Float hash plus the context's hash, with int
        // wrap-around on overflow. A null context adds 0, and different pairs can share a key.
        int hash = (value == null ? 0 : value.hashCode()) * 31;
        Context context = this.context;
        return String.valueOf(hash + (context != null ? context.hashCode() : 0));
    }

    @Override
    public final Object getValue() {
        return factor;
    }
}
