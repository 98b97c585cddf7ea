/*
 * Copies a mediation SDK's eCPM info field by field into an EcpmReport, sends it through the view
 * model's eCPM repository and logs each result with the shared ecpmReport collector.
 * EcpmReportCoroutine wraps that call as a suspend function of CoroutineScope so callers can hand
 * it straight to a coroutine launcher.
 */
package app.ads

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.thsseek.shared.viewmodel.AdViewModel
import data.model.EcpmReport
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the repository's report flow completes.
 */
internal suspend fun reportEcpm(viewModel: AdViewModel, ecpmInfo: MediationAdEcpmInfo) {
    viewModel.ecpmRepository.report(
            EcpmReport(
                sdkName = ecpmInfo.sdkName,
                customSdkName = ecpmInfo.customSdkName,
                slotId = ecpmInfo.slotId,
                levelTag = ecpmInfo.levelTag,
                ecpm = ecpmInfo.ecpm,
                reqBiddingType = ecpmInfo.reqBiddingType,
                errorMsg = ecpmInfo.errorMsg,
                requestId = ecpmInfo.requestId,
                ritType = ecpmInfo.ritType,
                segmentId = ecpmInfo.segmentId,
                channel = ecpmInfo.channel,
                subChannel = ecpmInfo.subChannel,
                abTestId = ecpmInfo.abTestId,
                scenarioId = ecpmInfo.scenarioId,
                customData = ecpmInfo.customData,
            )
        ).collect(AdReportCollector.ecpmReport)
}

/** reportEcpm as the launch block the Java listeners start (the completion they pass is always null). */
class EcpmReportCoroutine(
    private val viewModel: AdViewModel,
    private val ecpmInfo: MediationAdEcpmInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the work depends only on the view model and info captured at
     * construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = reportEcpm(viewModel, ecpmInfo)
}
