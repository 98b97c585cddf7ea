// ImageConfig's parts moved out whole: copies of Retrofit internals (the default call adapter factories, the proxy
// default-method calls, parameter names) and Okio's (ResourceFileSystem's class-file filter), which the real libraries
// run; and its defaultOptions, supportedFormats and other codes' format lists, which wait for types the tree doesn't hold.
package app.files;

import app.ads.DimensionValue;
import collections.EmptyList;
import events.Callback;
import events.Event;
import fetch.FetchSource;
import fetch.SourceFetcher;
import image.CompressionMode;
import image.ConfigDefaults;
import image.ConfigFormats;
import image.ImageFormat;
import image.JpgFormat;
import image.ResizeMode;
import image.ResizeOptions;
import main.settings.SettingsFormats;
import reorder.ReorderDefaults;
import reorder.ReorderItemData;
import reorder.ReorderOptions;
import text.StringMatching;
import tools.ToolFormats;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * Holds the image option and format helpers; the static builders return new objects on every call,
 * and the instance methods depend only on their arguments, except getFormats, which depends on the
 * type field.
 */
public class ImageConfigLeftOut {

    /**
     * Selects the getFormats branch: 5, 6, 12, 14, 15, 18 and 19 each have their own list, and any
     * other value, zero or negative included, falls to the default.
     */
    public int type;

    /**
     * The ResizeOptions arguments are positional, so their order must match the constructor
     * exactly. The one non-fixed list is read from ConfigDefaults.items through getValue at each
     * call, and both empty lists are the shared EmptyList instance.
     */
    public static ResizeOptions defaultOptions() {
        return new ResizeOptions(
        ResizeMode.DEFAULT,
        true,
        true,
        1,
        false,
        "",
        -1f,
        EmptyList.INSTANCE,
        (List) ConfigDefaults.items.getValue(),
        1,
        0,
        0,
        true,
        true,
        true,
        EmptyList.INSTANCE, null,
        true,
        null,
        "ResizedImage",
        true,
        false,
        false,
        CompressionMode.DEFAULT,
        1.0f,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        0,
        true,
        0.0,
        0,
        false,
        false,
        false,
        1
        , false,
        ""
        );
    }

    /**
     * Only path.name() decides the result: "A.kt" gives true and "A.class" gives false.
     */
    public static final boolean isNotClassFile(FilePath path) {
        FilePath fileExtension = resources.ResourcePaths.ROOT;
        return !StringMatching.endsWith(path.name(), ".class", true);
    }

    /**
     * A new list of these six format singletons is built on each call, kept in the order written.
     */
    public static List supportedFormats() {
        return DimensionValue.listOf(new ImageFormat[]{image.PngFormat.INSTANCE, image.ExtraFormat.INSTANCE, image.WebpFormat.INSTANCE, image.AvifFormat.INSTANCE, image.HeicFormat.INSTANCE, image.HeifFormat.INSTANCE});
    }


    /**
     * Collections.singletonList is immutable, so callers get exactly one SourceFetcher and cannot
     * add to the list.
     */
    public List fetchersFor(final FetchSource source) {
        return Collections.singletonList(new SourceFetcher(source));
    }

    /**
     * Returns the shared immutable empty list, so adding to it throws
     * UnsupportedOperationException.
     */
    public List emptyFetchers() {
        return Collections.emptyList();
    }

    /**
     * Every call throws AssertionError, and no proxy method is ever invoked here.
     */
    public Object invokeProxy(Method method, Class proxyClass, Object proxy, Object[] args) throws Throwable {
        throw new AssertionError();
    }

    public boolean isProxyDefault(Method method) {
        return false;
    }

    /**
     * Turns the zero-based index into a one-based label: i = 0 gives "parameter #1" and i = 2
     * gives "parameter #3".
     */
    public String parameterName(Method method, int i) {
        return "parameter #" + (i + 1);
    }

    /**
     * Each branch reads a formats holder through getValue and casts the result to a raw List. For
     * example, type 12 returns ConfigFormats' list, while type 7 falls to ReorderDefaults.
     */
    public final List getFormats() {
        switch (type) {
            case 5 -> {
                return (List) Callback.formats.getValue();
            }
            case 6 -> {
                return (List) Event.formats.getValue();
            }
            case 12 -> {
                return (List) ConfigFormats.formats.getValue();
            }
            case 14 -> {
                return (List) SettingsFormats.formats.getValue();
            }
            case 15 -> {
                return (List) ToolFormats.formats.getValue();
            }
            case 18 -> {
                return (List) ReorderItemData.formats.getValue();
            }
            case 19 -> {
                return (List) ReorderOptions.formats.getValue();
            }
            default -> {
                return (List) ReorderDefaults.formats.getValue();
            }
        }
    }
}
