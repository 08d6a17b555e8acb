/*
 * Binds an already inflated settings layout whose root is a LinearLayout. It exposes the close
 * button and the keep-awake and stop-on-sleep groups, each with a checkbox, a container, an icon,
 * a title and a summary, plus one plain View. Unlike the other bindings here it offers only bind
 * and no inflate, so the caller must inflate the layout and pass the resulting root. bind finds
 * all twelve children before construction, so every public field is non-null for the life of the
 * object.
 */
package info.garbetia.screenstream.webrtc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import info.garbetia.screenstream.webrtc.R;

import lb.ViewBindings;

import t1.ViewBinding;

public final class FragmentWebrtcSettingsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, kept as a LinearLayout; getRoot returns it to callers that need
   * the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton bFragmentSettingsClose;

  /**
   * Both groups repeat the same set of checkbox, container, icon, title and summary views; these
   * fields hold the instances found at bind time.
   */
  @NonNull
  public final MaterialCheckBox cbFragmentSettingsKeepAwake;

  @NonNull
  public final MaterialCheckBox cbFragmentSettingsStopOnSleep;

  @NonNull
  public final ConstraintLayout clFragmentSettingsKeepAwake;

  @NonNull
  public final ConstraintLayout clFragmentSettingsStopOnSleep;

  @NonNull
  public final AppCompatImageView ivFragmentSettingsKeepAwake;

  @NonNull
  public final AppCompatImageView ivFragmentSettingsStopOnSleep;

  @NonNull
  public final AppCompatTextView tvFragmentSettingsKeepAwake;

  @NonNull
  public final AppCompatTextView tvFragmentSettingsKeepAwakeSummary;

  @NonNull
  public final AppCompatTextView tvFragmentSettingsStopOnSleep;

  @NonNull
  public final AppCompatTextView tvFragmentSettingsStopOnSleepSummary;

  /**
   * Unlike the other children it is typed as a plain View, so only View methods are available
   * without a cast; the stop-on-sleep group has no matching field.
   */
  @NonNull
  public final View vFragmentSettingsKeepAwake;

  /**
   * Private, so the only route to an instance is bind after every lookup succeeded; the argument
   * order must match the call at the end of bind.
   */
  private FragmentWebrtcSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton bFragmentSettingsClose,
      @NonNull MaterialCheckBox cbFragmentSettingsKeepAwake,
      @NonNull MaterialCheckBox cbFragmentSettingsStopOnSleep,
      @NonNull ConstraintLayout clFragmentSettingsKeepAwake,
      @NonNull ConstraintLayout clFragmentSettingsStopOnSleep,
      @NonNull AppCompatImageView ivFragmentSettingsKeepAwake,
      @NonNull AppCompatImageView ivFragmentSettingsStopOnSleep,
      @NonNull AppCompatTextView tvFragmentSettingsKeepAwake,
      @NonNull AppCompatTextView tvFragmentSettingsKeepAwakeSummary,
      @NonNull AppCompatTextView tvFragmentSettingsStopOnSleep,
      @NonNull AppCompatTextView tvFragmentSettingsStopOnSleepSummary, @NonNull View vFragmentSettingsKeepAwake) {
    this.rootView = rootView;
    this.bFragmentSettingsClose = bFragmentSettingsClose;
    this.cbFragmentSettingsKeepAwake = cbFragmentSettingsKeepAwake;
    this.cbFragmentSettingsStopOnSleep = cbFragmentSettingsStopOnSleep;
    this.clFragmentSettingsKeepAwake = clFragmentSettingsKeepAwake;
    this.clFragmentSettingsStopOnSleep = clFragmentSettingsStopOnSleep;
    this.ivFragmentSettingsKeepAwake = ivFragmentSettingsKeepAwake;
    this.ivFragmentSettingsStopOnSleep = ivFragmentSettingsStopOnSleep;
    this.tvFragmentSettingsKeepAwake = tvFragmentSettingsKeepAwake;
    this.tvFragmentSettingsKeepAwakeSummary = tvFragmentSettingsKeepAwakeSummary;
    this.tvFragmentSettingsStopOnSleep = tvFragmentSettingsStopOnSleep;
    this.tvFragmentSettingsStopOnSleepSummary = tvFragmentSettingsStopOnSleepSummary;
    this.vFragmentSettingsKeepAwake = vFragmentSettingsKeepAwake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding for rootView or throws; it never returns null and never fills only some of
   * the fields.
   */
  @NonNull
  public static FragmentWebrtcSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Twelve lookups run in field order, from the close button to the plain View; a missing view
    // ends the block at once, so later IDs are not checked and the message names only the first
    // absent one.
    missingId: {
      id = R.id.b_fragment_settings_close;
      AppCompatImageButton bFragmentSettingsClose = ViewBindings.findChildViewById(rootView, id);
      if (bFragmentSettingsClose == null) {
        break missingId;
      }

      id = R.id.cb_fragment_settings_keep_awake;
      MaterialCheckBox cbFragmentSettingsKeepAwake = ViewBindings.findChildViewById(rootView, id);
      if (cbFragmentSettingsKeepAwake == null) {
        break missingId;
      }

      id = R.id.cb_fragment_settings_stop_on_sleep;
      MaterialCheckBox cbFragmentSettingsStopOnSleep = ViewBindings.findChildViewById(rootView, id);
      if (cbFragmentSettingsStopOnSleep == null) {
        break missingId;
      }

      id = R.id.cl_fragment_settings_keep_awake;
      ConstraintLayout clFragmentSettingsKeepAwake = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentSettingsKeepAwake == null) {
        break missingId;
      }

      id = R.id.cl_fragment_settings_stop_on_sleep;
      ConstraintLayout clFragmentSettingsStopOnSleep = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentSettingsStopOnSleep == null) {
        break missingId;
      }

      id = R.id.iv_fragment_settings_keep_awake;
      AppCompatImageView ivFragmentSettingsKeepAwake = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentSettingsKeepAwake == null) {
        break missingId;
      }

      id = R.id.iv_fragment_settings_stop_on_sleep;
      AppCompatImageView ivFragmentSettingsStopOnSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentSettingsStopOnSleep == null) {
        break missingId;
      }

      id = R.id.tv_fragment_settings_keep_awake;
      AppCompatTextView tvFragmentSettingsKeepAwake = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentSettingsKeepAwake == null) {
        break missingId;
      }

      id = R.id.tv_fragment_settings_keep_awake_summary;
      AppCompatTextView tvFragmentSettingsKeepAwakeSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentSettingsKeepAwakeSummary == null) {
        break missingId;
      }

      id = R.id.tv_fragment_settings_stop_on_sleep;
      AppCompatTextView tvFragmentSettingsStopOnSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentSettingsStopOnSleep == null) {
        break missingId;
      }

      id = R.id.tv_fragment_settings_stop_on_sleep_summary;
      AppCompatTextView tvFragmentSettingsStopOnSleepSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentSettingsStopOnSleepSummary == null) {
        break missingId;
      }

      id = R.id.v_fragment_settings_keep_awake;
      View vFragmentSettingsKeepAwake = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentSettingsKeepAwake == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException
      // after all twelve lookups succeeded.
      return new FragmentWebrtcSettingsBinding((LinearLayout) rootView, bFragmentSettingsClose,
          cbFragmentSettingsKeepAwake, cbFragmentSettingsStopOnSleep, clFragmentSettingsKeepAwake,
          clFragmentSettingsStopOnSleep, ivFragmentSettingsKeepAwake, ivFragmentSettingsStopOnSleep,
          tvFragmentSettingsKeepAwake, tvFragmentSettingsKeepAwakeSummary,
          tvFragmentSettingsStopOnSleep, tvFragmentSettingsStopOnSleepSummary,
          vFragmentSettingsKeepAwake);
    }
    // id holds the ID whose lookup failed; getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
