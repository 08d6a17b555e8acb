/*
 * Supplies a value on demand for its owner node. Kind 0 returns the owner's first entry, creating
 * one from ConfigRoot.DEFAULT when first() gives null. Every other kind returns r60.p(owner,
 * false).
 */
package unnamed;

public final class LazyProvider
        implements ParamState {


    public final byte kind;


    public final DescriptorNode owner;

    public LazyProvider(DescriptorNode node, byte kind) {
        this.kind=kind;
        this.owner=node;
    }

    @Override
    public final Object invoke() {
        byte n=this.kind;
        DescriptorScope holder=owner;
        Object descriptor;
        switch (n) {
            case 0 -> {
                descriptor=holder.getOwner().getEntries().first();
                if (descriptor==null)
                    descriptor=AppUtils.createEntry(holder.getOwner().getEntries(), ConfigRoot.DEFAULT);
                return descriptor;
            }
        }
        descriptor=r60.p(holder, false);
        return descriptor;

    }
}
