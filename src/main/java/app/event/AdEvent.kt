// The ad events that the ad listeners report for a placement; type is the event code sent to the backend.
package app.event

enum class AdEvent(val type: Int) { SUCCESS(1), FAIL(2), SHOW(3), CLICK(4), CLOSE(5) }
