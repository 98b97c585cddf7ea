/*
 * Gathers unrelated helpers: a full-screen popup composable, recursive directory cleanup, a
 * pointer-gesture loop, bitmap size and color checks, result checks, shadow and zoom modifiers,
 * and array and read-only collection copies. The popup relies on Compose effect order: it is shown
 * once on entering composition, its dismiss callback is refreshed after each recomposition, and it
 * is closed on leaving.
 */
package kotlin.jvm.internal

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalView
import app.ads.DimensionValue
import app.blur.BlurDefaults
import app.color.ColorTriple
import app.colorname.ColorNameParser
import app.compose.dispatch.PixelSize
import app.compose.dispatch.ScaleType
import app.files.FilePath
import app.popup.PopupLayout
import app.result.AdError
import app.result.AdFailure
import app.result.AdResult
import app.result.AdSuccess
import app.ui.state2.rememberBlurShadowModifier
import app.zoom.DragItemState
import cache.ForwardingFileSystem
import kotlinx.coroutines.coroutineScope
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Shared zero-length result; since it is empty, every caller can be handed the same instance.
 */
val emptyArray = arrayOfNulls<Any>(0)

@Composable
fun FullscreenPopup(
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val compositionContext = rememberCompositionContext()
    // Reading through this state lets the content lambda, set only once below, always call the
    // latest content.
    val currentContent by rememberUpdatedState(content)
    val id = rememberSaveable { UUID.randomUUID() }

    val popupLayout = remember {
        PopupLayout(onDismissRequest, view, id).apply {
            setParentCompositionContext(compositionContext)
            contentState.value = { currentContent() }
            shouldShowContent = true
        }
    }

    DisposableEffect(popupLayout) {
        popupLayout.show()
        popupLayout.updateParameters(onDismissRequest)

        onDispose { popupLayout.close() }
    }

    // Runs after every successful recomposition so that a new onDismissRequest replaces the old
    // one.
    SideEffect {
        popupLayout.updateParameters(
            onDismissRequest = onDismissRequest
        )
    }
}

/**
 * Deletes everything under dir but not dir itself; a dir that doesn't exist is a silent no-op.
 */
fun deleteRecursively(dir: FilePath, fileSystem: ForwardingFileSystem) {
    val paths: List<FilePath> = try {
        fileSystem.list(dir)
    } catch (e: FileNotFoundException) {
        return
    }
    // Failures don't stop the loop: every entry is attempted, and only the first IOException is
    // rethrown at the end.
    var firstException: IOException? = null
    for (path in paths) {
        try {
            // Subdirectories are emptied first so their own delete can succeed; if emptying
            // throws, that subdirectory's delete is skipped.
            if (fileSystem.metadata(path).isDirectory) {
                deleteRecursively(path, fileSystem)
            }
            fileSystem.delete(path)
        } catch (e: IOException) {
            if (firstException == null) {
                firstException = e
            }
        }
    }
    if (firstException != null) {
        throw firstException
    }
}

/**
 * Per gesture: onZoomGesture gets the first down, onDragGesture gets every change of each later
 * event, and onRotateGesture gets that same down once all pointers are up or the wait times out.
 */
suspend fun PointerInputScope.pointerGesture(
    onZoomGesture: (PointerInputChange) -> Unit = {},
    onDragGesture: (PointerInputChange) -> Unit = {},
    onRotateGesture: (PointerInputChange) -> Unit = {},
    timeoutMs: Long = 0L,
    pointerConsumed: Boolean = true,
    pass: PointerEventPass = PointerEventPass.Main
) {
    coroutineScope {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = pointerConsumed, pass = pass)
            onZoomGesture(down)
            while (true) {
                val event = if (timeoutMs > 0L) {
                    // A positive timeoutMs ends the gesture when no event arrives within that many
                    // milliseconds; zero or less waits without limit.
                    withTimeoutOrNull(timeoutMs) { awaitPointerEvent(pass) } ?: break
                } else {
                    awaitPointerEvent(pass)
                }
                event.changes.forEach(onDragGesture)
                if (event.changes.none { it.pressed }) break
            }
            onRotateGesture(down)
        }
    }
}

/**
 * The third component is raised to 70.0 only when the rounded first is 90 to 111, the second is
 * above 16 and the third is below 65; e.g. (100.4, 20, 50) becomes (100.4, 20, 70.0).
 */
fun adjustNearWhite(hsb: ColorTriple): ColorTriple {
    val isNearWhite =
        Math.round(hsb.first) >= 90 && Math.round(hsb.first) <= 111 &&
                Math.round(hsb.second) > 16 && Math.round(hsb.third) < 65

    return if (isNearWhite) {
        ColorTriple.of(hsb.first, hsb.second, 70.0)
    } else {
        hsb
    }
}

