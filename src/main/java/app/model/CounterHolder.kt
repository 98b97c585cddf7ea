// The counter mode kept under COUNTER_MODE: the stored count is 0, 1 or 2.
package app.model

enum class CounterHolder(@JvmField val count: Int) {
    Mode0(0),
    Mode1(1),
    Mode2(2),
}
