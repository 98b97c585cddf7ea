/*
 * Stores the arguments of one of three composable calls and replays that call when invoked with a
 * Composer, so it can run again later with the same inputs. The private constructor keeps
 * everything in untyped fields. The two public constructors fix the field layout, and invoke casts
 * each field back to the type its kind expects. Kinds 0 and 1 go to g_2.a and g_2.b with the same
 * argument order, and every other kind goes to ShapeSettings.ShapeSetting.
 */
package app.navhost.lambdas

import app.navhost.lambdas.d1_2
import app.navhost.lambdas.g_2
import app.navhost.lambdas.v0
import app.navhost.lambdas.x0_2
import app.navhost.lambdas.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda
import main.ShapeSettings

/**
 * Recompose lambdas of the navigation hosts and of a shape setting; [kind] selects the call.
 */
class ContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val content: Any?,
    @JvmField val modifier: Modifier?,
    @JvmField val argument: Any?,
    @JvmField val argument2: Any?,
    @JvmField val alignment: Any?,
    @JvmField val contentSlot: Function<*>?,
    @JvmField val contentSlot2: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val extraFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Used for kinds 0 and 1, with kind passed last. Kind 0 casts content to y_2 and kind 1 casts
     * it to d1_2, so a content of the wrong type throws ClassCastException on invoke, while null
     * fields pass through.
     */
    constructor(
        content: Any?,
        modifier: Modifier?,
        argument: x0_2?,
        argument2: v0?,
        alignment: Alignment?,
        contentSlot: Function3<*, *, *, *>?,
        contentSlot2: Function4<*, *, *, *, *>?,
        changedFlags: Int,
        extraFlags: Int,
        kind: Int
    ) : this(kind, content, modifier, argument, argument2, alignment, contentSlot, contentSlot2, changedFlags, extraFlags)

    /**
     * Always builds kind 2. argument3 is stored in the alignment field and the Shape in
     * contentSlot2, so the shape-setting branch later reads alignment back as a Function1.
     */
    constructor(
        content: Function0<*>?,
        argument: Function1<*, *>?,
        argument2: Function1<*, *>?,
        argument3: Function1<*, *>?,
        contentSlot: Function1<*, *>?,
        contentSlot2: Shape?,
        modifier: Modifier?,
        changedFlags: Int,
        extraFlags: Int
    ) : this(2, content, modifier, argument, argument2, argument3, contentSlot, contentSlot2, changedFlags, extraFlags)

    /**
     * The incoming changed argument is ignored in every branch; the flags stored at construction
     * are used instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Each branch sets bit 0 of the stored changedFlags and passes the result through
            // updateChangedFlags, while extraFlags is passed on unchanged.
            0 -> g_2.a(
                content as y_2?,
                modifier,
                argument as x0_2?,
                argument2 as v0?,
                alignment as Alignment?,
                contentSlot as Function3<Any?, Any?, Any?, Any?>?,
                contentSlot2 as Function4<Any?, Any?, Any?, Any?, Any?>?,
                composer,
                updateChangedFlags((changedFlags or 1)),
                extraFlags
            )
            1 -> g_2.b(
                content as d1_2?,
                modifier,
                argument as x0_2?,
                argument2 as v0?,
                alignment as Alignment?,
                contentSlot as Function3<Any?, Any?, Any?, Any?>?,
                contentSlot2 as Function4<Any?, Any?, Any?, Any?, Any?>?,
                composer,
                updateChangedFlags((changedFlags or 1)),
                extraFlags
            )
            else -> ShapeSettings.ShapeSetting(
                content as Function0<Unit>?,
                argument as Function1<Any?, Any?>?,
                argument2 as Function1<Any?, Any?>?,
                alignment as Function1<Any?, Any?>?,
                contentSlot as Function1<Any?, Any?>?,
                contentSlot2 as Shape?,
                modifier,
                composer,
                updateChangedFlags((changedFlags or 1)),
                extraFlags
            )
        }
    }
}
