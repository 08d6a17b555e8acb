/*
 * Adapts an NIO selectable channel to coroutine reader and writer jobs whose tasks wait on the
 * shared SelectorHub. Reading borrows a ByteBuffer from the pool when one is configured and reads
 * directly otherwise. closeChannel closes the channel and then the base, and notifies the hub of
 * the closure whether or not closing failed.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.SelectableChannel;
import java.nio.channels.WritableByteChannel;

public abstract class NioChannelAdapter extends SelectableBase {
    public final SelectorHub selectorManager;
    public final BufferPool bufferPool;
    public final ChannelContext coroutineContext;

    public NioChannelAdapter(
            SelectableChannel selectable, SelectorHub selector, BufferPool pool, ChannelContext parentContext) {
        super();
        // getClass() throws NullPointerException if no selector is given; this constructor does
        // not check pool or parentContext.
        selector.getClass();
        this.selectorManager = selector;
        this.bufferPool = pool;
        this.coroutineContext = parentContext;
    }

    @Override
    public final ReaderJob openReadChannel(DataChannel cancellationSignal) {
        SelectorHub selector = this.selectorManager;
        BufferPool pool = this.bufferPool;
        // With a pool, one buffer is borrowed up front and handed to the task together with the
        // pool. Without a pool, the direct task receives no buffer.
        if (pool != null) {
            ReadableByteChannel channel = (ReadableByteChannel) getChannel();
            channel.getClass();
            selector.getClass();
            ByteBuffer acquired = (ByteBuffer) pool.borrow();
            Scope2 scope = Dispatchers2.defaultDispatcher;
            DispatcherRoot root = DispatcherRoot.shared;
            // Both read paths launch with the shared root combined with the coroutine name
            // "cio-from-nio-reader".
            CoroutineLabel name = new CoroutineLabel("cio-from-nio-reader");
            root.getClass();
            return SettingsGroupsKt.launchReader(this, ElementConverter.combine(root, name), cancellationSignal,
                    new PooledReaderTask(this.coroutineContext, cancellationSignal, this, acquired, pool, channel, selector, null));
        }
        ReadableByteChannel channel = (ReadableByteChannel) getChannel();
        channel.getClass();
        selector.getClass();
        Scope2 scope = Dispatchers2.defaultDispatcher;
        DispatcherRoot root = DispatcherRoot.shared;
        CoroutineLabel name = new CoroutineLabel("cio-from-nio-reader");
        root.getClass();
        return SettingsGroupsKt.launchReader(this, ElementConverter.combine(root, name), cancellationSignal,
                new DirectReaderTask(this, this.coroutineContext, cancellationSignal, channel, selector, null));
    }

    @Override
    public final WriterJob openWriteChannel(DataChannel cancellationSignal) {
        // The channel must also be writable, or this cast throws ClassCastException.
        WritableByteChannel channel = (WritableByteChannel) getChannel();
        channel.getClass();
        SelectorHub selector = this.selectorManager;
        selector.getClass();
        Scope2 scope = Dispatchers2.defaultDispatcher;
        DispatcherRoot root = DispatcherRoot.shared;
        CoroutineLabel name = new CoroutineLabel("cio-to-nio-writer");
        root.getClass();
        WriterTask cioToNioWriter = new WriterTask(this, this.coroutineContext, cancellationSignal, selector, channel, null);
        return CoroutineUtils.launchWriter(this, ElementConverter.combine(root, name), cancellationSignal, cioToNioWriter);
    }

    @Override
    public final Throwable closeChannel() {
        SelectorHub selector = this.selectorManager;
        try {
            getChannel().close();
            super.close();
        } catch (Throwable error) {
            selector.notifyClosed(this);
            return error;
        }
        selector.notifyClosed(this);
        return null;
    }
}
