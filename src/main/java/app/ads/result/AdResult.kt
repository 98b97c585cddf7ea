// The result of a backend request (SafeRequestFlow): Loading, then AdSuccess or AdFailure.
package app.ads.result

sealed class AdResult

/** A body code of 200 with its data. */
data class AdSuccess(val data: Any?) : AdResult()

/** Any other body code, or a request that failed (80001-80003, see SafeRequestFlow). */
data class AdFailure(val error: AdError?) : AdResult()

data class AdError(val code: Int, val message: String?)

/** Emitted before the request goes out. */
object Loading : AdResult()
