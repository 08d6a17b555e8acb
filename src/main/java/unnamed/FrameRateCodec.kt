package unnamed

import kotlinx.serialization.KSerializer

/** The serializer of [FrameRate], the one its class generates. */
object FrameRateCodec : KSerializer<FrameRate> by FrameRate.serializer()
