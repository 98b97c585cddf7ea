// The app's settings repository: the type the DI graph, the view models and the use cases are handed.
package settings

import app.model.AppSettings
import app.model.CounterHolder

interface SettingsRepository {
    /** What AppSettings holds for a key that is not stored. */
    val defaults: AppSettings

    // Each toggle flips one flag of AppSettings.
    suspend fun toggleShowCounter()
    suspend fun toggleShowBadge()
    suspend fun toggleShowHeader()
    suspend fun toggleShowFooter()
    suspend fun toggleEnableZoom()
    suspend fun toggleAnimate()
    suspend fun toggleKeepAspect()
    suspend fun toggleCacheEnabled()
    suspend fun toggleLongPress()
    suspend fun toggleDebugMode()
    suspend fun toggleAutoRotate()
    suspend fun toggleCompact()
    suspend fun toggleWrapText()

    /** Also sets modeForFlagP to 2. */
    suspend fun toggleInvertColors()

    suspend fun incrementCounter()
    suspend fun setIntKey(value: Int)
    suspend fun storeDoubleValue(value: Double)
    suspend fun storeCounterMode(counterHolder: CounterHolder)
    suspend fun storeIntValueF(value: Int)
    suspend fun storeIntValueO(value: Int)

    /** A "*"-separated list of more than three numbers, each clamped to 10..500; fewer parts store nothing. */
    suspend fun storeOrderList(value: String)

    /** A null removes the stored value. */
    suspend fun storePrefix(value: String?)

    /** A null stores "". */
    suspend fun storeSuffix(value: String?)
}
