// A main-screen use case over the settings repository.
package usecases

import settings.SettingsRepository

class UseCase19(val repository: SettingsRepository)
