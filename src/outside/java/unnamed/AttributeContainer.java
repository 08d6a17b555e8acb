/*
 * Combines attribute reading, writing and providing, and exposes the attributes as a map.
 */
package unnamed;

import java.util.Map;

public interface AttributeContainer extends AttributeReader, AttributeWriter, AttributeProvider {
    Map getAttributes();
}
