package unnamed;

public final class ContentPlaceholder extends Content {

    // The argument is accepted but not kept.
    public ContentPlaceholder(Object value) {
        super((byte) 0);
    }
}