fun bitmapByteCount(bitmap: Bitmap): Int {
    // Throws IllegalStateException for a recycled bitmap before any size is read.
    check(!bitmap.isRecycled) { "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}" }
    return try {
        bitmap.allocationByteCount
    } catch (e: Exception) {
        // The fallback is width times height times bytes per pixel; e.g. a 100 by 50 RGB_565
        // bitmap gives 100 * 50 * 2 = 10000.
        val config = bitmap.config
        bitmap.width * bitmap.height * when {
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
    }
}

fun AdResult.failureError(): AdError? = (this as? AdFailure)?.error

fun isHardwareConfig(config: Bitmap.Config?): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE

fun AdResult.isSuccessWithValue(): Boolean {
    return this is AdSuccess<*> && value != null
}

@Composable
fun rememberColorParser(): ColorNameParser = remember { ColorNameParser() }

/**
 * composed lets the remember inside rememberBlurShadowModifier run separately for each element the
 * modifier is applied to.
 */
fun Modifier.Companion.rsBlurShadow(
    radius: Float = BlurDefaults.radius,
    offset: Offset = BlurDefaults.offset,
    shape: Shape = BlurDefaults.shape,
    spread: Float = BlurDefaults.spread,
    color: Color = BlurDefaults.color,
    onlyBorder: Boolean = true,
    clip: Boolean = false,
) = composed {
    then(
        rememberBlurShadowModifier(
            radius = radius,
            offset = offset,
            shape = shape,
            clip = clip,
            spread = spread,
            color = color,
            onlyBorder = onlyBorder,
        )
    )
}

/**
 * Copies whatever the iterator yields rather than trusting size: it grows when more elements
 * arrive and trims when fewer do, so a collection changing during the copy still yields exactly
 * what was iterated.
 */
fun collection_toArray(collection: Collection<*>): Array<Any?> {
    var result = emptyArray
    val size = collection.size
    if (size == 0) return result
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return result
    result = arrayOfNulls(size)
    var resultSizeMinusOne = result.size - 1
    var i = 0
    while (true) {
        result[i] = iterator.next()
        if (i == resultSizeMinusOne) {
            if (!iterator.hasNext()) return result
            // About 1.5 times the count so far; e.g. after 4 elements (4*3+1)>>>1 = 6.
            var newResultSize = ((i + 1) * 3 + 1).ushr(1)
            // When the grown size no longer exceeds the count, it is capped at Int.MAX_VALUE - 2,
            // and an array already that large throws OutOfMemoryError.
            if (newResultSize <= i + 1) {
                newResultSize = Int.MAX_VALUE - 2
                if (i + 1 >= newResultSize) {
                    throw OutOfMemoryError()
                }
            }
            result = Arrays.copyOf(result, newResultSize)
            resultSizeMinusOne = result.size - 1
            i++
        } else if (!iterator.hasNext()) {
            return Arrays.copyOf(result, i + 1)
        } else {
            i++
        }
    }
}

/**
 * Works like collection_toArray, but writes into the caller's array when size fits it, otherwise
 * into a new array of the same component type; empty input returns the caller's array with null in
 * its first slot, if it has one.
 */
fun collection_toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val componentType = array.javaClass.componentType
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator: Iterator<*> = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    var out: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
        componentType,
        size
    ) as Array<Any?>
    var maxIndex = out.size - 1
    var index = 0
    while (true) {
        out[index] = iterator.next()
        if (index == maxIndex) {
            if (!iterator.hasNext()) return out
            var newResultSize = ((index + 1) * 3 + 1).ushr(1)
            if (newResultSize <= index + 1) {
                newResultSize = Int.MAX_VALUE - 2
                if (index + 1 >= newResultSize) throw OutOfMemoryError()
            }
            out = Arrays.copyOf(out, newResultSize)
            maxIndex = out.size - 1
            index++
        } else if (!iterator.hasNext()) {
            if (out !== array) {
                return Arrays.copyOf(out, index + 1)
            }
            // Marks the end of the copied elements in the caller's array
            array[index + 1] = null
            return array
        } else {
            ++index
        }
    }
}

/**
 * Zero and one elements map to empty and singleton lists; larger lists are copied first, so later
 * changes to builder don't show through.
 */
fun <T> readonlyList(builder: List<T>): List<T> {
    return when (builder.size) {
        0 -> emptyList()
        1 -> Collections.singletonList(builder[0])
        else -> Collections.unmodifiableList(ArrayList(builder))
    }
}

fun <K, V> readonlyMap(builder: Map<K, V>): Map<K, V> {
    return when (builder.size) {
        0 -> emptyMap()
        1 -> {
            val entry = builder.entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }

        else -> {
            // The LinkedHashMap copy keeps builder's iteration order and detaches the result from
            // builder.
            Collections.unmodifiableMap(LinkedHashMap(builder))
        }
    }
}

/**
 * Only PixelSize gives a real size; any other value gives Float.MIN_VALUE, the smallest positive
 * float, for Fit and Float.MAX_VALUE for every other scale.
 */
fun DimensionValue.resolvePx(scale: ScaleType): Float = when (this) {
    is PixelSize -> value
    else -> if (scale == ScaleType.Fit) Float.MIN_VALUE else Float.MAX_VALUE
}

fun GraphicsLayerScope.applyZoomState(zoomState: DragItemState) {
    val scale = zoomState.scale()
    // One scale goes to both axes, so zooming keeps the aspect ratio.
    scaleX = scale
    scaleY = scale
    val offset = zoomState.offset()
    translationX = offset.x
    translationY = offset.y
    rotationZ = zoomState.rotation.value
}
