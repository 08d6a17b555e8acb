/*
 * Interface exposing the shared DefaultsImpl singleton as the constant DEFAULT.
 */
package unnamed;

public interface DefaultsHolder {
    DefaultsImpl DEFAULT = DefaultsImpl.INSTANCE;
}
