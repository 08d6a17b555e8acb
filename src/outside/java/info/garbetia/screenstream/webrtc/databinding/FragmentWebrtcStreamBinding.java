/*
 * Holds typed references to the children of the WebRTC stream fragment layout, so callers reach
 * each view through a field instead of looking it up again. The static bind method takes an
 * already-inflated root view and looks up each of the 22 child IDs in a fixed order. It passes the
 * children and the root to the private constructor, and getRoot hands that root back. Every field
 * is final, so the references stay the ones found at bind time. If any child is missing, binding
 * stops with a NullPointerException that names the first absent resource, and no object is
 * returned.
 */
package info.garbetia.screenstream.webrtc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import info.garbetia.screenstream.common.view.ExpansionLayout;
import info.garbetia.screenstream.webrtc.R$id;

import lb.d0_2;

import t1.a_2;

public final class FragmentWebrtcStreamBinding implements a_2 {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is private and exposed only through
   * getRoot, unlike the public child fields below.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child found under the resource ID whose name is the snake_case
   * form of the field name, for example bFragmentStreamError comes from
   * R$id.b_fragment_stream_error.
   */
  public final MaterialButton bFragmentStreamError;

  public final MaterialButton bFragmentStreamSettings;

  public final MaterialButton bWebrtcStreamMic;

  public final ConstraintLayout clFragmentStreamError;

  public final ConstraintLayout clFragmentStreamWebrtcMain;

  public final ExpansionLayout elFragmentStreamClients;

  public final Flow flowWebrtcStreamSettings;

  public final AppCompatImageView ivFragmentStreamClients;

  public final AppCompatImageView ivWebrtcStreamAddressCopy;

  public final AppCompatImageView ivWebrtcStreamAddressOpenExternal;

  public final AppCompatImageView ivWebrtcStreamAddressQr;

  public final AppCompatImageView ivWebrtcStreamAddressShare;

  public final AppCompatImageView ivWebrtcStreamIdGetNew;

  public final AppCompatImageView ivWebrtcStreamPasswordMakeNew;

  public final AppCompatImageView ivWebrtcStreamPasswordShow;

  public final LinearLayout llFragmentStreamClients;

  public final RecyclerView rvFragmentStreamClients;

  public final AppCompatTextView tvFragmentStreamClientsHeader;

  public final AppCompatTextView tvFragmentStreamError;

  public final AppCompatTextView tvWebrtcAddress;

  public final AppCompatTextView tvWebrtcStreamId;

