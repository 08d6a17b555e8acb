/*
 * Holds two composable functions driven by a GroupComposer. Each opens a group, builds a dirty
 * bitmask from the changed flags and composer.changed checks, and runs its body only when
 * composer.shouldExecute allows. On endGroup, each stores a restart block with its arguments so
 * the call can be repeated. drawGlow remembers a RunnerCallback for semantics and renders through
 * GlowLayout; applyBlur sizes a box to glowRadius by 25 and paints it behind with the current
 * tint.
 */
package unnamed;

public abstract class GlowKt {

	public static final float glowRadius;

	static {
		// glowRadius = 50 / 2.4142137, about 20.71.
		float baseSize = 25.0f;
		float logosTofu = (baseSize * 2.0f) / 2.4142137f;
		glowRadius = logosTofu;
	}

	public static final void drawGlow(GlowState state, Modifier2 modifier, long offset, GroupComposer composer, int changed, int defaults) {
		composer.startGroup(1776202187);
		// Each parameter gets a bit field: state in bits 1-2, modifier in bits 4-5 and offset in
		// bits 7-8. The offset is tested only when the caller has not already supplied its bits in
		// changed (mask 384).
		int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
		if((changed & 384) == 0) {
			dirty |= (defaults & 4) == 0 && composer.changedLong(offset) ? 256 : 128;
		}

		// 146 is 2 + 16 + 128. The second argument is therefore false only when all three fields
		// hold those values and bit 0 is clear.
		if(composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
			composer.startDefaults();
			if((changed & 1) != 0 && !composer.defaultsInvalid()) {
				composer.skipToGroupEnd();
				if((defaults & 4) != 0) {
					// -897 is ~896, which clears bits 7 to 9, the offset's field, when the default
					// offset applies.
					dirty &= -897;
				}
			}
			else if((defaults & 4) != 0) {
				dirty &= -897;
				// Default packed value when the caller omitted it
				offset = 9205357640488583168L;
			}

			composer.endDefaults();
			int stateBits = dirty & 14;
			boolean stateChanged = stateBits == 4;
			Object callback = composer.rememberedValue();
			// The callback is rebuilt when the state field reads 4 or nothing has been remembered
			// yet.
			if(stateChanged || callback == ComposerSentinel.EMPTY) {
				callback = new RunnerCallback(state, (byte) 8);
				composer.updateRememberedValue(callback);
			}

			Modifier2 glowModifier = SemanticsModifier.semantics(modifier, false, (ActionHandler) callback);
			GlowLayout.render(state, ConfigRoot.defaultPlacement, ComposableLambdas.rememberLambda(-1653527038, new GlowContent(offset, glowModifier), composer), composer, stateBits | 432);
		}
		else {
			composer.skipToGroupEnd();
		}

		RestartScope scope = composer.endGroup();
		if(scope != null) {
			scope.block = new DrawGlowRestart(state, modifier, offset, changed, defaults);
		}
	}

	public static final void applyBlur(Modifier2 modifier, GroupComposer composer, int changed, int defaults) {
		composer.startGroup(694251107);
		int defaultModifier = defaults & 1;
		int dirty = defaultModifier != 0 ? changed | 6 : (composer.changed(modifier) ? 4 : 2) | changed;
		if(composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
			if(defaultModifier != 0) {
				modifier = EmptyModifier.INSTANCE;
			}

			Modifier2 sized = SizeModifiers.size(modifier, GlowKt.glowRadius, 25.0f);
			long tint = ((TintColor) composer.consume(TintLocals.current)).color;
			p72.box(composer, FlowOps.drawBehind(sized, new ColorDrawer(tint, (byte) 0)));
		}
		else {
			composer.skipToGroupEnd();
		}

		RestartScope scope = composer.endGroup();
		if(scope != null) {
			scope.block = new ApplyBlurRestart(modifier, changed, defaults);
		}
	}
}
