/*
 * A route matcher that accepts a request when a named header holds a given value, compared without
 * regard to case. evaluate parses the header, sorts its items with a comparator and searches them
 * in that order. It returns a success carrying the quality of the first equal item, or FAILED if
 * no item is equal. select simply delegates to evaluate. equals and hashCode both use the two
 * strings, so matchers for the same header and value are equal.
 */
package unnamed;

import java.util.Iterator;

public final class HeaderMatcher extends RouteMatcher {
    public final String headerName;
    public final String expectedValue;

    public HeaderMatcher(final String headerName, final String expectedValue) {
        this.headerName = headerName;
        this.expectedValue = expectedValue;
    }

    @Override
    public final MatchResult evaluate(final ResolveContext context, final int n) {
        // Sorting happens before the search, so when several items equal the expected value, the
        // one the comparator puts first decides the reported quality.
        final Iterator iterator = ListUtils.sortedWith(HeaderParsing.parse(context.call.getRequest().getHeaders().get(this.headerName)), new MemberComparator((byte) 15)).iterator();
        // First parsed header value equal to the expected one, ignoring case.
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!StringHelpers.textEquals(((HeaderValueItem) next).value, this.expectedValue, true));
        final HeaderValueItem match = (HeaderValueItem) next;
        // If no item was equal, the loop leaves next as null, and that produces FAILED.
        if (match == null) {
            return MatchResult.FAILED;
        }
        return new MatchSuccess(match.quality, 0, 6);
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this == o) {
            return true;
        }
        if (o instanceof HeaderMatcher) {
            final HeaderMatcher headerMatcher = (HeaderMatcher)o;
            if (this.headerName.equals(headerMatcher.headerName) && this.expectedValue.equals(headerMatcher.expectedValue)) {
                return b;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier over the same two fields that equals checks, which keeps
        // hashCode consistent with equals.
        return this.expectedValue.hashCode() + this.headerName.hashCode() * 31;
    }

    @Override
    public final MatchResult select(final ResolveContext context, final int n) {
        return this.evaluate(context, n);
    }

    @Override
    public final String toString() {
        return "(header:" + this.headerName + " = " + this.expectedValue + ')';
    }
}
