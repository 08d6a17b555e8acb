/*
 * Forwards each subscriber to every observer in the array in array order; if one observer throws,
 * the ones after it are skipped.
 */
package unnamed;

public final class CompositeObserver implements Observer {
    public final Observer[] observers;

    public CompositeObserver(Observer[] observers) {
        this.observers = observers;
    }

    @Override
    public final void observe(Subscriber subscriber) {
        for (Observer observer : observers) {
            observer.observe(subscriber);
        }
    }
}
