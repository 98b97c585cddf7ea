// What a tool screen runs once its save is done (the confetti); the save gate takes it as its onComplete.
package app.welrinor

class CompletionCallback(private val block: () -> Unit) : () -> Any {
    override fun invoke(): Any = block()
}
