/*
 * Supplies fresh MutableState<Boolean> holders for rememberSaveable's init; every index, including
 * 3 via else, yields false, so the four shared instances differ only in their index.
 */
package fendaren

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// 布尔状态工厂：创建初始值为false的状态
class BooleanStateFactory(private val index: Int) : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        
        return mutableStateOf(when (index) {
            0 -> false; 1 -> false; 2 -> false; else -> false
        })
    }

    companion object {
        
        val forExitDialog = BooleanStateFactory(0); val forSaving = BooleanStateFactory(1)
        val forOriginal = BooleanStateFactory(2); val forZoomSheet = BooleanStateFactory(3)
    }
}
