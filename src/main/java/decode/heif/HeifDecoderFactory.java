package decode.heif;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class HeifDecoderFactory implements q.i {

    public final Context context;
    public static final List supportedBrands;

    public HeifDecoderFactory(final Context context) {
        this.context = context;
    }

    @Override
    public final q.j_2 a(final t.n_2 sourceResult, final z.m_2 decodeOptions, final o.j_2 imageLoader) {
        final Iterable<Object> supportedBrands = HeifDecoderFactory.supportedBrands;
        // An empty collection skips the loop and yields null; other iterables are always iterated.
        if (!(supportedBrands instanceof Collection) || !((Collection)supportedBrands).isEmpty()) {
            Iterator iterator = supportedBrands.iterator();
            while (iterator.hasNext()) {

                // The first matching brand creates a decoder; if none match, null is returned.
                if (sourceResult.a.I().v(4L, (n5.l_2) iterator.next())) {
                    return (q.j_2) new HeifDecoder(this.context, sourceResult, decodeOptions, imageLoader);
                }
            }
        }
        return null;
    }

    static {
        // unused static read kept from the original code
        final n5.l_2 empty = n5.l_2.d;
        // Each entry is "ftyp" followed by one brand; adding a brand means adding it here.
        supportedBrands = p2.k.b1(new n5.l_2[] { i5.j_2.i("ftypmif1"), i5.j_2.i("ftypmsf1"), i5.j_2.i("ftypheic"), i5.j_2.i("ftypheix"), i5.j_2.i("ftyphevc"), i5.j_2.i("ftyphevx"), i5.j_2.i("ftypavif"), i5.j_2.i("ftypavis") });
    }
}
