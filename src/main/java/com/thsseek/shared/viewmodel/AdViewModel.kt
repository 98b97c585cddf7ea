// The base of the ad view models: the backend repositories and the ad config store.
package com.thsseek.shared.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import config.ConfigStore
import helpers.StorageHelper

open class AdViewModel(
    application: Application,
    val adRepository: StorageHelper,
    val configRepository: StorageHelper,
    val ecpmRepository: StorageHelper,
    val configStore: ConfigStore
) : AndroidViewModel(application)
