// The ad placements whose events the ad listeners report.
package app.event

enum class AdSettings { SPLASH, INTERSTITIAL }
