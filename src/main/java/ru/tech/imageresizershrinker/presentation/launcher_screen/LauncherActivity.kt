// The launcher: the privacy consent and the splash ad.
package ru.tech.imageresizershrinker.presentation.launcher_screen

import app.di.HiltComponentActivity

class LauncherActivity : HiltComponentActivity()
