// The crash screen: the error text, copy, restart and close.
package ru.tech.imageresizershrinker.presentation.crash_screen

import app.di.HiltComponentActivity

class CrashActivity : HiltComponentActivity()
