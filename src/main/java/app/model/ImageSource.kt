// One entry of the settings' order list: a number in 10..500.
package app.model

data class ImageSource(val value: Int)
