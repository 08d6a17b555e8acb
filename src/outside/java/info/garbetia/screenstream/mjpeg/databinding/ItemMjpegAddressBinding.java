/*
 * Wraps one inflated address item layout and exposes its seven text and image children as final
 * fields, so callers need no repeated lookups. inflate builds the view from the layout resource,
 * optionally adds it to a parent, and hands it to bind. bind looks up every child by ID and
 * constructs the object only when all of them are present, so each public field is non-null and
 * stays tied to that one view tree.
 */
package info.garbetia.screenstream.mjpeg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import info.garbetia.screenstream.mjpeg.R;

import lb.ViewBindings;

import t1.ViewBinding;

public final class ItemMjpegAddressBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind; getRoot returns it typed as ConstraintLayout, so
   * callers can attach it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemDeviceAddressCopy;

  @NonNull
  public final AppCompatImageView ivItemDeviceAddressOpenExternal;

  @NonNull
  public final AppCompatImageView ivItemDeviceAddressQr;

  @NonNull
  public final AppCompatImageView ivItemDeviceAddressShare;

  @NonNull
  public final AppCompatTextView tvItemDeviceAddress;

  @NonNull
  public final AppCompatTextView tvItemDeviceAddressName;

  @NonNull
  public final AppCompatTextView tvItemStreamAddressHeader;

  /**
   * Private, so instances come only from bind after every lookup succeeded; the constructor itself
   * stores the references without checking them.
   */
  private ItemMjpegAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemDeviceAddressCopy,
      @NonNull AppCompatImageView ivItemDeviceAddressOpenExternal,
      @NonNull AppCompatImageView ivItemDeviceAddressQr,
      @NonNull AppCompatImageView ivItemDeviceAddressShare,
      @NonNull AppCompatTextView tvItemDeviceAddress,
      @NonNull AppCompatTextView tvItemDeviceAddressName,
      @NonNull AppCompatTextView tvItemStreamAddressHeader) {
    this.rootView = rootView;
    this.ivItemDeviceAddressCopy = ivItemDeviceAddressCopy;
    this.ivItemDeviceAddressOpenExternal = ivItemDeviceAddressOpenExternal;
    this.ivItemDeviceAddressQr = ivItemDeviceAddressQr;
    this.ivItemDeviceAddressShare = ivItemDeviceAddressShare;
    this.tvItemDeviceAddress = tvItemDeviceAddress;
    this.tvItemDeviceAddressName = tvItemDeviceAddressName;
    this.tvItemStreamAddressHeader = tvItemStreamAddressHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMjpegAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item's own root rather than the parent, while a
    // non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_mjpeg_address, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMjpegAddressBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order, so when several views are absent only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.iv_item_device_address_copy;
      AppCompatImageView ivItemDeviceAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceAddressCopy == null) {
        break missingId;
      }

      id = R.id.iv_item_device_address_open_external;
      AppCompatImageView ivItemDeviceAddressOpenExternal = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceAddressOpenExternal == null) {
        break missingId;
      }

      id = R.id.iv_item_device_address_qr;
      AppCompatImageView ivItemDeviceAddressQr = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceAddressQr == null) {
        break missingId;
      }

      id = R.id.iv_item_device_address_share;
      AppCompatImageView ivItemDeviceAddressShare = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDeviceAddressShare == null) {
        break missingId;
      }

      id = R.id.tv_item_device_address;
      AppCompatTextView tvItemDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_device_address_name;
      AppCompatTextView tvItemDeviceAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeviceAddressName == null) {
        break missingId;
      }

      id = R.id.tv_item_stream_address_header;
      AppCompatTextView tvItemStreamAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStreamAddressHeader == null) {
        break missingId;
      }

      // The bound view itself must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException even though every child was found.
      return new ItemMjpegAddressBinding((ConstraintLayout) rootView, ivItemDeviceAddressCopy,
          ivItemDeviceAddressOpenExternal, ivItemDeviceAddressQr, ivItemDeviceAddressShare,
          tvItemDeviceAddress, tvItemDeviceAddressName, tvItemStreamAddressHeader);
    }
    // Reached only through a break, with id still holding the lookup that failed; the integer is
    // turned into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
