/*
 * Resolves a SourceSpec against a density. Two instances are equal when their specs are equal.
 */
package unnamed;

public final class ShapeConverter implements DensityConverter {
    public final SourceSpec source;


    public ShapeConverter(SourceSpec converted) {
        source = converted;
    }

    /**
     * start and end pass through unchanged. extra is mapped through a DensityMapper for the given
     * density, and a null extra stays null.
     */
    @Override
    public final ResolvedValue convert(DensityInfo oldDensity) {
        bp1 mapper = new DensityMapper(oldDensity, (byte) 2);
        SourceSpec spec = this.source;
        Object extra = spec.extra;
        return new ResolvedSpec(spec.start, spec.end, extra == null ? null : (ResolvedPart) mapper.invoke(extra));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShapeConverter))
            return false;
        return source.equals(((ShapeConverter) obj).source);
    }

    @Override
    public final int hashCode() {
        return source.hashCode();
    }
}
