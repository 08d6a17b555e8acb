/*
 * Binds an already inflated crop dialog layout, whose root is a ConstraintLayout, to an object
 * that exposes one guideline, four TextInputLayout fields, four TextInputEditText fields and nine
 * TextViews as final fields. The only way to get an instance is bind. It looks up all eighteen
 * children by id in a fixed order and passes them to the private constructor. If any child is
 * absent, the lookup stops and bind raises a NullPointerException naming that id. Callers pass the
 * root view of the inflated dialog layout.
 */
package info.garbetia.screenstream.mjpeg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import info.garbetia.screenstream.mjpeg.R;

import lb.ViewBindings;

import t1.ViewBinding;

public final class DialogMjpegSettingsCropBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor; bind returns only after every
   * lookup is non-null, so no field of a returned binding is null.
   */
  @NonNull
  public final Guideline guidelineDialogSettingsCrop;

  /**
   * The four TextInputLayout fields run bottom, left, right, top, the same order in which they are
   * looked up and passed to the constructor.
   */
  @NonNull
  public final TextInputLayout tiDialogSettingsCropBottom;

  @NonNull
  public final TextInputLayout tiDialogSettingsCropLeft;

  @NonNull
  public final TextInputLayout tiDialogSettingsCropRight;

  @NonNull
  public final TextInputLayout tiDialogSettingsCropTop;

  /**
   * Each TextInputEditText has its own id, separate from the TextInputLayout for the same side,
   * and bind checks the two independently, so either one can be the lookup that fails.
   */
  @NonNull
  public final TextInputEditText tietDialogSettingsCropBottom;

  @NonNull
  public final TextInputEditText tietDialogSettingsCropLeft;

  @NonNull
  public final TextInputEditText tietDialogSettingsCropRight;

  @NonNull
  public final TextInputEditText tietDialogSettingsCropTop;

  /**
   * There are nine TextView fields. The ones whose names contain Top (TopBottom, TopLeft,
   * TopPixels, TopRight) come from ids ending in top_bottom, top_left and so on, which differ from
   * the plain side ids.
   */
  @NonNull
  public final TextView tvDialogSettingsCropBottom;

  @NonNull
  public final TextView tvDialogSettingsCropErrorMessage;

  @NonNull
  public final TextView tvDialogSettingsCropLeft;

  @NonNull
  public final TextView tvDialogSettingsCropRight;

  @NonNull
  public final TextView tvDialogSettingsCropTop;

  @NonNull
  public final TextView tvDialogSettingsCropTopBottom;

  @NonNull
  public final TextView tvDialogSettingsCropTopLeft;

  @NonNull
  public final TextView tvDialogSettingsCropTopPixels;

  @NonNull
  public final TextView tvDialogSettingsCropTopRight;

  /**
   * The constructor stores its arguments without checks; the non-null guarantee comes from bind,
   * its only caller, which passes the views in parameter order. Adding a view means adding a
   * field, a parameter, an assignment and a lookup together.
   */
  private DialogMjpegSettingsCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineDialogSettingsCrop,
      @NonNull TextInputLayout tiDialogSettingsCropBottom,
      @NonNull TextInputLayout tiDialogSettingsCropLeft,
      @NonNull TextInputLayout tiDialogSettingsCropRight,
      @NonNull TextInputLayout tiDialogSettingsCropTop,
      @NonNull TextInputEditText tietDialogSettingsCropBottom,
      @NonNull TextInputEditText tietDialogSettingsCropLeft,
      @NonNull TextInputEditText tietDialogSettingsCropRight,
      @NonNull TextInputEditText tietDialogSettingsCropTop, @NonNull TextView tvDialogSettingsCropBottom,
      @NonNull TextView tvDialogSettingsCropErrorMessage,
      @NonNull TextView tvDialogSettingsCropLeft, @NonNull TextView tvDialogSettingsCropRight,
      @NonNull TextView tvDialogSettingsCropTop, @NonNull TextView tvDialogSettingsCropTopBottom,
      @NonNull TextView tvDialogSettingsCropTopLeft,
      @NonNull TextView tvDialogSettingsCropTopPixels,
      @NonNull TextView tvDialogSettingsCropTopRight) {
    this.rootView = rootView;
    this.guidelineDialogSettingsCrop = guidelineDialogSettingsCrop;
    this.tiDialogSettingsCropBottom = tiDialogSettingsCropBottom;
    this.tiDialogSettingsCropLeft = tiDialogSettingsCropLeft;
    this.tiDialogSettingsCropRight = tiDialogSettingsCropRight;
    this.tiDialogSettingsCropTop = tiDialogSettingsCropTop;
    this.tietDialogSettingsCropBottom = tietDialogSettingsCropBottom;
    this.tietDialogSettingsCropLeft = tietDialogSettingsCropLeft;
    this.tietDialogSettingsCropRight = tietDialogSettingsCropRight;
    this.tietDialogSettingsCropTop = tietDialogSettingsCropTop;
    this.tvDialogSettingsCropBottom = tvDialogSettingsCropBottom;
    this.tvDialogSettingsCropErrorMessage = tvDialogSettingsCropErrorMessage;
    this.tvDialogSettingsCropLeft = tvDialogSettingsCropLeft;
    this.tvDialogSettingsCropRight = tvDialogSettingsCropRight;
    this.tvDialogSettingsCropTop = tvDialogSettingsCropTop;
    this.tvDialogSettingsCropTopBottom = tvDialogSettingsCropTopBottom;
    this.tvDialogSettingsCropTopLeft = tvDialogSettingsCropTopLeft;
    this.tvDialogSettingsCropTopPixels = tvDialogSettingsCropTopPixels;
    this.tvDialogSettingsCropTopRight = tvDialogSettingsCropTopRight;
  }

  /**
   * The label lets any failed lookup jump past the return to the code after the block, where id
   * still holds the value from the failed step; the block can only finish by that return or by a
   * break.
   */
  @NonNull
  public static DialogMjpegSettingsCropBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The guideline is looked up first, so if the root has none of these children the guideline
      // id is the one reported.
      id = R.id.guideline_dialog_settings_crop;
      // The generic lookup takes its type from this variable, so a view of another type under this
      // id throws ClassCastException here instead of reaching the missing-id path.
      Guideline guidelineDialogSettingsCrop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDialogSettingsCrop == null) {
        break missingId;
      }

      id = R.id.ti_dialog_settings_crop_bottom;
      TextInputLayout tiDialogSettingsCropBottom = ViewBindings.findChildViewById(rootView, id);
      if (tiDialogSettingsCropBottom == null) {
        break missingId;
      }

      id = R.id.ti_dialog_settings_crop_left;
      TextInputLayout tiDialogSettingsCropLeft = ViewBindings.findChildViewById(rootView, id);
      if (tiDialogSettingsCropLeft == null) {
        break missingId;
      }

      id = R.id.ti_dialog_settings_crop_right;
      TextInputLayout tiDialogSettingsCropRight = ViewBindings.findChildViewById(rootView, id);
      if (tiDialogSettingsCropRight == null) {
        break missingId;
      }

      id = R.id.ti_dialog_settings_crop_top;
      TextInputLayout tiDialogSettingsCropTop = ViewBindings.findChildViewById(rootView, id);
      if (tiDialogSettingsCropTop == null) {
        break missingId;
      }

      // The edit-text lookups start only after all four input layouts are found. For example, if
      // ti_dialog_settings_crop_top is found but tiet_dialog_settings_crop_bottom is absent, the
      // sixth of the eighteen lookups fails and that id is the one named.
      id = R.id.tiet_dialog_settings_crop_bottom;
      TextInputEditText tietDialogSettingsCropBottom = ViewBindings.findChildViewById(rootView, id);
      if (tietDialogSettingsCropBottom == null) {
        break missingId;
      }

      id = R.id.tiet_dialog_settings_crop_left;
      TextInputEditText tietDialogSettingsCropLeft = ViewBindings.findChildViewById(rootView, id);
      if (tietDialogSettingsCropLeft == null) {
        break missingId;
      }

      id = R.id.tiet_dialog_settings_crop_right;
      TextInputEditText tietDialogSettingsCropRight = ViewBindings.findChildViewById(rootView, id);
      if (tietDialogSettingsCropRight == null) {
        break missingId;
      }

      id = R.id.tiet_dialog_settings_crop_top;
      TextInputEditText tietDialogSettingsCropTop = ViewBindings.findChildViewById(rootView, id);
      if (tietDialogSettingsCropTop == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_bottom;
      TextView tvDialogSettingsCropBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropBottom == null) {
        break missingId;
      }

      // The lookups follow the field names alphabetically, which puts error_message between bottom
      // and left; moving a lookup changes which id is reported when several are absent.
      id = R.id.tv_dialog_settings_crop_error_message;
      TextView tvDialogSettingsCropErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_left;
      TextView tvDialogSettingsCropLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_right;
      TextView tvDialogSettingsCropRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropRight == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_top;
      TextView tvDialogSettingsCropTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropTop == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_top_bottom;
      TextView tvDialogSettingsCropTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropTopBottom == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_top_left;
      TextView tvDialogSettingsCropTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_top_pixels;
      TextView tvDialogSettingsCropTopPixels = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropTopPixels == null) {
        break missingId;
      }

      // This is the last of the eighteen checks; with everything before it present and this view
      // absent, id holds R.id.tv_dialog_settings_crop_top_right when the break reaches the throw.
      id = R.id.tv_dialog_settings_crop_top_right;
      TextView tvDialogSettingsCropTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropTopRight == null) {
        break missingId;
      }

      // This is reached only after all eighteen lookups return non-null. The root cast happens
      // here, so a root of another type throws ClassCastException even though every child exists.
      return new DialogMjpegSettingsCropBinding((ConstraintLayout) rootView,
          guidelineDialogSettingsCrop, tiDialogSettingsCropBottom, tiDialogSettingsCropLeft,
          tiDialogSettingsCropRight, tiDialogSettingsCropTop, tietDialogSettingsCropBottom,
          tietDialogSettingsCropLeft, tietDialogSettingsCropRight, tietDialogSettingsCropTop,
          tvDialogSettingsCropBottom, tvDialogSettingsCropErrorMessage, tvDialogSettingsCropLeft,
          tvDialogSettingsCropRight, tvDialogSettingsCropTop, tvDialogSettingsCropTopBottom,
          tvDialogSettingsCropTopLeft, tvDialogSettingsCropTopPixels, tvDialogSettingsCropTopRight);
    }
    // getResourceName turns the numeric id into its name in package:type/entry form. An id the
    // resources cannot resolve throws Resources.NotFoundException instead of producing the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
