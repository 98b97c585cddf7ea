// One entry of the settings' order list, a resize preset: a percent of the image in 10..500.
package app.model

data class ResizePreset(val value: Int)
