/*
 * Hosts composable content inside a dialog Window. Content invokes whatever function the mutable
 * content state holds. measureContent and layoutContent size the single child within padding and
 * center it. They also adapt a WRAP_CONTENT window when the child overflows. onApplyWindowInsets
 * trims insets by the space already left around the child.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.WeakHashMap;

public final class ComposeDialogLayout extends ComposableHostView implements WindowInsetsHandler {

   public final Window window;
   public final ContentState content;
   public boolean isFullScreen;
   public boolean isDecorFitting;
   public boolean hasCompositionStarted;
   public boolean shouldCreateComposition;

   public ComposeDialogLayout(Context context, Window window) {
      super(context);
      this.window = window;
      // Starts from DefaultDialogContent. Content invokes whatever two-argument function this
      // state holds.
      this.content = StateFactory.mutableState(DefaultDialogContent.INSTANCE);
      WeakHashMap views = ViewRegistry.views;
      // Makes this view its own insets listener, routing insets to onApplyWindowInsets.
      ViewInsetsSupport.setInsetsListener(this, this);
      ViewCallbacks.attach(this, new DialogLayoutCallback(this));
   }

   @Override
   public final void Content(int changed, UiComposer composer) {
      composer.startGroup(1735448596);
      // An instance that changed adds 4 and an unchanged one adds 2. With changed 0 and no change,
      // dirty is 2, so the second argument is false and the composer may skip.
      int dirty = (composer.changed(this) ? 4 : 2) | changed;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         ((BinaryFunction) this.content.getValue()).invoke(composer, 0);
      } else {
         composer.skipGroup();
      }
      RestartScope scope = composer.endGroup();
      if (scope != null) {
         // Stores a restart lambda holding this view and the original flags, so the group can be
         // rerun alone.
         scope.block = new RestartLambda(this, changed, (byte) 14);
      }
   }

   @Override
   public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsets) {
      // Without decor fitting, the gaps between the child and each edge, clamped at zero, are
      // taken off the insets. Example: a child at top 40, bottom 900 in a 1000-high view gives top
      // 40, bottom 100.
      if (!this.isDecorFitting) {
         View child = this.getChildAt(0);
         int left = Math.max(0, child.getLeft());
         int top = Math.max(0, child.getTop());
         int right = Math.max(0, this.getWidth() - child.getRight());
         int bottom = Math.max(0, this.getHeight() - child.getBottom());
         if (left != 0 || top != 0 || right != 0 || bottom != 0) {
            return windowInsets.impl.inset(left, top, right, bottom);
         }
      }
      return windowInsets;
   }

   @Override
   public final boolean getShouldCreateCompositionOnAttachedToWindow() {
      return this.shouldCreateComposition;
   }

   @Override
   public final void layoutContent(boolean changed, int left, int top, int right, int bottom) {
      View child = this.getChildAt(0);
      if (child == null) {
         return;
      }
      int paddingLeft = this.getPaddingLeft();
      int horizontalPadding = this.getPaddingRight() + paddingLeft;
      int paddingTop = this.getPaddingTop();
      int verticalPadding = this.getPaddingBottom() + paddingTop;
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      // Centers the child in the padded area. Width 1080, child 800, paddings 20+20:
      // (1080-800-40)/2+20 = 140.
      int childLeft = (right - left - childWidth - horizontalPadding) / 2 + this.getPaddingLeft();
      int childTop = (bottom - top - childHeight - verticalPadding) / 2 + this.getPaddingTop();
      child.layout(childLeft, childTop, childWidth + childLeft, childHeight + childTop);
   }

   @Override
   public final void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
      View child = this.getChildAt(0);
      if (child == null) {
         super.measureContent(widthMeasureSpec, heightMeasureSpec);
         return;
      }
      int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
      int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
      int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
      Window window = this.window;
      int availableHeight;
      // Integer.MIN_VALUE is MeasureSpec.AT_MOST and -2 is WRAP_CONTENT. The height is adjusted
      // only for that mode, outside full screen, in a wrap-content window.
      if (heightMode == Integer.MIN_VALUE && !this.isFullScreen && window.getAttributes().height == -2) {
         if (!this.isDecorFitting) {
            // One pixel beyond the offered size lets a child that fills its room measure past
            // heightSize. The overflow check at the end tests exactly that condition.
            availableHeight = heightSize + 1;
         } else {
            // Before API 30 and on API 30–31, helper objects derive the height from the window.
            // From API 32 on, the spec size is used.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < 30) {
               availableHeight = LegacyInsetsHeight.INSTANCE.availableHeight(window);
            } else if (sdk < 32) {
               availableHeight = ApiInsetsHeight.INSTANCE.availableHeight(window);
            } else {
               availableHeight = heightSize;
            }
         }
      } else {
         availableHeight = heightSize;
      }
      int paddingLeft = this.getPaddingLeft();
      int horizontalPadding = this.getPaddingRight() + paddingLeft;
      int paddingTop = this.getPaddingTop();
      int verticalPadding = this.getPaddingBottom() + paddingTop;
      int remainingWidth = widthSize - horizontalPadding;
      // Padding larger than the spec clamps the child's room to zero instead of going negative.
      int maxWidth = remainingWidth < 0 ? 0 : remainingWidth;
      int remainingHeight = availableHeight - verticalPadding;
      int maxHeight = remainingHeight >= 0 ? remainingHeight : 0;
      int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
      // AT_MOST or EXACTLY become AT_MOST of the padded room, and UNSPECIFIED (0) passes through
      // unchanged.
      child.measure(widthMode != 0 ? View.MeasureSpec.makeMeasureSpec(maxWidth, Integer.MIN_VALUE) : widthMeasureSpec,
            heightMode != 0 ? View.MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE) : heightMeasureSpec);
      // For width, AT_MOST keeps the smaller of the spec and child plus padding, EXACTLY keeps the
      // spec, and UNSPECIFIED takes child plus padding. Height follows the same rule against
      // heightSize.
      if (widthMode != Integer.MIN_VALUE) {
         if (widthMode != 1073741824) {
            widthSize = child.getMeasuredWidth() + horizontalPadding;
         }
      } else {
         widthSize = Math.min(widthSize, child.getMeasuredWidth() + horizontalPadding);
      }
      this.setMeasuredDimension(widthSize,
            heightMode != Integer.MIN_VALUE ? heightMode != 1073741824 ? child.getMeasuredHeight() + verticalPadding : heightSize
            : Math.min(heightSize, child.getMeasuredHeight() + verticalPadding));
      // When the child still overflows a wrap-content window, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
      // (the sign-bit flag) is added. Unless full screen, the window is also set to MATCH_PARENT
      // (-1) both ways.
      if (!this.isDecorFitting && child.getMeasuredHeight() + verticalPadding > heightSize && window.getAttributes().height == -2) {
         window.addFlags(Integer.MIN_VALUE);
         if (!this.isFullScreen) {
            window.setLayout(-1, -1);
         }
      }
   }
}
