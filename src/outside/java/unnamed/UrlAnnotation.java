/*
 * Link annotation pointing at a URL with optional styles. Equality and hashing use both url and
 * style, while toString shows only the url.
 */
package unnamed;

public final class UrlAnnotation extends LinkAnnotationBase {
    public final String url;
    public final LinkStyles style;

    public UrlAnnotation(String url, LinkStyles style) {
        this.url = url;
        this.style = style;
    }

    @Override
    public final LinkStyles getStyles() {
        return style;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UrlAnnotation) {
                UrlAnnotation linkAnnotation = (UrlAnnotation) other;

                String thisUrl = url;
                // url is compared with equals, so it must not be null; style goes through
                // ArgumentChecker.areEqual.
                return thisUrl.equals(linkAnnotation.url) && ArgumentChecker.areEqual(style, linkAnnotation.style);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int bufferHash = url.hashCode() * 31;
        LinkStyles transformedLayout = style;
        // A null style contributes 0; for example, a url hash of 5 with a null style gives (5*31 +
        // 0)*31 = 4805.
        int groupHash = bufferHash + (transformedLayout != null ? transformedLayout.hashCode() : 0);
        return groupHash * 31;
    }

    @Override
    public final String toString() {
        return Strings.concat("LinkAnnotation.Url(url=", url, ")");
    }
}
