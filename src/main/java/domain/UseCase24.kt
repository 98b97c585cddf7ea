// A main-screen use case over the settings repository.
package domain

import settings.SettingsRepository

class UseCase24(val repository: SettingsRepository)