  public final AppCompatTextView tvWebrtcStreamPassword;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself does no checks.
   */
  private FragmentWebrtcStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bFragmentStreamError, @NonNull MaterialButton bFragmentStreamSettings,
      @NonNull MaterialButton bWebrtcStreamMic, @NonNull ConstraintLayout clFragmentStreamError,
      @NonNull ConstraintLayout clFragmentStreamWebrtcMain,
      @NonNull ExpansionLayout elFragmentStreamClients, @NonNull Flow flowWebrtcStreamSettings,
      @NonNull AppCompatImageView ivFragmentStreamClients,
      @NonNull AppCompatImageView ivWebrtcStreamAddressCopy,
      @NonNull AppCompatImageView ivWebrtcStreamAddressOpenExternal,
      @NonNull AppCompatImageView ivWebrtcStreamAddressQr,
      @NonNull AppCompatImageView ivWebrtcStreamAddressShare,
      @NonNull AppCompatImageView ivWebrtcStreamIdGetNew,
      @NonNull AppCompatImageView ivWebrtcStreamPasswordMakeNew,
      @NonNull AppCompatImageView ivWebrtcStreamPasswordShow,
      @NonNull LinearLayout llFragmentStreamClients, @NonNull RecyclerView rvFragmentStreamClients,
      @NonNull AppCompatTextView tvFragmentStreamClientsHeader,
      @NonNull AppCompatTextView tvFragmentStreamError, @NonNull AppCompatTextView tvWebrtcAddress,
      @NonNull AppCompatTextView tvWebrtcStreamId, @NonNull AppCompatTextView tvWebrtcStreamPassword) {
    // Plain assignments in parameter order; nothing is validated or replaced here, so each field
    // is exactly the object bind found.
    this.rootView = rootView;
    this.bFragmentStreamError = bFragmentStreamError;
    this.bFragmentStreamSettings = bFragmentStreamSettings;
    this.bWebrtcStreamMic = bWebrtcStreamMic;
    this.clFragmentStreamError = clFragmentStreamError;
    this.clFragmentStreamWebrtcMain = clFragmentStreamWebrtcMain;
    this.elFragmentStreamClients = elFragmentStreamClients;
    this.flowWebrtcStreamSettings = flowWebrtcStreamSettings;
    this.ivFragmentStreamClients = ivFragmentStreamClients;
    this.ivWebrtcStreamAddressCopy = ivWebrtcStreamAddressCopy;
    this.ivWebrtcStreamAddressOpenExternal = ivWebrtcStreamAddressOpenExternal;
    this.ivWebrtcStreamAddressQr = ivWebrtcStreamAddressQr;
    this.ivWebrtcStreamAddressShare = ivWebrtcStreamAddressShare;
    this.ivWebrtcStreamIdGetNew = ivWebrtcStreamIdGetNew;
    this.ivWebrtcStreamPasswordMakeNew = ivWebrtcStreamPasswordMakeNew;
    this.ivWebrtcStreamPasswordShow = ivWebrtcStreamPasswordShow;
    this.llFragmentStreamClients = llFragmentStreamClients;
    this.rvFragmentStreamClients = rvFragmentStreamClients;
    this.tvFragmentStreamClientsHeader = tvFragmentStreamClientsHeader;
    this.tvFragmentStreamError = tvFragmentStreamError;
    this.tvWebrtcAddress = tvWebrtcAddress;
    this.tvWebrtcStreamId = tvWebrtcStreamId;
    this.tvWebrtcStreamPassword = tvWebrtcStreamPassword;
  }

  /**
   * Overrides the a_2 method by returning the same object that was passed to bind as view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: view must be this layout's root and a ConstraintLayout, or the final cast throws
   * ClassCastException; each child cast throws the same if the view under an ID has another type.
   */
  public static FragmentWebrtcStreamBinding bind(@NonNull View view) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed and can be named in the error.
    int id;
    // Every null check breaks out of this block to the throw at the end, so only a run where all
    // 22 lookups return non-null reaches the return inside it.
    missingId: {
    // Lookups run in field-declaration order and stop at the first null; e.g. if the error and
    // settings buttons are found but the mic button is not, id is R$id.b_webrtc_stream_mic and no
    // later ID is tried.
    id = R$id.b_fragment_stream_error;
    // The result of d0_2.m(view, id) is cast before the null check; casting a null reference does
    // not throw, so the check below still sees it.
    MaterialButton bFragmentStreamError = (MaterialButton) d0_2.m(view, id);
    if (bFragmentStreamError == null) {
      break missingId;
    }

    id = R$id.b_fragment_stream_settings;
    MaterialButton bFragmentStreamSettings = (MaterialButton) d0_2.m(view, id);
    if (bFragmentStreamSettings == null) {
      break missingId;
    }

    id = R$id.b_webrtc_stream_mic;
    MaterialButton bWebrtcStreamMic = (MaterialButton) d0_2.m(view, id);
    if (bWebrtcStreamMic == null) {
      break missingId;
    }

    id = R$id.cl_fragment_stream_error;
    ConstraintLayout clFragmentStreamError = (ConstraintLayout) d0_2.m(view, id);
    if (clFragmentStreamError == null) {
      break missingId;
    }

    id = R$id.cl_fragment_stream_webrtc_main;
    ConstraintLayout clFragmentStreamWebrtcMain = (ConstraintLayout) d0_2.m(view, id);
    if (clFragmentStreamWebrtcMain == null) {
      break missingId;
    }

    id = R$id.el_fragment_stream_clients;
    ExpansionLayout elFragmentStreamClients = (ExpansionLayout) d0_2.m(view, id);
    if (elFragmentStreamClients == null) {
      break missingId;
    }

    id = R$id.flow_webrtc_stream_settings;
    Flow flowWebrtcStreamSettings = (Flow) d0_2.m(view, id);
    if (flowWebrtcStreamSettings == null) {
      break missingId;
    }

    id = R$id.iv_fragment_stream_clients;
    AppCompatImageView ivFragmentStreamClients = (AppCompatImageView) d0_2.m(view, id);
    if (ivFragmentStreamClients == null) {
      break missingId;
    }

    id = R$id.iv_webrtc_stream_address_copy;
    AppCompatImageView ivWebrtcStreamAddressCopy = (AppCompatImageView) d0_2.m(view, id);
    if (ivWebrtcStreamAddressCopy == null) {
      break missingId;
    }

    id = R$id.iv_webrtc_stream_address_open_external;
    AppCompatImageView ivWebrtcStreamAddressOpenExternal = (AppCompatImageView) d0_2.m(view, id);
    if (ivWebrtcStreamAddressOpenExternal == null) {
      break missingId;
    }

    id = R$id.iv_webrtc_stream_address_qr;
    AppCompatImageView ivWebrtcStreamAddressQr = (AppCompatImageView) d0_2.m(view, id);
    if (ivWebrtcStreamAddressQr == null) {
      break missingId;
    }

    id = R$id.iv_webrtc_stream_address_share;
    AppCompatImageView ivWebrtcStreamAddressShare = (AppCompatImageView) d0_2.m(view, id);
    if (ivWebrtcStreamAddressShare == null) {
      break missingId;
    }

    id = R$id.iv_webrtc_stream_id_get_new;
    AppCompatImageView ivWebrtcStreamIdGetNew = (AppCompatImageView) d0_2.m(view, id);
    if (ivWebrtcStreamIdGetNew == null) {
      break missingId;
    }

    id = R$id.iv_webrtc_stream_password_make_new;
    AppCompatImageView ivWebrtcStreamPasswordMakeNew = (AppCompatImageView) d0_2.m(view, id);
    if (ivWebrtcStreamPasswordMakeNew == null) {
      break missingId;
    }

    id = R$id.iv_webrtc_stream_password_show;
    AppCompatImageView ivWebrtcStreamPasswordShow = (AppCompatImageView) d0_2.m(view, id);
    if (ivWebrtcStreamPasswordShow == null) {
      break missingId;
    }

    id = R$id.ll_fragment_stream_clients;
    LinearLayout llFragmentStreamClients = (LinearLayout) d0_2.m(view, id);
    if (llFragmentStreamClients == null) {
      break missingId;
    }

    id = R$id.rv_fragment_stream_clients;
    // The RecyclerView is only located here; this code sets no adapter or layout manager on it.
    RecyclerView rvFragmentStreamClients = (RecyclerView) d0_2.m(view, id);
    if (rvFragmentStreamClients == null) {
      break missingId;
    }

    id = R$id.tv_fragment_stream_clients_header;
    AppCompatTextView tvFragmentStreamClientsHeader = (AppCompatTextView) d0_2.m(view, id);
    if (tvFragmentStreamClientsHeader == null) {
      break missingId;
    }

    id = R$id.tv_fragment_stream_error;
    AppCompatTextView tvFragmentStreamError = (AppCompatTextView) d0_2.m(view, id);
    if (tvFragmentStreamError == null) {
      break missingId;
    }

    id = R$id.tv_webrtc_address;
    AppCompatTextView tvWebrtcAddress = (AppCompatTextView) d0_2.m(view, id);
    if (tvWebrtcAddress == null) {
      break missingId;
    }

    id = R$id.tv_webrtc_stream_id;
    AppCompatTextView tvWebrtcStreamId = (AppCompatTextView) d0_2.m(view, id);
    if (tvWebrtcStreamId == null) {
      break missingId;
    }

    id = R$id.tv_webrtc_stream_password;
    AppCompatTextView tvWebrtcStreamPassword = (AppCompatTextView) d0_2.m(view, id);
    if (tvWebrtcStreamPassword == null) {
      break missingId;
    }

    // Reached only when every lookup was non-null; the root is cast here rather than looked up, so
    // a root that is not a ConstraintLayout fails only after all children were found.
    return new FragmentWebrtcStreamBinding((ConstraintLayout) view, bFragmentStreamError,
        bFragmentStreamSettings, bWebrtcStreamMic, clFragmentStreamError, clFragmentStreamWebrtcMain,
        elFragmentStreamClients, flowWebrtcStreamSettings, ivFragmentStreamClients,
        ivWebrtcStreamAddressCopy, ivWebrtcStreamAddressOpenExternal, ivWebrtcStreamAddressQr,
        ivWebrtcStreamAddressShare, ivWebrtcStreamIdGetNew, ivWebrtcStreamPasswordMakeNew,
        ivWebrtcStreamPasswordShow, llFragmentStreamClients, rvFragmentStreamClients,
        tvFragmentStreamClientsHeader, tvFragmentStreamError, tvWebrtcAddress, tvWebrtcStreamId,
        tvWebrtcStreamPassword);
    }
    // Reached only via a break; getResourceName turns the numeric ID left in id into its resource
    // name, so the message names the missing view rather than a bare number.
    String missingId = view.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
