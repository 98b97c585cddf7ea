/*
 * Stores the arguments of one composable call and replays that call when invoked with a Composer.
 * The primary constructor keeps generic slots plus a kind. Each secondary constructor maps its
 * arguments into those slots, using kind 0 for Cropper and kind 1 for PairedContent. invoke casts
 * each slot back to its type, so the slot order in a constructor must match the order invoke reads
 * them.
 */
package app.cropper

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import common.PairedContent
import cropsettings.CropProperties
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callback that calls [Cropper] again (kind 0) or [PairedContent] again (kind 1)
 * with the captured arguments.
 */
private class CropperComposableLambda private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val isEnabled: Boolean,
    private val action: () -> Unit,
    private val callback: Function<*>,
    private val extra: Any,
    private val changedFlags: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Arguments map straight across: modifier goes to first, bitmap to second, onCropChanged to
     * action, onCropValueChanged to callback, and cropProperties to extra.
     */
    constructor(
        modifier: Modifier,
        bitmap: Bitmap,
        isEnabled: Boolean,
        onCropChanged: () -> Unit,
        onCropValueChanged: (Float?) -> Unit,
        cropProperties: CropProperties,
        changedFlags: Int,
        defaults: Int
    ) : this(0, modifier, bitmap, isEnabled, onCropChanged, onCropValueChanged, cropProperties, changedFlags, defaults)

    /**
     * The slots are reordered here: pair goes to first, secondAction to second, firstAction to
     * action, firstContent to callback, and secondContent to extra.
     */
    constructor(
        pair: Pair<*, *>,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        isEnabled: Boolean,
        firstContent: Function3<*, *, *, *>,
        secondContent: Function3<*, *, *, *>,
        changedFlags: Int,
        defaults: Int
    ) : this(1, pair, secondAction, isEnabled, firstAction, firstContent, secondContent, changedFlags, defaults)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 0 falls to the PairedContent branch. The casts are unchecked.
        when (kind) {
            // Each replay sets the lowest bit of the stored flags, so stored flags of 6 are passed
            // as 7.
            0 -> Cropper(
                modifier = first as Modifier,
                bitmap = second as Bitmap,
                isEnabled = isEnabled,
                onCropChanged = action,
                onCropValueChanged = callback as (Float?) -> Unit,
                cropProperties = extra as CropProperties,
                composer = composer,
                changed = changedFlags or 1,
                defaults = defaults
            )
            else -> PairedContent(
                first as Pair<*, *>,
                action,
                second as () -> Unit,
                isEnabled,
                callback as Function3<*, *, *, *>,
                extra as Function3<*, *, *, *>,
                composer,
                changedFlags or 1,
                defaults
            )
        }
    }
}
