package unnamed

/**
 * The MJPEG screen's state: the stream's suspension, if it has one, and whether its settings can be
 * edited.
 */
class ScreenState(@JvmField val suspension: SuspensionInfo?, @JvmField val value: EditableState)

/** Why the stream is suspended, as the MJPEG screen shows it. */
class SuspensionInfo(@JvmField val message: String)

/** Whether the MJPEG settings can be edited; nothing in this app keeps them from it. */
enum class EditableState { Editable }
