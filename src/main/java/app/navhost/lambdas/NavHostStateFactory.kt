/*
 * Turns a NavHostSavedState into a NavHostState as a function object, so a caller holding only the
 * saved state can produce the full host state. The constructor captures the other inputs:
 * navigation config, saveable state holder, view-model store owner, lifecycle, saved-state
 * registry and application. Each call passes all of them along.
 */
package app.navhost.lambdas

import android.app.Application
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

/**
 * Creates a [NavHostState] from a restored [NavHostSavedState], using the default [NavDefaults].
 */
internal class NavHostStateFactory(
    private val navigationState: NavConfig,
    private val saveableStateHolder: SaveableStateHolder,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val lifecycle: Lifecycle,
    private val savedStateRegistry: SavedStateRegistry,
    private val application: Application,
    private val onCreate: ((savedState: NavHostSavedState) -> Unit)?
) : (NavHostSavedState) -> NavHostState {

    /**
     * Always the NavDefaults object itself, so every state built here shares one config.
     */
    private val defaults: NavDefaults = NavDefaults

    /**
     * Each call constructs a new NavHostState, and onCreate is forwarded even when null.
     */
    override fun invoke(savedState: NavHostSavedState): NavHostState =
        NavHostState(
            savedState = savedState,
            navConfig = navigationState,
            config = defaults,
            saveableStateHolder = saveableStateHolder,
            viewModelStoreOwner = viewModelStoreOwner,
            lifecycle = lifecycle,
            savedStateRegistry = savedStateRegistry,
            application = application,
            onCreate = onCreate
        )

}
