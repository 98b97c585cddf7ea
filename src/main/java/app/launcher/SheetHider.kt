/*
 * Wraps a sheet's suspending hide call so a coroutine can run it later.
 */
package app.launcher

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
fun SheetHider(sheetState: SheetState): suspend () -> Unit = { sheetState.hide() }
