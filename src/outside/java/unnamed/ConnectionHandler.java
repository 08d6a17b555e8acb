package unnamed;

import java.net.InetSocketAddress;

/**
 * One connection's scope, owning its inbound and outbound sides and its attribute map.
 */
public final class ConnectionHandler implements ConnectionScope, Payload {
    /**
     * The handler built from the remote and local addresses.
     */
    public final InboundHandler inboundHandler;

    /**
     * The handler registered in the attributes under its key.
     */
    public final OutboundHandler outboundHandler;

    public final ClassLoaderHolder server;

    /**
     * The attributes associated with the connection handler.
     */
    public final AttributeMap attributes;

    public final ConnectionEvents eventBus;

    public final ConnectionSettings parameters;

    public ConnectionHandler(ClassLoaderHolder coroutineContext, ServerConfig configuration, DispatchKey allocator, ConnectionKey upgradeCodec, DispatcherRoot headerFactory, DispatcherRoot responseFactory, Uri2 creatorCtx, InetSocketAddress remoteAddress, InetSocketAddress localAddress, ConnectionSettings apiKey) {
        this.server = coroutineContext;
        this.attributes = new AttributeMap((byte) 1);
        this.eventBus = new ConnectionEvents();
        this.parameters = apiKey;
        // The inbound side is built first; both sides receive this object while it is still under
        // construction.
        inboundHandler = new InboundHandler(this, remoteAddress, localAddress, allocator, configuration);
        outboundHandler = new OutboundHandler(this, upgradeCodec, allocator, headerFactory, responseFactory, creatorCtx);
        // Storing the outbound side under its key lets code holding only the attributes find it.
        this.attributes.put(OutboundHandler.KEY, outboundHandler);
    }

    /**
     * Returns the outbound handler.
     */
    @Override
    public final OutboundSide getOutbound() {
        return this.outboundHandler;
    }

    /**
     * Returns the inbound handler.
     */
    @Override
    public final InboundSide getInbound() {
        return this.inboundHandler;
    }

    /**
     * Retrieves the attributes associated with the connection handler.
     */
    @Override
    public final AttributeMap getAttributes() {
        return this.attributes;
    }

    /**
     * Retrieves the parameters from the inbound handler.
     */
    @Override
    public final RequestParameters getParameters() {
        // Read from the inbound side on each call rather than stored.
        return this.inboundHandler.parameters();
    }

    @Override
    public final ConnectionSettings getSettings() {
        return this.parameters;
    }

    @Override
    public final ClassLoaderHolder getServer() {
        return this.server;
    }
}
