// The ad events that the ad listeners report for a placement.
package app.event

enum class AdEvent { SUCCESS, FAIL, SHOW, CLICK, CLOSE }
