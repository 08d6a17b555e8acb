/*
 * Only kind 2 copies a RowSettings; every other kind, not just 0, copies a NetworkSettings. A
 * group of the other type throws ClassCastException. ValueEvent(8081, 0) gives the group with port
 * 8081.
 */
package unnamed

/**
 * A settings group's change of one number, as its updater: kind 0 is the stream's HTTP port, in the
 * connection settings, and kind 2 the automation group's count.
 */
class ValueEvent(private val value: Int, private val kind: Byte) : (Any) -> Any {
    override fun invoke(group: Any): Any = if (kind == 2.toByte()) (group as RowSettings).copy(count = value) else (group as NetworkSettings).copy(port = value)
}
