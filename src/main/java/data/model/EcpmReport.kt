// The eCPM report of a shown ad (serial name ...AdEcpmModel), sent to the backend; AdEcpmModelSerializer (de)serializes it.
package data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

class EcpmReport(
    @JvmField val sdkName: String?,
    @JvmField val customSdkName: String?,
    @JvmField val slotId: String?,
    @JvmField val levelTag: String?,
    @JvmField val ecpm: String?,
    @JvmField val reqBiddingType: Int,
    @JvmField val errorMsg: String?,
    @JvmField val requestId: String?,
    @JvmField val ritType: String?,
    @JvmField val segmentId: String?,
    @JvmField val channel: String?,
    @JvmField val subChannel: String?,
    @JvmField val abTestId: String?,
    @JvmField val scenarioId: String?,
    @JvmField val customData: Map<String, String>?,
) {
    /** The decoder's constructor: every one of the 15 fields (bits 0 to 14 of [seen]) is required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int, sdkName: String?, customSdkName: String?, slotId: String?, levelTag: String?, ecpm: String?,
        reqBiddingType: Int, errorMsg: String?, requestId: String?, ritType: String?, segmentId: String?,
        channel: String?, subChannel: String?, abTestId: String?, scenarioId: String?, customData: Map<String, String>?,
    ) : this(
        sdkName, customSdkName, slotId, levelTag, ecpm, reqBiddingType, errorMsg, requestId, ritType, segmentId,
        channel, subChannel, abTestId, scenarioId, customData,
    ) {
        if (seen != 32767) throwMissingFieldException(seen, 32767, AdEcpmModelSerializer.descriptor)
    }

    companion object {
        /** Index 14 (customData) is the only element whose serializer is not a plain one. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<KSerializer<Any?>?> =
            arrayOfNulls<KSerializer<Any?>>(14).plus(MapSerializer(String.serializer(), String.serializer()) as KSerializer<Any?>)

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<EcpmReport> = AdEcpmModelSerializer.INSTANCE as KSerializer<EcpmReport>
    }
}
