/*
 * Function object casting its argument to Element; any mismatched value throws.
 */
package app.ui

private object CastToElement : (Any?) -> Element {
	override fun invoke(value: Any?) = value as Element
}
