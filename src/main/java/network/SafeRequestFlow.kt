package network

import app.ads.result.AdError
import app.ads.result.AdFailure
import app.ads.result.AdResult
import app.ads.result.AdSuccess
import app.ads.result.Loading
import data.model.BaseModel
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
        // Loading is emitted inside runCatching, so a failure while emitting it is mapped like a
        // request failure.
        runCatching {
            collector.emit(Loading)
            block()
        }.onSuccess {
            // Any code other than 200 passes the server's code and message through unchanged, and
            // a 200 needs non-null data.
            if (it.code == 200) {
                collector.emit(AdSuccess(it.data!!))
            } else {
                collector.emit(AdFailure(error = AdError(it.code, it.message)))
            }
        }.onFailure {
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
