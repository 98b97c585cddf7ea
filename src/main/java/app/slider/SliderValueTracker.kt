/*
 * Computes one of two slider values, chosen by which constructor built the instance: a
 * hover-driven update of a slider state, or a scroll-progress figure for a lazy list. Each
 * constructor sets mode and fills only its own group of lateinit fields, and invoke reads only the
 * group matching mode, so the other group is never touched. Mode 0 writes to sliderState and
 * returns Unit, while mode 1 writes nothing and returns a Float.
 */
package app.slider

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.math.abs

class SliderValueTracker : () -> Any? {

    internal constructor(
        valueRange: ClosedRange<Float>,
        getHovered: (Float) -> Float,
        input: Float,
        sliderState: MutableState<Float>,
        delta: ClosedRange<Float>
    ){
        mode = 0
        this.valueRange = valueRange
        this.getHovered = getHovered
        this.input = input
        this.sliderState = sliderState
        this.delta = delta
    }

    internal constructor(
        lazyListState: LazyListState,
        currentVisibleItemState: State<LazyListItemInfo?>,
        totalItemsCount: Float,
        totalVisibleItemsCount: State<Float>,
        isVertical: State<Boolean>
    ) {
        mode = 1
        this.lazyListState = lazyListState
        this.currentVisibleItemState = currentVisibleItemState
        this.totalItemsCount = totalItemsCount
        this.totalVisibleItemsCount = totalVisibleItemsCount
        this.isVertical = isVertical
    }

    /**
     * Set to 0 by the hover constructor and 1 by the lazy-list constructor; any other value would
     * also take the lazy-list path.
     */
    private var mode:Int

    private lateinit var sliderState:MutableState<Float>

    private lateinit var lazyListState: LazyListState
    private lateinit var currentVisibleItemState: State<LazyListItemInfo?>
    private var totalItemsCount: Float = 0f
    private lateinit var totalVisibleItemsCount: State<Float>
    private lateinit var isVertical: State<Boolean>

    private lateinit var getHovered: (Float) -> Float
    private var input: Float = 0f
    private lateinit var valueRange: ClosedRange<Float>
    private lateinit var delta: ClosedRange<Float>



    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // Ignore changes smaller than a thousandth of the value range
                val tolerance = (this.valueRange.endInclusive - this.valueRange.start) / 1000
                val newValue = this.getHovered.invoke(this.input)
                val current = this.sliderState.value

                // The write needs both a change above tolerance and a current value inside delta.
                // Example: range 0..100 gives tolerance 0.1, so a move from 50 to 50.05 is
                // skipped, while 50 to 50.2 is written if 50 lies in delta.
                if (abs(
                        (newValue - current).toDouble()
                    ) > tolerance.toDouble() && this.delta
                        .contains(current)
                ) {
                    this.sliderState.value = newValue
                }
                return Unit
            }

            else -> {
                val layoutInfo: LazyListLayoutInfo = this.lazyListState.layoutInfo
                // An empty list or no visible items yields 0 before any division by the item
                // count.
                if (layoutInfo.totalItemsCount == 0 || layoutInfo.visibleItemsInfo.isEmpty()) {
                    return 0.0f
                }
                val currentItem: LazyListItemInfo = this.currentVisibleItemState.value
                    ?: return 0.0f
                val index = currentItem.index.toFloat()
                val firstVisibleItemScrollOffset: Int =
                    this.lazyListState.firstVisibleItemScrollOffset
                val size = currentItem.size
                // Scroll position as a fraction of all items
                val scrollProgress =
                    ((if (size == 0) 0f else firstVisibleItemScrollOffset.toFloat() / currentItem.size) + index) / layoutInfo.totalItemsCount
                val adjustedProgress: Float =
                    (1 - this.totalVisibleItemsCount.value).coerceIn(0.0f, 1f)
                val result =
                    if (this.totalVisibleItemsCount.value >= this.totalItemsCount) {
                        if (this.isVertical.value) adjustedProgress - scrollProgress else scrollProgress
                    } else {
                        val progressMultiplier = 1 - this.totalItemsCount
                        if (this.isVertical.value) (adjustedProgress - scrollProgress) * progressMultiplier / adjustedProgress else scrollProgress * progressMultiplier / adjustedProgress
                    }

                return result
            }
        }
    }
}
