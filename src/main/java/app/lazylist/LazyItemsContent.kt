/*
 * Supplies the per-item content for a lazy list in one of two modes, chosen by which secondary
 * constructor built it. Mode 0 treats each element of items as a Uri. It wraps the element in
 * ListStateItem and hands the body to UriItemContent, along with the shared ListState, the extra
 * list and the callback. Mode 1 treats each element as a Pair of title and value Strings, and
 * draws a header row with a clickable button above an editable outlined text field. invoke
 * dispatches on kind, so extra and state must hold the types that the matching constructor stored,
 * or the casts throw.
 */
package app.lazylist

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import background.backgroundModifier
import app.compose.dispatch.StaggeredGridLambda
import lazyitems.ListStateItem
import liststate.ListState
import app.shaders.ClickableSurface
import app.ui2.ItemClickAction
import app.ui2.ToolbarComposables

/**
 * Both modes share these fields, but with different types: in mode 0 state is a ListState and
 * extra a List, while in mode 1 state is a MutableState and extra a two-argument text-change
 * function.
 */
class LazyItemsContent private constructor(
    val kind: Int,
    val items: List<*>,
    val extra: Any?,
    val state: Any?,
    val baseIndex: Int,
    val onValueChange: Function1<*, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Builds mode 1, storing the text-change callback in extra and the MutableState in state.
     */
    constructor(
        items: List<*>,
        onTextChange: Function2<*, *, *>,
        state: MutableState<*>,
        baseIndex: Int,
        onValueChange: Function1<*, *>,
    ) : this(1, items, onTextChange, state, baseIndex, onValueChange)

    /**
     * Builds mode 0; its argument order differs from the other constructor, with onValueChange
     * coming before baseIndex.
     */
    constructor(
        items: List<*>,
        listState: ListState,
        extra: List<*>,
        onValueChange: Function1<*, *>,
        baseIndex: Int,
    ) : this(0, items, extra, listState, baseIndex, onValueChange)

    // Editable title/value row; invoked with the composer handed to invoke
    private val pairItemContent: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val pair = items[index] as Pair<*, *>
        val title = pair.first as String
        val value = pair.second as String

        // Header
        Column(
            modifier = Modifier.fillMaxWidth().backgroundModifier(
                color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.1f),
            ),
        ) {
            Row {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(12.dp)
                        .weight(1f),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                )

                val bgColor = Color.Transparent
                val contentColor = LocalContentColor.current

                // Remembered so the same click action is reused across recompositions and rebuilt
                // only when the callback, the title or the state changes.
                val clickAction = remember(onValueChange, title, state) {
                    ItemClickAction(onValueChange, title, state as MutableState<*>, 0)
                }

                ClickableSurface(
                    clickAction,
                    color = bgColor,
                    contentColor = contentColor,
                    enabled = true,
                    content = ToolbarComposables.buttonContent,
                )
            }

            // Item
            val textStyle = LocalTextStyle.current.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            val keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next)

            val modifier = Modifier.fillMaxWidth().padding(8.dp)
            // This cast holds only in mode 1, where extra is the text-change function; in mode 0
            // extra is a List and the cast would throw.
            val onTextChange = extra as Function2<*, *, *>
            // Keyed like the click action, so each row keeps one change callback until its
            // callback, title or state changes.
            val valueChangeCallback = remember(onTextChange, title, state) {
                StaggeredGridLambda(onTextChange, title, state as MutableState<*>, 16)
            }

            // The field shows the value taken from the pair rather than local state, so typed text
            // appears only once the callback leads to a new items list.
            OutlinedTextField(
                value = value,
                onValueChange = valueChangeCallback,
                modifier = modifier,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
            )
        }
    }

    /**
     * kind 0 takes the Uri path; every other value, including 1, takes the pair path.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> itemsIndexedContent(itemScope, index, composer, changed)
            else -> itemsContent(itemScope, index, composer, changed)
        }
    }

    private fun itemsIndexedContent(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 0xe describe itemScope; when the caller left them unset, the composer is asked and
        // the result is recorded as 4 for changed or 2 for unchanged.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(itemScope)) 4 else 2)
        }
        // Same scheme for index in bits 0x70: 32 if changed, 16 if not.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when the masked flags equal 146 and the composer allows skipping. For
        // example, changed 128 with both arguments unchanged gives 128|2|16 = 146, so the group is
        // skipped, while changed 0 gives 18 and never skips.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The start and end trace calls must stay paired around the body.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711, dirty, -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)",
                )
            }
            // Throws ClassCastException if the element is not a Uri; index must lie within items.
            val uri = items[index] as Uri
            // Keeps only the scope and index flags to forward to the child content.
            val itemChanged = (dirty and 0xe) or (dirty and 0x70)
            val listState = state as ListState
            // The item key is uri.hashCode(), so two equal Uris in the list share one key.
            ListStateItem(
                itemScope,
                listState,
                uri.hashCode(),
                null,
                null,
                false,
                composableLambda(
                    composer, -1266024510, true,
                    UriItemContent(extra as List<*>, listState, uri, index, onValueChange, baseIndex, itemChanged),
                ),
                composer,
                (itemChanged and 0xe) or 0x180000,
                28,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Passes the caller's composer and flags straight through, without the skip check done in
     * itemsIndexedContent.
     */
    private fun itemsContent(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // A composable lambda compiles to a Function4 taking the composer and the change flags
        @Suppress("UNCHECKED_CAST")
        (pairItemContent as Function4<LazyItemScope, Int, Composer, Int, Unit>)
            .invoke(itemScope, index, composer, changed)
    }
}
