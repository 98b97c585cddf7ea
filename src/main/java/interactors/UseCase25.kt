// A main-screen use case over the settings repository.
package interactors

import settings.SettingsRepository

class UseCase25(val repository: SettingsRepository)
