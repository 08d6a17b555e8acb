package unnamed;

/**
 * Exposes a Flow that backs this object.
 */
public interface FlowSource {
    Flow getFlowSource();
}
