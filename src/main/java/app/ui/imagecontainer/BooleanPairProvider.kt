/*
 * Captures two boolean flags at construction and returns them as a fresh Pair on every call, typed
 * as Any?.
 */
package app.ui.imagecontainer

/**
 * Supplies the two captured flags as a [Pair].
 */
internal class BooleanPairProvider(assertEnabled: Boolean, adDebugMode: Boolean) : () -> Any? {

    private val assertEnabled: Boolean
    private val adDebugMode: Boolean

    init {
        this.assertEnabled = assertEnabled
        this.adDebugMode = adDebugMode
    }

    override fun invoke(): Any? {
        return Pair(assertEnabled, adDebugMode)
    }
}
