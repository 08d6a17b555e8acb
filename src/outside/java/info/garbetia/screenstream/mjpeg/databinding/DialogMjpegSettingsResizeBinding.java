/*
 * Binds the resize dialog layout, whose root must be a LinearLayout, to an object that exposes its
 * TextInputLayout, its TextInputEditText and two TextViews. bind checks the four children in a
 * fixed order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException with the name of the first missing id.
 */
package info.garbetia.screenstream.mjpeg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import info.garbetia.screenstream.mjpeg.R;

import lb.ViewBindings;

import t1.ViewBinding;

public final class DialogMjpegSettingsResizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tiDialogSettingsResize;

  @NonNull
  public final TextInputEditText tietDialogSettingsResize;

  @NonNull
  public final TextView tvDialogSettingsResizeContent;

  @NonNull
  public final TextView tvDialogSettingsResizeResult;

  /**
   * The constructor stores its arguments without checks; the non-null guarantee comes from bind,
   * its only caller.
   */
  private DialogMjpegSettingsResizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tiDialogSettingsResize,
      @NonNull TextInputEditText tietDialogSettingsResize,
      @NonNull TextView tvDialogSettingsResizeContent,
      @NonNull TextView tvDialogSettingsResizeResult) {
    this.rootView = rootView;
    this.tiDialogSettingsResize = tiDialogSettingsResize;
    this.tietDialogSettingsResize = tietDialogSettingsResize;
    this.tvDialogSettingsResizeContent = tvDialogSettingsResizeContent;
    this.tvDialogSettingsResizeResult = tvDialogSettingsResizeResult;
  }

  @NonNull
  public static DialogMjpegSettingsResizeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The input layout is checked before its edit text, so a root that lacks both reports
      // ti_dialog_settings_resize.
      id = R.id.ti_dialog_settings_resize;
      TextInputLayout tiDialogSettingsResize = ViewBindings.findChildViewById(rootView, id);
      if (tiDialogSettingsResize == null) {
        break missingId;
      }

      id = R.id.tiet_dialog_settings_resize;
      TextInputEditText tietDialogSettingsResize = ViewBindings.findChildViewById(rootView, id);
      if (tietDialogSettingsResize == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_resize_content;
      TextView tvDialogSettingsResizeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsResizeContent == null) {
        break missingId;
      }

      // This is the last check. For example, if the first three views are found and the result
      // view is absent, id holds R.id.tv_dialog_settings_resize_result when the break reaches the
      // throw.
      id = R.id.tv_dialog_settings_resize_result;
      TextView tvDialogSettingsResizeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsResizeResult == null) {
        break missingId;
      }

      // Every field of the result is non-null because every lookup has passed; the LinearLayout
      // cast can still throw if the root is another type.
      return new DialogMjpegSettingsResizeBinding((LinearLayout) rootView, tiDialogSettingsResize,
          tietDialogSettingsResize, tvDialogSettingsResizeContent, tvDialogSettingsResizeResult);
    }
    // getResourceName gives the id's name in package:type/entry form; an unresolvable id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
