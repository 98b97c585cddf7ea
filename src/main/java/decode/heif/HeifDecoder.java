/*
 * Coil decoder for sources picked by HeifDecoderFactory. It keeps the source, the options and a
 * HeifCoder built from the context. decode runs DecodeLambda on this decoder inside
 * runInterruptible, so blocking work can be cancelled by interrupting the thread.
 */
package decode.heif;

import android.content.Context;

import app.ui.DecodeLambda;

import com.belremex.bartoshyk.avif.coder.HeifCoder;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.fetch.SourceResult;
import coil.request.Options;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.InterruptibleKt;

public final class HeifDecoder implements Decoder {

    public final SourceResult source;
    public final Options options;
    public final HeifCoder coder;

    public HeifDecoder(final Context context, final SourceResult source, final Options options, final ImageLoader imageLoader) {
        this.source = source;
        this.options = options;
        this.coder = new HeifCoder(context);
    }

    @Override
    public final Object decode(final Continuation continuation) {
        // EmptyCoroutineContext adds nothing to the caller's context; the selector 3 is passed to
        // DecodeLambda unchanged.
        return InterruptibleKt.runInterruptible(EmptyCoroutineContext.INSTANCE, new DecodeLambda(this, 3), continuation);
    }
}
