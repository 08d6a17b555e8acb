/*
 * Holds a client item view and its three text children, found once so callers can set them
 * directly. inflate builds the view from its layout resource and passes it to bind, which looks up
 * the address, id and status texts by ID and throws if any of them is absent.
 */
package info.garbetia.screenstream.mjpeg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import info.garbetia.screenstream.mjpeg.R;

import lb.ViewBindings;

import t1.ViewBinding;

public final class ItemMjpegClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvClientItemAddress;

  @NonNull
  public final AppCompatTextView tvClientItemId;

  @NonNull
  public final AppCompatTextView tvClientItemStatus;

  private ItemMjpegClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvClientItemAddress, @NonNull AppCompatTextView tvClientItemId,
      @NonNull AppCompatTextView tvClientItemStatus) {
    this.rootView = rootView;
    this.tvClientItemAddress = tvClientItemAddress;
    this.tvClientItemId = tvClientItemId;
    this.tvClientItemStatus = tvClientItemStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMjpegClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the returned view is the item's root, not parent; attaching, when asked, happens
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mjpeg_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMjpegClientBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Checks run address, then id, then status; the first missing view stops the search and is the
    // one named in the exception.
    missingId: {
      id = R.id.tv_client_item_address;
      AppCompatTextView tvClientItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvClientItemAddress == null) {
        break missingId;
      }

      id = R.id.tv_client_item_id;
      AppCompatTextView tvClientItemId = ViewBindings.findChildViewById(rootView, id);
      if (tvClientItemId == null) {
        break missingId;
      }

      id = R.id.tv_client_item_status;
      AppCompatTextView tvClientItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvClientItemStatus == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMjpegClientBinding((ConstraintLayout) rootView, tvClientItemAddress,
          tvClientItemId, tvClientItemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
