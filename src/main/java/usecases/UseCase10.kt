// A main-screen use case over the settings repository.
package usecases

import settings.SettingsRepository

class UseCase10(val repository: SettingsRepository)
