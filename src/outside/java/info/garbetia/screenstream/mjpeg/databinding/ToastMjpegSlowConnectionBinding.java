/*
 * Binds the slow-connection toast layout, a LinearLayout holding one ImageView. The one-argument
 * inflate forwards with no parent and no attaching, so the root gets no layout parameters from a
 * parent and stands alone. bind then requires the image child to exist before it builds the
 * object.
 */
package info.garbetia.screenstream.mjpeg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import info.garbetia.screenstream.mjpeg.R;

import lb.ViewBindings;

import t1.ViewBinding;

public final class ToastMjpegSlowConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToastSlowConnection;

  private ToastMjpegSlowConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToastSlowConnection) {
    this.rootView = rootView;
    this.ivToastSlowConnection = ivToastSlowConnection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMjpegSlowConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the attachToParent branch is skipped, so the null is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMjpegSlowConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_mjpeg_slow_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMjpegSlowConnectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_toast_slow_connection;
      ImageView ivToastSlowConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivToastSlowConnection == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ToastMjpegSlowConnectionBinding((LinearLayout) rootView, ivToastSlowConnection);
    }
    // Runs only when the image lookup returned null; id still holds that ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
