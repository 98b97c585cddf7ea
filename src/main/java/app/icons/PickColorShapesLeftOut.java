// PickColorShapes' members that the compiled file leaves out, moved here as the first commit wrote them: the remember* helpers store holders
// the tree doesn't hold (merged lambdas with no body), and load*Services copy kotlinx.coroutines' ServiceLoader provider lists. Not compiled (not-compiled.txt).
package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.services.ServiceProviderA;
import app.loader.ImageLoaderServiceA;
import app.services.ServiceProviderB;
import app.loader.ImageLoaderServiceB;
import app.holders.RememberedHolderE2;
import app.welrinor.RememberedHolderJ6;
import app.ui.state2.StateSetter;
import app.welrinor.RememberedStateHolder;
import colorpicker.slider.CallbackAdapter;
import app.callbacks.ValueCallback;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Two static helpers build service iterators over one fixed provider each, and five others store a
 * newly built holder in the composer's remembered slot.
 */
public abstract class PickColorShapesLeftOut {

    /**
     * Wraps a fresh ImageLoaderServiceA in a one-element list. Any failure while building it is
     * rethrown as ServiceConfigurationError, keeping the message and the cause, as ServiceLoader
     * iteration reports provider errors.
     */
    public static Iterator loadZ2Services() {
        try {
            return Arrays.asList(new ServiceProviderA[]{new ImageLoaderServiceA()}).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    /**
     * Builds a new holder on every call and passes it to updateRememberedValue without reading the
     * slot first, so each call replaces whatever that slot held; kind is passed through unchanged.
     */
    public static CallbackAdapter rememberL1Holder(ValueCallback valueCallback, int kind, Composer composer) {
        CallbackAdapter callbackAdapter = new CallbackAdapter(valueCallback, kind);
        composer.updateRememberedValue(callbackAdapter);
        return callbackAdapter;
    }

    /**
     * This follows the same pattern as rememberL1Holder, with a MutableState in place of the
     * callback; the same applies to the three helpers below it.
     */
    public static RememberedHolderE2 rememberE2Holder(MutableState mutableState, int kind, Composer composer) {
        RememberedHolderE2 rememberedHolderE2 = new RememberedHolderE2(mutableState, kind);
        composer.updateRememberedValue(rememberedHolderE2);
        return rememberedHolderE2;
    }

    public static StateSetter rememberP0Holder(MutableState mutableState, int kind, Composer composer) {
        StateSetter stateSetter = new StateSetter(mutableState, kind);
        composer.updateRememberedValue(stateSetter);
        return stateSetter;
    }

    public static RememberedHolderJ6 rememberJ6Holder(MutableState mutableState, int kind, Composer composer) {
        RememberedHolderJ6 rememberedHolderJ6 = new RememberedHolderJ6(mutableState, kind);
        composer.updateRememberedValue(rememberedHolderJ6);
        return rememberedHolderJ6;
    }

    public static RememberedStateHolder rememberX7Holder(MutableState mutableState, int kind, Composer composer) {
        RememberedStateHolder stateHolder = new RememberedStateHolder(mutableState, kind);
        composer.updateRememberedValue(stateHolder);
        return stateHolder;
    }

    /**
     * Works like loadZ2Services but with ImageLoaderServiceB; each call creates a new provider, so
     * separate iterators never share one.
     */
    public static Iterator loadO2Services() {
        try {
            return Arrays.asList(new ServiceProviderB[]{new ImageLoaderServiceB()}).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

}
