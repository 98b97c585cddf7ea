/*
 * Wraps captured arguments in a composable function object and, when invoked, forwards them to one
 * of two composables. The secondary constructor that was called fixes the variant tag, and the tag
 * chooses the target.
 */
package app.ui.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.callbacks.ValueCallback
import app.ui.widgets.ModifierContent

/**
 * Private, so a variant only comes from the two constructors below, which keep variant and content
 * type matched.
 */
class ContentLambda private constructor(
    // 0 renders ColorValueContent, anything else renders ModifierContent
    private val variant: Int,
    private val modifier: Modifier,
    private val color: Long,
    private val content: Any,
    private val changedFlags: Int,
    private val mask: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * Variant 0: content is a ValueCallback and becomes ColorValueContent's onColorChange.
     */
    constructor(
        color: Long,
        content: ValueCallback<*>,
        modifier: Modifier,
        changedFlags: Int,
        mask: Int
    ) : this(
        variant = 0,
        modifier = modifier,
        color = color,
        content = content,
        changedFlags = changedFlags,
        mask = mask
    )

    /**
     * Variant 1: content is a composable function and is forwarded to ModifierContent.
     */
    constructor(
        modifier: Modifier,
        color: Long,
        content: Function2<Composer?, Int, Unit>,
        changedFlags: Int,
        mask: Int
    ) : this(
        variant = 1,
        modifier = modifier,
        color = color,
        content = content,
        changedFlags = changedFlags,
        mask = mask
    )

    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        when (variant) {
            0 -> ColorValueContent(
                color = color,
                onColorChange = content as ValueCallback<Any>,
                modifier = modifier,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 0b0001),
                changed1 = mask
            )

            else -> ModifierContent(
                modifier = modifier,
                color = color,
                content = content as Function2<Composer?, Int, Unit>,
                composer = composer,
                changed = updateChangedFlags(changedFlags or 0b0001),
                changed1 = mask
            )
        }
    }
}
