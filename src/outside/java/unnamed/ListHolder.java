/*
 * CommonUtils subclass holding a list of items that starts out null.
 */
package unnamed;

import java.util.List;

public final class ListHolder extends CommonUtils {
    public List items;
}
