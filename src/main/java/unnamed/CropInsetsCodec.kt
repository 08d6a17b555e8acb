package unnamed

import kotlinx.serialization.KSerializer

/** The serializer of [CropInsets], the one its class generates. */
object CropInsetsCodec : KSerializer<CropInsets> by CropInsets.serializer()
