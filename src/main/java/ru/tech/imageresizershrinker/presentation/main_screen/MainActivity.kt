// The main screen: the tool list and the tools' nav host.
package ru.tech.imageresizershrinker.presentation.main_screen

import app.di.HiltComponentActivity

class MainActivity : HiltComponentActivity()
