/*
 * A shared callback that does nothing, usable anywhere a () -> Unit is required.
 */
package cropper.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
