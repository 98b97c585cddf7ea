package decode.heif;

import android.content.Context;

import app.ui.DecodeLambda;

import com.belremex.bartoshyk.avif.coder.HeifCoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HeifDecoder implements q.j_2 {

    public final t.n_2 source;
    public final z.m_2 options;
    public final HeifCoder coder;

    /**
     * Each decoder creates its own HeifCoder; imageLoader is accepted but not stored.
     */
    public HeifDecoder(final Context context, final t.n_2 source, final z.m_2 options, final o.j_2 imageLoader) {
        this.source = source;
        this.options = options;
        this.coder = new HeifCoder(context);
    }

    @Override
    public final Object a(final Continuation continuation) {
        // The decode work is done by DecodeLambda with selector 3.
        return p2.n_2.c2(new DecodeLambda(this, 3), (ContinuationImpl) continuation);
    }
}
