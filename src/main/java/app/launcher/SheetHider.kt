package app.launcher

import androidx.compose.material3.SheetState

/**
 * hide() suspends, so this must run inside a coroutine.
 */
private fun SheetHider(sheetState: SheetState): suspend () -> Unit = { sheetState.hide() }
