// The app's settings repository: the type the DI graph, the view models and the use cases are handed.
package settings

interface SettingsRepository
