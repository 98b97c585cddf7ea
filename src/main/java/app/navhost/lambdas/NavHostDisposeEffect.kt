/*
 * Adapts a Compose DisposableEffect body into a callable object: invoke returns one of two
 * BaseNavHost dispose results, building it from the captured holder and State.
 */
package app.navhost.lambdas

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import dev.olshevski.navigation.reimagined.`BaseNavHostKt$BaseNavHost$2$1$invoke$$inlined$onDispose$1`
import dev.olshevski.navigation.reimagined.`BaseNavHostKt$BaseNavHost$3$1$invoke$$inlined$onDispose$1`

internal class NavHostDisposeEffect(
    private val navHostState: NavHostHolder,
    private val stateFlag: State<Any>,
    private val branch: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

    // The branch picks which of the two BaseNavHost dispose callbacks is returned.
    override fun invoke(disposeScope: DisposableEffectScope): DisposableEffectResult =
        when (branch) {
            // Only branch 0 selects the BaseNavHost$2 callback; every other value, negative
            // included, selects the BaseNavHost$3 one.
            0 -> `BaseNavHostKt$BaseNavHost$2$1$invoke$$inlined$onDispose$1`(navHostState, stateFlag)
            else -> `BaseNavHostKt$BaseNavHost$3$1$invoke$$inlined$onDispose$1`(navHostState, stateFlag)
        }
}
