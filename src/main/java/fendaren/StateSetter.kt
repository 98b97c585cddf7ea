/*
 * Sets a shared MutableState<Any> to a value chosen by index: true, false, an empty string, or,
 * for index 14, the negation of the current value. That case throws ClassCastException unless the
 * state holds a Boolean, and any unlisted index falls back to false.
 */
package fendaren

import androidx.compose.runtime.MutableState

// 状态设置器：根据索引设置不同类型的状态值
class StateSetter(private val state: MutableState<Any>, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        val target = state

        when (index) {
            0 -> state.setTo(true); 1 -> target.setTo("")
            2, 4, 5, 6, 7, 10, 11, 12 -> target.setTo(false)
            3, 8, 15, 16, 18, 19, 20, 27, 28 -> target.setTo(true)
            9 -> target.setTo(false); 13, 21, 22 -> target.setTo("")
            14 -> target.setTo(!(target.value as Boolean))
            17, 24, 26 -> target.setTo(false)
            23, 25 -> target.setTo(true)
            else -> target.setTo(false)
        }
    }

    private fun MutableState<Any>.setTo(value: Any) { this.value = value }
}
