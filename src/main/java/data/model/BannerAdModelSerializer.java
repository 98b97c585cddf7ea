package data.model;

import s4.b0_2;
import s4.j1_2;
import s4.w0_2;
import s4.y0_2;

/**
 * Serializer for BannerAdModel. adId and size are required, and isEnable is optional.
 */
public final class BannerAdModelSerializer implements b0_2 {
    public static final BannerAdModelSerializer INSTANCE;
    public static final y0_2 descriptor;

    static {
        BannerAdModelSerializer bannerAdModelSerializer = new BannerAdModelSerializer();
        INSTANCE = bannerAdModelSerializer;
        // The false marks on adId and size match the constructor check that requires mask bits 1
        // and 2.
        y0_2 descriptorBuilder = new y0_2("com.thsseek.shared.data.model.BannerAdModel", bannerAdModelSerializer, 3);
        descriptorBuilder.j("adId", false);
        descriptorBuilder.j("size", false);
        descriptorBuilder.j("isEnable", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final q4.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b(r4.d_2 encoder, Object obj) {
        BannerAdModel bannerAdModel = (BannerAdModel) obj;
        p2.n_2.E0(encoder, "encoder");
        p2.n_2.E0(bannerAdModel, "value");
        y0_2 descriptor2 = descriptor;
        r4.b composite = encoder.a(descriptor2);
        p2.k compositeEncoder = (p2.k) composite;
        compositeEncoder.H0(descriptor2, 0, bannerAdModel.adId);
        compositeEncoder.H0(descriptor2, 1, bannerAdModel.size);
        // adId and size are always written. isEnable is written only when l reports true or the
        // value is true, since the constructor default is false.
        boolean encodeIsEnable = compositeEncoder.l(descriptor2);
        boolean isEnable = bannerAdModel.isEnable;
        if (encodeIsEnable || isEnable) {
            compositeEncoder.B0(descriptor2, 2, isEnable);
        }
        composite.c(descriptor2);
    }

    @Override
    public final p4.b[] c() {
        return w0_2.b;
    }

    @Override
    public final p4.b[] d() {
        // Serializers in index order: two strings followed by one boolean.
        return new p4.b[]{j1_2.a, j1_2.a, s4.g_2.a};
    }

    @Override
    public final Object e(r4.c_2 decoder) {
        p2.n_2.E0(decoder, "decoder");
        y0_2 descriptor2 = descriptor;
        r4.a_2 composite = decoder.a(descriptor2);
        composite.w();
        String adId = null;
        boolean isEnable = false;
        boolean reading = true;
        // Bits 1, 2 and 4 record adId, size and isEnable. The constructor rejects any mask that
        // lacks both 1 and 2.
        int i = 0;
        String size = null;
        while (reading) {
            int index = composite.n(descriptor2);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                adId = composite.x(descriptor2, 0);
                i |= 1;
            } else if (index == 1) {
                size = composite.x(descriptor2, 1);
                i |= 2;
            } else {
                if (index != 2) {
                    throw new p4.j_2(index);
                }
                isEnable = composite.D(descriptor2, 2);
                i |= 4;
            }
        }
        composite.c(descriptor2);
        return new BannerAdModel(i, adId, size, isEnable);
    }
}
