/*
 * Immutable record of one connected client: a numeric id, remote address and port, the server it
 * belongs to, an image format, a slow flag, a byte count and a state. equals, hashCode and
 * toString each cover all eight fields, so two records with the same values compare and hash alike
 * and can serve as map keys or set members.
 */
package unnamed;

public final class ClientInfo {
    public final long id;
    public final String ip;
    public final int remotePort;
    public final ServerId serverId;
    public final ImageFormat format;
    public final boolean isSlow;
    public final long completedJpegBytes;
    public final ClientState state;

    public ClientInfo(long id, String ip, int remotePort, ServerId serverId, ImageFormat format, boolean isSlow, long completedJpegBytes, ClientState state) {
        // Fails fast with a NullPointerException when format is null; no other argument is checked
        // here.
        format.getClass();
        this.id = id;
        this.ip = ip;
        this.remotePort = remotePort;
        this.serverId = serverId;
        this.format = format;
        this.isSlow = isSlow;
        this.completedJpegBytes = completedJpegBytes;
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ClientInfo) {
                ClientInfo senderId = (ClientInfo) other;

                long messageId = id;
                // ip and serverId are compared with equals, so a null ip or serverId on this side
                // throws; format and state are compared by reference.
                if (messageId == senderId.id && ip.equals(senderId.ip) && remotePort == senderId.remotePort && serverId.equals(senderId.serverId) && format == senderId.format && isSlow == senderId.isSlow && completedJpegBytes == senderId.completedJpegBytes && state == senderId.state) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, multiplying by 31 between steps,
        // so records that are equal produce equal hashes.
        int typeHash = Long.hashCode(id) * 31;
        int badgeStyle = HashUtils.mixString(typeHash, 31, ip);
        int footerStyle = HashUtils.mixInt(remotePort, badgeStyle, 31);
        int overflowStyle = (footerStyle + serverId.hashCode()) * 31;
        int overflowText = (overflowStyle + format.hashCode()) * 31;
        boolean truncation = isSlow;
        int maxLines = HashUtils.mixBoolean(overflowText, 31, truncation);
        long startId = completedJpegBytes;
        int style = HashUtils.mixLong(maxLines, 31, startId);
        return style + state.hashCode();
    }

    @Override
    public final String toString() {
        return "ClientInfo(id=" + id + ", ip=" + ip + ", remotePort=" + remotePort + ", serverId=" + serverId + ", format=" + format + ", isSlow=" + isSlow + ", completedJpegBytes=" + completedJpegBytes + ", state=" + state + ")";
    }
}
