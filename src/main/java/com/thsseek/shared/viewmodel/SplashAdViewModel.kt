// An ad view model: Splash ads.
package com.thsseek.shared.viewmodel

import android.app.Application
import config.ConfigStore
import helpers.StorageHelper

class SplashAdViewModel(
    application: Application,
    adRepository: StorageHelper,
    configRepository: StorageHelper,
    ecpmRepository: StorageHelper,
    configStore: ConfigStore
) : AdViewModel(application, adRepository, configRepository, ecpmRepository, configStore)
