/*
 * Pointer-icon node that sends its icon to the pointer icon service of the nearest ancestor
 * providing one.
 */
package unnamed;

public final class PointerHoverIconModifier extends PointerIconNode {
    public PointerHoverIconModifier(HoverIcon kind, NodeOptions value) {
        super(kind, value);
    }

    @Override
    public final void applyIcon(HoverIcon layoutType) {
        // With no ancestor providing the service, the call does nothing. A null icon falls back to
        // SystemIcons.DEFAULT before it is set on the service's view.
        IconService iconToken = (IconService) ModifierNodes.findAncestor(this, LocalKeys.POINTER_ICON_SERVICE);
        if (iconToken != null) {
            AndroidIconService icon = (AndroidIconService) iconToken;
            if (layoutType == null) {
                HoverIconDefaults.COMPANION.getClass();
                layoutType = SystemIcons.DEFAULT;
            }
            IconApplier.INSTANCE.setIcon(icon.view, layoutType);
        }
    }

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }
}
