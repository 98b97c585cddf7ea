/*
 * Acts as several single-argument lambdas chosen by kind. Kind 0 builds an enter/exit transition
 * for animated content, kinds 1 and 3 set up a disposable effect, and kind 2 filters an entry
 * through a stored predicate. The state field is read as an x0_2, a SnapshotStateList, a k0_2 or a
 * Function1 depending on kind, so the kind and state given to the constructor must match.
 */
package app.navhost.lambdas

import app.navhost.lambdas.k0_2
import app.navhost.lambdas.q0_2
import app.navhost.lambdas.r0_2
import app.navhost.lambdas.w0_2
import app.navhost.lambdas.x0_2
import app.navhost.lambdas.z_2
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import dev.olshevski.navigation.reimagined.`BaseNavHostKt$enqueueSnapshotTransition$2$1$invoke$$inlined$onDispose$1`
import dev.olshevski.navigation.reimagined.`NavHostStateKt$rememberNavHostStateImpl$1$1$invoke$$inlined$onDispose$1`
import kotlin.jvm.internal.Lambda

/**
 * Transition, dispose-effect and filter lambdas of the navigation host; [kind] selects the body.
 */
class NavTransitionLambda(@JvmField val state: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 1 only wraps the list in its dispose handle. Any other kind first calls addObserver on
     * state.c with state.n and then returns the handle built on the same state.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            1 -> {
                val items = this.state as SnapshotStateList<*>
                return `BaseNavHostKt$enqueueSnapshotTransition$2$1$invoke$$inlined$onDispose$1`(items)
            }
            else -> {
                val state = this.state as k0_2
                state.c.addObserver(state.n)
                return `NavHostStateKt$rememberNavHostStateImpl$1$1$invoke$$inlined$onDispose$1`(state)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                val state = this.state as x0_2
                val direction = (scope.targetState as q0_2).b
                val initialLast = h3.w_2.g3((scope.initialState as q0_2).a) as r0_2?
                val entry = initialLast?.a
                val targetLast = h3.w_2.g3((scope.targetState as q0_2).a) as r0_2?
                val entry2 = targetLast?.a
                // Same destination on both sides: no animation.
                if (entry?.a == entry2?.a) {
                    // Equal keys include the case where neither side has a last entry.
                    return EnterTransition.None togetherWith ExitTransition.None
                }
                val transitionScope = w0_2(scope)
                // If the initial entry is null here, the target entry cannot be null, because both
                // null would have matched above, so entry2!! cannot throw. One-sided cases use
                // state.a or state.b, and entries on both sides pass their m values to state.c.
                return if (entry == null) {
                    entry2!!
                    state.a(transitionScope, direction)
                } else if (entry2 == null) {
                    state.b(transitionScope, direction)
                } else {
                    state.c(transitionScope, direction, entry.m, entry2.m)
                }
            }
            1 -> {
                return invoke(p1 as DisposableEffectScope)
            }
            // Returns the predicate's result for entry.b, and throws if that result is not a
            // Boolean.
            2 -> {
                val entry = p1 as z_2
                return (this.state as Function1<Any?, Any?>).invoke(entry.b) as Boolean
            }
            else -> {
                // Kind 3 and above reach the overload's non-list branch, so they register the
                // observer.
                return invoke(p1 as DisposableEffectScope)
            }
        }
    }
}
