/*
 * Contract for objects exposing one kotlinx coroutines Flow through a getter.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface FlowSource {
    Flow getFlowSource();
}
