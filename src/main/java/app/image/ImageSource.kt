// The scale PDF pages render at, in percent of their size in points.
package app.image

data class ImageSource(val percent: Int)
