/*
 * Holds typed references to the three children of one client row layout: a disconnect button and
 * two text views. inflate builds the row from R$layout.item_webrtc_client and hands the result to
 * bind. bind looks up each child by ID and fails with a NullPointerException naming the first one
 * missing. getRoot returns the root that bind received.
 */
package info.garbetia.screenstream.webrtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import info.garbetia.screenstream.webrtc.R$id;
import info.garbetia.screenstream.webrtc.R$layout;

import lb.d0_2;

import t1.a_2;

public final class ItemWebrtcClientBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final MaterialButton bClientItemDisconnect;

  public final AppCompatTextView tvClientItemAddress;

  public final AppCompatTextView tvClientItemId;

  private ItemWebrtcClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bClientItemDisconnect, @NonNull AppCompatTextView tvClientItemAddress,
      @NonNull AppCompatTextView tvClientItemId) {
    this.rootView = rootView;
    this.bClientItemDisconnect = bClientItemDisconnect;
    this.tvClientItemAddress = tvClientItemAddress;
    this.tvClientItemId = tvClientItemId;
  }

  /**
   * Same scheme as the fragment binding: three lookups in order, the first null breaks to the
   * throw with id naming that view, and view must be a ConstraintLayout for the final cast.
   */
  public static ItemWebrtcClientBinding bind(@NonNull View view) {
    int id;
    missingId: {
    id = R$id.b_client_item_disconnect;
    MaterialButton bClientItemDisconnect = (MaterialButton) d0_2.m(view, id);
    if (bClientItemDisconnect == null) {
      break missingId;
    }

    id = R$id.tv_client_item_address;
    AppCompatTextView tvClientItemAddress = (AppCompatTextView) d0_2.m(view, id);
    if (tvClientItemAddress == null) {
      break missingId;
    }

    id = R$id.tv_client_item_id;
    AppCompatTextView tvClientItemId = (AppCompatTextView) d0_2.m(view, id);
    if (tvClientItemId == null) {
      break missingId;
    }

    return new ItemWebrtcClientBinding((ConstraintLayout) view, bClientItemDisconnect,
        tvClientItemAddress, tvClientItemId);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemWebrtcClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the row root itself rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R$layout.item_webrtc_client, parent, false);
    // Here the root is added by hand, so parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
