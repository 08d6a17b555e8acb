/*
 * Tracks fade-out, pause, visibility and release flags as observable state for one player, along
 * with offset and alpha animatables, and starts fade coroutines in the owning scope. updateVolume
 * starts a volume fade when target bounds and a player exist and the paused flag is clear;
 * otherwise it restores volume for a visible controller. reset undoes each set flag with a
 * matching FadeAction, zeroes the offset and hands the player back to the pool.
 */
package unnamed;

/**
 * Holds the fade, visibility and offset state of a player taken from an optional
 * pool, and launches the fade actions in the given scope.
 */
public final class FadeController {

	public final CoroutineScope scope;
	public final PlayerPool pool;
	public final ActionInvoker clock;
	public final MutableState fadingOut;
	public final MutableState paused;
	public final MutableState visible;
	public final MutableState released;
	public long deadline;
	public long elapsedNanos;
	public long lastFrameTime;
	public Spring targetBounds;
	public Spring lastBounds;
	public Spring previousBounds;
	public Player player;
	public final Animatable offsetAnimatable;
	public final Animatable alphaAnimatable;
	public final MutableState offset;
	public boolean isActive;

	public FadeController(CoroutineScope scope,
			PlayerPool pool,
			ActionInvoker clock) {
		this.scope = scope;
		this.pool = pool;
		this.clock = clock;
		this.fadingOut = StateFactory.mutableStateOf(Boolean.FALSE);
		this.paused = StateFactory.mutableStateOf(Boolean.FALSE);
		this.visible = StateFactory.mutableStateOf(Boolean.FALSE);
		this.released = StateFactory.mutableStateOf(Boolean.FALSE);
		// deadline and lastFrameTime start at the same sentinel value that reset writes back into
		// deadline.
		this.deadline = 9223372034707292159L;
		this.elapsedNanos = 0L;
		this.lastFrameTime = 9223372034707292159L;
		// A null pool leaves player null, which sends updateVolume into its restore branch.
		this.player = pool != null ? pool.acquire() : null;
		this.offsetAnimatable = new Animatable(new OffsetValue(0L), ArgumentChecker.offsetConverter,
				null, 12);
		this.alphaAnimatable = new Animatable(Float.valueOf(1.0f), ArgumentChecker.floatConverter, null, 12);
		this.offset = StateFactory.mutableStateOf(new OffsetValue(0L));
	}

	public void updateVolume() {
		Player p = this.player;
		Spring trigger = this.targetBounds;
		// The paused flag doubles as an in-progress marker: it is set before the fade launches, so
		// a second call takes this branch and, for a visible controller, resets the volume to full
		// and launches FadeAction case 0.
		if (((Boolean) this.paused.getValue()).booleanValue() || trigger == null || p == null) {
			if (getVisible()) {
				if (p != null) {
					p.setVolume(1.0f);
				}
				Builders.launch(this.scope, null, null,
						new FadeAction(this, null, (byte) 0), 3);
				return;
			}
			return;
		}
		this.paused.setValue(Boolean.TRUE);
		// A controller that is not yet visible fades in from silence, so its volume is zeroed
		// before the coroutine starts.
		boolean isFadingIn = !getVisible();
		if (!getVisible()) {
			p.setVolume(0.0f);
		}
		Builders.launch(this.scope, null, null,
				new FadeVolumeAction(isFadingIn, this, trigger, p, null), 3);
	}

	public boolean getVisible() {
		return ((Boolean) this.visible.getValue()).booleanValue();
	}

	public void reset() {
		// Each flag is cleared synchronously before its FadeAction launches, so a repeated reset
		// launches nothing further for that flag.
		if (((Boolean) this.fadingOut.getValue()).booleanValue()) {
			this.fadingOut.setValue(Boolean.FALSE);
			Builders.launch(this.scope, null, null,
					new FadeAction(this, null, (byte) 2), 3);
		}
		if (((Boolean) this.paused.getValue()).booleanValue()) {
			this.paused.setValue(Boolean.FALSE);
			Builders.launch(this.scope, null, null,
					new FadeAction(this, null, (byte) 3), 3);
		}
		if (getVisible()) {
			this.visible.setValue(Boolean.FALSE);
			Builders.launch(this.scope, null, null,
					new FadeAction(this, null, (byte) 4), 3);
		}
		this.isActive = false;
		setOffset(0L);
		this.deadline = 9223372034707292159L;
		Player p = this.player;
		// The player goes back to the pool only when both the player and the pool exist; the
		// player reference is dropped either way.
		if (p != null && this.pool != null) {
			this.pool.release(p);
		}
		this.player = null;
		this.targetBounds = null;
		this.previousBounds = null;
		this.lastBounds = null;
	}

	public void setOffset(long packed) {
		MutableState state = this.offset;
		OffsetValue offsetValue = new OffsetValue(packed);
		state.setValue(offsetValue);
	}
}
