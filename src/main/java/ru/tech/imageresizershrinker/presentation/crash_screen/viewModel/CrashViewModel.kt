// The view model of the crash screen.
package ru.tech.imageresizershrinker.presentation.crash_screen.viewModel

import androidx.lifecycle.ViewModel
import crash.CrashLogger
import crash.CrashReporter

class CrashViewModel(
    val crashLogger: CrashLogger,
    val crashReporter: CrashReporter
) : ViewModel()
