// The filename prefix (kind 1) and suffix (kind 2) buttons' click: checks the typed text, then stores it or shows its error.
package actions

import androidx.compose.runtime.MutableState

class FilenameAffixAction(
    private val kind: Int,
    private val text: MutableState<String>,
    private val error: MutableState<String?>,
    private val onValueChange: (String) -> Unit
) : () -> Unit {
    /**
     * A text with a character that a file name can't hold puts those characters in [error] and stores nothing;
     * any other text clears the error and goes to [onValueChange]. Both kinds check alike.
     */
    override fun invoke() {
        val bad = text.value.filter { it in FORBIDDEN || it.isISOControl() }
        if (bad.isNotEmpty()) {
            error.value = bad.toSet().joinToString(" ")
        } else {
            error.value = null
            onValueChange(text.value)
        }
    }

    companion object {
        /** What the file systems that take saved images refuse in a name. */
        const val FORBIDDEN = "\\/:*?\"<>|"
    }
}
