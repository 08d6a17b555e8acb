/*
 * Parses class metadata when it carries serialized data. The d1 strings and d2 names are read into
 * a name resolver and a class proto, which a visitor then walks with a read context.
 */
package unnamed;

import java.util.Objects;

import kotlin.Metadata;

public final class MetadataInitializer extends MetadataHolder {
    public MetadataInitializer(Metadata metadata) {
        String[] data = metadata.d1();
        // An empty d1 array is treated as no data, so parsing is skipped.
        if (data.length == 0) {
            data = null;
        }
        if (data != null) {
            ValuePair parsed = ProtoReader.readClassData(data, metadata.d2());
            NameResolver resolver = (NameResolver) parsed.first;
            ClassProto proto = (ClassProto) parsed.second;
            // The legacy flag is true when compareWith ranks metadata.mv() below 1.4.0.
            boolean legacyVersion = new MetadataVersion(metadata.mv()).compareWith(new MetadataVersion(1, 4, 0)) < 0;
            // requireNonNull throws if the proto has no type table.
            ProtoVisitors.acceptClass(proto, new ReadContext(resolver, new TypeTable(Objects.requireNonNull(proto.typeTable)),
                    VersionRequirementTable.empty, legacyVersion, null, 48));
        }
        new MetadataVersion(metadata.mv());
        metadata.xi();
    }

    public MetadataInitializer() {}
}
