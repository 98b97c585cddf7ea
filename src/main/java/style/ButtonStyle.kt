// The look a settings button takes from its screen: a dark theme (darkTheme true) dims its container to half.
package style

data class ButtonStyle(val darkTheme: Boolean?)
