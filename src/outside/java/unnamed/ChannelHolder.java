/*
 * Pairs a ChannelSource with a channel that is created when the holder is constructed.
 */
package unnamed;

public final class ChannelHolder {

    public final ChannelSource source;
    public final EventChannel channel;

    public ChannelHolder(ChannelSource channelSource) {
        this.source = channelSource;
        this.channel = CoroutineBuildersKt.createChannel(-1, null, null, 6);
    }
}
