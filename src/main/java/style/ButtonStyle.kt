// The look a settings button takes from its screen: enabled true dims its container to half.
package style

data class ButtonStyle(val enabled: Boolean?)
