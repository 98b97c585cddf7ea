/*
 * Placement callback that places nothing in the given scope.
 */
package app.ui

import androidx.compose.ui.layout.Placeable

private object PlacementScopeNoop : (Placeable.PlacementScope) -> Unit {
	override fun invoke(scope: Placeable.PlacementScope) = Unit

}
