// A crash-screen use case over the settings repository.
package crash

import settings.SettingsRepository

class CrashLogger(val repository: SettingsRepository)
