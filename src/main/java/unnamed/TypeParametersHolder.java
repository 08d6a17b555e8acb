/*
 * Contract for objects that expose their type parameters as a list.
 */
package unnamed;

import java.util.ArrayList;

public interface TypeParametersHolder {
    ArrayList getTypeParameters();
}
