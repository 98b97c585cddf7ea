// The parts of SwitchLambda that the compiled file leaves out, moved here as the first commit wrote them: kinds 0-2, 5, 7-10, 12, 13, 16-22, 26, 27 and the last copy Coil's disk cache, Compose foundation's lazy grid, a zoom library, shadowgadgets, the Kotlin stdlib, kotlinx.serialization, ConstraintLayout and an image viewer, whose libraries run them; 6, 15, 23 and 28 wait for types the tree doesn't hold. Not compiled (not-compiled.txt).

// (was at line 4)
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo

// (was at line 14)
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntOffset
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.lifecycle.viewModelScope
import builtins.GeneratedDescriptor
import builtins.SubclassSerializer
import builtins.TextSerializer
import builtins.ThreePartSerializer
import callbacks.SingleArgFunction
import collections.MapBase
import com.zedalpha.shadowgadgets.compose.`ClippedShadowModifierKt$clippedShadow$2$1$invoke$$inlined$onDispose$1`
import descriptors.BuiltDescriptor
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import descriptors.EmptyBuilderAction
import descriptors.SpecialKind
import drag.DragOffsetState
import exif.DeleteExifUriTask
import kotlinx.coroutines.launch
import lists.IndexedList
import ranges.IndexRange
import ru.tech.imageresizershrinker.presentation.delete_exif_screen.viewModel.DeleteExifViewModel

// (was at line 39)
import scale.ScaleLimits
import scale.ZoomLevel
import serializers.BaseClassSerializer
import serializers.EncodingStrategy
import shadow.ShadowInstance
import structure.DescriptorFactory
import tasks.ReleasableTask
import text.GroupLookup
import text.TextRanges
import viewer.DecodeOptions
import viewer.TouchMode
import viewer.ViewerSource
import zoom.ZoomTransformState

// (was at line 63)
        0 -> {
            (captured as JournalCache).hasErrors = true
            Unit
        }

        // Largest item extent along the grid's main axis
        1 -> (captured as LazyGridLayoutInfo).let {
            (o as List<LazyGridItemInfo>).maxOf { item ->
                when (it.orientation) {
                    Orientation.Vertical -> item.size.height
                    Orientation.Horizontal -> item.size.width
                }
            }
        }

        // The same scale goes to X and Y, so zooming never changes the aspect ratio.
        2 -> (captured as ZoomTransformState).let {
            o as GraphicsLayerScope
            val value = it.scale.value
            o.scaleX = value
            o.scaleY = value
            val offset = it.offset.value
            o.translationX = offset.x
            o.translationY = offset.y
            o.rotationZ = it.rotation.value
            Unit
        }

// (was at line 97)
        // Preset levels of 1x, 3x and 5x are clamped into the limits. With minScale 2, level 0
        // yields 2.0. Level 1 throws if minScale exceeds maxScale.
        5 -> when ((o as ZoomLevel).ordinal) {
            0 -> 1.0f.coerceAtLeast((captured as ScaleLimits).minScale)
            1 -> 3.0f.coerceIn((captured as ScaleLimits).minScale, (captured as ScaleLimits).maxScale)
            2 -> 5.0f.coerceAtMost((captured as ScaleLimits).maxScale)
            else -> throw NoWhenBranchMatchedException()
        }

        // Only the vertical offset is applied, rounded to the nearest pixel, so 12.6 becomes 13.
        6 -> IntOffset(0, (captured as DragOffsetState).offset.currentValue().roundToInt())

        7 -> `ClippedShadowModifierKt$clippedShadow$2$1$invoke$$inlined$onDispose$1`(captured as ShadowInstance)

        // A collection that holds itself prints a marker instead of recursing forever.
        8 -> if (o === captured) { "(this Collection)" } else { "$o" }

        9 -> (captured as MapBase<*, *>).entryToString(o as Map.Entry<*, *>)

        10 -> (captured as GroupLookup).groupAt((o as Number).toInt())


// (was at line 119)

        12 -> TextRanges.slice(captured as CharSequence, o as IndexRange)

        13 -> (captured as Collection<*>).contains(o)

// (was at line 126)
            Unit
        }

        15 -> {
            (captured as ReleasableTask).release()
            Unit
        }

        16 -> {
            buildDescriptor(o as DescriptorBuilder)
            Unit
        }

        17 -> describeElement((o as Number).toInt())

        18 -> {
            buildDescriptor(o as DescriptorBuilder)
            Unit
        }

        19 -> describeElement((o as Number).toInt())

        20 -> {
            buildDescriptor(o as DescriptorBuilder)
            Unit
        }

        21 -> captured as EncodingStrategy

        22 -> {
            (o as SemanticsPropertyReceiver).designInfoProvider = captured as Measurer
            Unit
        }

        23 -> {
            onUriPicked(o as Uri?)

// (was at line 182)
        26 -> copyPage(o as DecodeOptions)

        27 -> copyPage(o as DecodeOptions)

        28 -> {
            // A null index yields an empty string rather than null.
            val index = o as Int?
            (if (index != null) ((captured as IndexedList).get(index) as Uri).toString() else null) ?: ""
        }

        else -> captured as ViewerSource

// (was at line 200)
    fun copyPage(options: DecodeOptions) = when (kind) {
        // Kind 26 replaces the page, which may be null. Kind 27 sets the touch mode and sets
        // reuseBitmapOptions to false.
        26 -> options.copy(page = captured as Int?)
        else -> options.copy(touchMode = captured as TouchMode, reuseBitmapOptions = false)
    }

    /**
     * Renders one element as its name and serial name, for example "id: kotlin.Int".
     */
    fun describeElement(index: Int): String = when (kind) {
        17 -> {
            val descriptor = captured as BuiltDescriptor
            descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName()
        }
        else -> {
            val descriptor = captured as GeneratedDescriptor
            descriptor.names[index] + ": " + descriptor.elementDescriptor(index).serialName()
        }
    }


// (was at line 222)
        // Kind 23 requires a uri and throws on null. Kind 24 ignores a null pick.
        when (kind) {
            23 -> {
                val model = captured as DeleteExifViewModel
                model.viewModelScope.launch(block = DeleteExifUriTask(model, uri!!, null))
            }
            else -> if (uri != null) {
                val model = captured as FileCipherViewModel
                model.uriState.value = uri
                // The old result is cleared so it is not shown against the newly picked file.
                model.resultState.value = null
            }
        }
    }

    fun buildDescriptor(builder: DescriptorBuilder) {
        when (kind) {
            16 -> {
                // Elements are indexed in the order added, so "type" is 0 and "value" is 1. The
                // value descriptor's serial name embeds the base class name.
                DescriptorBuilder.addElement(builder, "type", TextSerializer.descriptor)
                val serializer = captured as BaseClassSerializer
                DescriptorBuilder.addElement(builder, "value",
                    DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + (serializer.baseClass as kotlin.jvm.internal.i).b() + ">",
                        SpecialKind.contextual, arrayOf<Descriptor>(), EmptyBuilderAction.instance))
                builder.annotations = serializer.annotations
            }
            // Kind 18 copies only the annotations and adds no elements.
            18 -> builder.annotations = (captured as SubclassSerializer).annotations
            else -> {
                // Indices 0 to 2 follow first, second and third in that order.
                val serializer = captured as ThreePartSerializer
                DescriptorBuilder.addElement(builder, "first", serializer.first.descriptor())
                DescriptorBuilder.addElement(builder, "second", serializer.second.descriptor())
                DescriptorBuilder.addElement(builder, "third", serializer.third.descriptor())
            }

