/*
 * Single-method factory that builds a Presenter from a PresenterInput.
 */
package unnamed;

public interface ValueFactory {
    Presenter createPresenter(PresenterInput input);
}
