package unnamed

import kotlinx.serialization.Serializable

/**
 * The MJPEG settings groups; each group's own serializer gives its defaults.
 */
@Suppress("SERIALIZER_NULLABILITY_INCOMPATIBLE")
@Serializable
data class SettingsValues(
    val access: @Serializable(with = AccessSettingsSerializer::class) AccessSettings = AccessSettings(0, false, null, null, false, false, 0),
    val image: @Serializable(with = ImageSettingsSerializer::class) ImageSettings =
        ImageSettings(0, null, false, null, null, 0.0, null, null, null, null, 0, null, null),
    val network: NetworkSettings = NetworkSettings(),
    val behavior: RowSettings = RowSettings(),
    val webPage: LinkSettings = LinkSettings(),
)
