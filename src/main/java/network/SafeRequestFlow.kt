package network

import app.ads.result.AdError
import app.ads.result.AdFailure
import app.ads.result.AdResult
import app.ads.result.AdSuccess
import app.ads.result.Loading
import data.model.BaseModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import java.net.UnknownHostException

/**
 * 安全的网络请求Flow
 * 统一处理所有异常情况
 */
class SafeRequestFlow<T>(private val block: suspend () -> BaseModel<T>) {

    /**
     * Emits Loading first, then exactly one AdSuccess or AdFailure.
     */
    suspend fun collect(collector: FlowCollector<AdResult>) {
        // Loading is emitted before runCatching, so a failure while emitting it reaches the
        // caller as it is, not mapped like a request failure.
        collector.emit(Loading)
        runCatching {
            block()
        }.onSuccess {
            // Any code other than 200 passes the server's code and message through unchanged; a
            // 200 passes its data, which may be null.
            if (it.code == 200) {
                collector.emit(AdSuccess(it.data))
            } else {
                collector.emit(AdFailure(error = AdError(it.code, it.message)))
            }
        }.onFailure {
            // A cancelled request stays cancelled.
            if (it is CancellationException) throw it
            it.printStackTrace()
            // Branch order matters. Both specific exceptions are also Exceptions and would
            // otherwise get 80001. Every other Throwable maps to 80001 as well.
            when (it) {
                is UnknownHostException -> {
                    collector.emit(
                        AdFailure(
                            error = AdError(
                                80002,
                                "网络连接失败"
                            )
                        )
                    )
                }

                is HttpException -> {
                    collector.emit(
                        AdFailure(
                            error = AdError(
                                80003,
                                "网络请求失败"
                            )
                        )
                    )
                }

                is Exception -> {
                    collector.emit(
                        AdFailure(
                            error = AdError(
                                80001,
                                "网络请求超时"
                            )
                        )
                    )
                }

                else -> {
                    collector.emit(
                        AdFailure(
                            error = AdError(
                                80001,
                                "网络请求超时"
                            )
                        )
                    )
                }
            }
        }
    }
}
