/*
 * Delivers a fetch result in one of two ways, chosen by kind. Kind 0 forwards it to a single
 * ResultCallback held in target. Any other kind treats target as a String key into the shared
 * PendingRequests registry and fans the result out to every consumer waiting under that key.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferredResultConsumer implements ResultConsumer {
    public final byte kind;
    public final Object target;

    public DeferredResultConsumer(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object result) {
        FetchResult fetched;
        switch (kind) {
            case 0:
                fetched = (FetchResult) result;
                // A null result becomes FetchResult(-3), so the callback always receives an
                // object.
                if (fetched == null) {
                    fetched = new FetchResult(-3);
                }
                ((ResultCallback) target).deliver(fetched);
                return;
            default:
                fetched = (FetchResult) result;
                Object lock = PendingRequests.LOCK;
                ArrayList consumers;
                // Lookup and removal happen together under the shared lock, so only one delivery
                // can take a key's consumer list.
                synchronized (lock) {
                    RequestMap registry = PendingRequests.callbacks;
                    consumers = (ArrayList) registry.get((String) target);
                    // With no entry for the key, nothing is delivered.
                    if (consumers == null) {
                        return;
                    }
                    registry.remove((String) target);
                }
                // Consumers run in list order after the lock is released, so none of them holds
                // the lock while running.
                int i = 0;
                while (i < consumers.size()) {
                    ResultConsumer consumer = (ResultConsumer) consumers.get(i);
                    consumer.accept(fetched);
                    i++;
                }
                return;
        }
    }
}
