/*
 * Runs one of two touch steps for a TouchForwarder's view. Mode 0 only asks the parent to stop
 * intercepting. Other modes cancel pending work, and a permitted hand-over sends the view a cancel
 * event and sets forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class ViewTouchRunnable implements Runnable {
	
	public final byte mode;
	public final TouchForwarder touchTarget;
	
	public ViewTouchRunnable(TouchForwarder touchTarget, byte mode) {
		this.mode = mode;
		this.touchTarget = touchTarget;
	}
	
	@Override
	public final void run() {
		byte mode = this.mode;
		TouchForwarder touchTarget = this.touchTarget;
		// default is written first but runs only for non-zero modes, and it returns before case 0.
		switch(mode) {
		default:
			touchTarget.cancelPending();
			
			View v = touchTarget.view;
			
			if ((!v.isEnabled()) || v.isLongClickable() || (!touchTarget.tryForward())) {
				return;
			}
			
			v.getParent().requestDisallowInterceptTouchEvent(true);
			// Action 3 is a cancel event, so the view drops its own touch handling
			long now = SystemClock.uptimeMillis();
			MotionEvent event = MotionEvent.obtain(
				now,
				now,
				3,
				0.0f,
				0.0f,
				0
			);
			v.onTouchEvent(event);
			// Once recycled, the event must not be used again.
			event.recycle();
			touchTarget.forwarding = true;
			return;
		case (byte)0:
			ViewParent parent = touchTarget.view.getParent();
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
		 }
	}
}
