// The view model of the launcher: the privacy consent and the splash.
package com.thsseek.shared.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import preferences.ConfigPreference

class LauncherViewModel(
    application: Application,
    val privacyFlag: ConfigPreference,
    val configPreference: ConfigPreference
) : AndroidViewModel(application)
