/*
 * Wraps the toast_slow_connection layout, whose root is a LinearLayout with one image child, in
 * typed fields. Both inflate overloads build the view tree and hand it to bind, which looks up the
 * image by id and builds the binding. If the child is absent, bind throws a NullPointerException
 * naming the missing resource.
 */
package info.garbetia.screenstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import info.garbetia.screenstream.R;

public final class ToastSlowConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivToastSlowConnection;

  private ToastSlowConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivToastSlowConnection) {
    this.rootView = rootView;
    this.ivToastSlowConnection = ivToastSlowConnection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastSlowConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastSlowConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Adding is done just below, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.toast_slow_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastSlowConnectionBinding bind(@NonNull View rootView) {
    // Falls through to the exception below when a required child view is missing.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw.
    missingId: {
      id = R.id.iv_toast_slow_connection;
      AppCompatImageView ivToastSlowConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivToastSlowConnection == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ToastSlowConnectionBinding((LinearLayout) rootView, ivToastSlowConnection);
    }
    // The id still holds the failed lookup and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
