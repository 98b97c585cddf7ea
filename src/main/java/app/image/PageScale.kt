// The scale PDF pages render at, in percent of their size in points.
package app.image

data class PageScale(val percent: Int)
