/*
 * Builds shared animation defaults once at class load. One threshold context feeds both a Spring
 * made with 0.8 and 380 and a ValueConverter, and each converter object wraps either that Spring
 * or the ValueConverter.
 */
package unnamed;

public abstract class AnimationDefaults {

    public static final Spring defaultSpec;
    public static final Spring defaultSpecState;
    public static final AnimationConverter defaultSpecConverter;
    public static final ShapeConverter defaultSpecVector;
    public static final AnimationConverter defaultSpecHorizontal;

    static {
        ValueContext threshold = new ValueContext(1, 1, 1, 1);
        defaultSpec = new Spring(0.8f, 380.0f, threshold);
        ValueConverter converter = new ValueConverter(threshold);
        // Built through Builders.spring with the same two numbers instead of reusing defaultSpec.
        defaultSpecState = Builders.spring(0.8f, 380.0f, null, 4);
        defaultSpecConverter = new AnimationConverter(defaultSpec);
        defaultSpecVector = new ShapeConverter(defaultSpec);
        defaultSpecHorizontal = new AnimationConverter(converter);
    }
}
