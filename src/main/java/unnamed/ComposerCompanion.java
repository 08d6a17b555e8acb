/*
 * Reads the marker once; composable bodies compare remembered values against it by identity to
 * detect an empty slot.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The Compose runtime's marker for an empty slot, under the name the composable bodies read it by.
 */
public final class ComposerCompanion {
    public static final Object Empty = Composer.Companion.getEmpty();
}
