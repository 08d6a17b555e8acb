/*
 * A single handler class with two behaviours, chosen by the kind byte. Kind 0 passes the stored
 * target to a visitor, and any other kind tests whether a candidate matches that target.
 */
package unnamed;

public final class FilterFunction implements ActionHandler {

    public final byte kind;
    public final MatchTarget target;

    public FilterFunction(MatchTarget matchTarget, byte b2) {
        this.kind = b2;
        this.target = matchTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b2 = this.kind;
        MatchTarget target = this.target;
        switch (b2) {
            case 0:
                TargetVisitor visitor = (TargetVisitor) obj;
                visitor.getClass();
                return visitor.visit(target);
            default:
                MatchTarget candidate = (MatchTarget) obj;
                candidate.getClass();
                // A candidate whose status is cleared is rejected before its key is compared, so
                // only live candidates with an equal key pass.
                return !candidate.status.isCleared() && candidate.getKey().equals(target);
        }
    }
}
