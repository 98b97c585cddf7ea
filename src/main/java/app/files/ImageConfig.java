package app.files;

import image.ImageFormat;
import image.JpgFormat;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.Collections;
import java.util.List;

/**
 * Holds a numeric type code that selects which format list getFormats returns.
 */
public class ImageConfig {

    public int type;

    // Codes other than 1, 2 and 5..21 fall back to 0.
    public ImageConfig(int value, int unused) {
        this(value == 1 || value == 2 || (value >= 5 && value <= 21) ? value : 0);
    }

    public ImageConfig(int value) {
        type = value;
    }

    /**
     * Matches by substring, so values such as "image/png" or "photo.webp" also resolve; the first
     * name matched in this order wins.
     */
    public static ImageFormat formatFor(String extension) {
        // Check validity
        if (extension != null) {
            if (StringsKt.contains(extension, "png", false)) return image.PngFormat.INSTANCE;
            else if (StringsKt.contains(extension, "bmp", false)) return image.BmpFormat.INSTANCE;
            else if (StringsKt.contains(extension, "jpeg", false)) return image.JpegFormat.INSTANCE;
            else if (StringsKt.contains(extension, "jpg", false)) return image.JpgFormat.INSTANCE;
            else if (StringsKt.contains(extension, "webp", false)) return image.WebpFormat.INSTANCE;
            else if (StringsKt.contains(extension, "avif", false)) return image.AvifFormat.INSTANCE;
            else if (StringsKt.contains(extension, "heif", false)) return image.HeifFormat.INSTANCE;
            else if (StringsKt.contains(extension, "heic", false)) return image.HeicFormat.INSTANCE;
        }
        // Reached both for a null extension and for one that contains none of the names above.
        return JpgFormat.INSTANCE; // Default to JPEG
    }

    public final List getFormats() {
        // Only code 9, the output formats, is compiled: the other codes' lists wait for types the tree
        // doesn't hold and moved out whole to ImageConfigLeftOut.getFormats, so they give an empty list here.
        switch (type) {
            case 9 -> {
                // Built anew on each call, unlike the other branches, which return a value held
                // elsewhere.
                // ExtraFormat (between BMP and WEBP) stays out: no file says which format it is.
                return CollectionsKt.listOf(new ImageFormat[]{image.JpgFormat.INSTANCE, image.JpegFormat.INSTANCE, image.PngFormat.INSTANCE, image.BmpFormat.INSTANCE, image.WebpFormat.INSTANCE, image.AvifFormat.INSTANCE, image.HeicFormat.INSTANCE, image.HeifFormat.INSTANCE});
            }
            default -> {
                return Collections.emptyList();
            }
        }
    }
}
