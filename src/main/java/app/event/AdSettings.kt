// The ad placements whose events the ad listeners report; slotId is the placement code sent to the backend.
package app.event

enum class AdSettings(val slotId: Int) { SPLASH(1), INTERSTITIAL(2) }
