/*
 * Picks HeifDecoder for sources whose bytes from offset 4 match one of eight ISO-BMFF ftyp brand
 * strings. For any other source it returns null, so Coil can try other decoders. rangeEquals
 * compares against the buffered source without consuming it, so the chosen decoder still reads the
 * bytes from the start.
 */
package decode.heif;

import android.content.Context;

import coil.ImageLoader;
import coil.decode.Decoder;
import coil.fetch.SourceResult;
import coil.request.Options;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okio.ByteString;

public final class HeifDecoderFactory implements Decoder.Factory {

    public final Context context;
    public static final List supportedBrands;

    public HeifDecoderFactory(final Context context) {
        this.context = context;
    }

    @Override
    public final Decoder create(final SourceResult sourceResult, final Options decodeOptions, final ImageLoader imageLoader) {
        final Iterable<Object> supportedBrands = HeifDecoderFactory.supportedBrands;
        // An empty list skips the loop and yields null.
        if (!(supportedBrands instanceof Collection) || !((Collection)supportedBrands).isEmpty()) {
            Iterator iterator = supportedBrands.iterator();
            while (iterator.hasNext()) {

                final boolean matches;
                try {
                    // Example: a file that starts with a 4-byte box size followed by "ftypavif"
                    // matches at offset 4, because the box size comes before the ftyp type.
                    matches = sourceResult.getSource().source().rangeEquals(4L, (ByteString) iterator.next());
                } catch (IOException e) {
                    // rangeEquals declares IOException, which create cannot; it is rethrown unchecked.
                    throw new UncheckedIOException(e);
                }
                if (matches) {
                    return new HeifDecoder(this.context, sourceResult, decodeOptions, imageLoader);
                }
            }
        }
        return null;
    }

    static {
        // The brands cover HEIF images and sequences, HEIC and HEVC variants, and AVIF stills and
        // sequences.
        supportedBrands = CollectionsKt.listOf(new ByteString[] { ByteString.encodeUtf8("ftypmif1"), ByteString.encodeUtf8("ftypmsf1"), ByteString.encodeUtf8("ftypheic"), ByteString.encodeUtf8("ftypheix"), ByteString.encodeUtf8("ftyphevc"), ByteString.encodeUtf8("ftyphevx"), ByteString.encodeUtf8("ftypavif"), ByteString.encodeUtf8("ftypavis") });
    }
}
