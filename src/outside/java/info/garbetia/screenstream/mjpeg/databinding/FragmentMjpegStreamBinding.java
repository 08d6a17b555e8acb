/*
 * Binds the MJPEG stream fragment layout, whose root is a ConstraintLayout, to nineteen final
 * fields: buttons, two nested ConstraintLayouts, two ExpansionLayouts, image views, linear
 * layouts, a RecyclerView, a TrafficGraph and text views. bind looks up each child by id, in
 * alphabetical order of the field names. Once all are present it passes them to the private
 * constructor; otherwise it throws a NullPointerException naming the first absent id. Callers
 * supply the root of the layout after inflating it.
 */
package info.garbetia.screenstream.mjpeg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import info.garbetia.screenstream.common.view.ExpansionLayout;
import info.garbetia.screenstream.mjpeg.R;
import info.garbetia.screenstream.mjpeg.ui.TrafficGraph;

import lb.ViewBindings;

import t1.ViewBinding;

public final class FragmentMjpegStreamBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, as a ConstraintLayout; every child below is looked up relative
   * to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor; bind returns only after all
   * nineteen lookups succeed, so no field is null on a returned binding.
   */
  @NonNull
  public final MaterialButton bFragmentStreamError;

  @NonNull
  public final MaterialButton bFragmentStreamSettings;

  @NonNull
  public final ConstraintLayout clFragmentStreamError;

  @NonNull
  public final ConstraintLayout clFragmentStreamPin;

  /**
   * ExpansionLayout and TrafficGraph are project view classes from the common.view and mjpeg.ui
   * packages; they are looked up with the same generic call, which takes its type from the
   * variable each result is assigned to.
   */
  @NonNull
  public final ExpansionLayout elFragmentStreamClients;

  @NonNull
  public final ExpansionLayout elFragmentStreamTraffic;

  @NonNull
  public final AppCompatImageView ivFragmentStreamClients;

  @NonNull
  public final AppCompatImageView ivFragmentStreamPinMakeNew;

  @NonNull
  public final AppCompatImageView ivFragmentStreamPinShow;

  @NonNull
  public final AppCompatImageView ivFragmentStreamTraffic;

  @NonNull
  public final LinearLayout llFragmentStreamAddresses;

  @NonNull
  public final LinearLayout llFragmentStreamClients;

  @NonNull
  public final LinearLayout llFragmentStreamTraffic;

  @NonNull
  public final RecyclerView rvFragmentStreamClients;

  @NonNull
  public final TrafficGraph trafficGraphFragmentStream;

  @NonNull
  public final AppCompatTextView tvFragmentStreamClientsHeader;

  @NonNull
  public final AppCompatTextView tvFragmentStreamError;

  /**
   * tvFragmentStreamPin is a plain TextView, while the other three text fields are
   * AppCompatTextView; a view of another type under one of these ids makes its assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextView tvFragmentStreamPin;

  @NonNull
  public final AppCompatTextView tvFragmentStreamTrafficHeader;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type (four
   * AppCompatImageView, three LinearLayout, three AppCompatTextView), so swapping two of them
   * would still compile but bind the wrong view.
   */
  private FragmentMjpegStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bFragmentStreamError, @NonNull MaterialButton bFragmentStreamSettings,
      @NonNull ConstraintLayout clFragmentStreamError,
      @NonNull ConstraintLayout clFragmentStreamPin,
      @NonNull ExpansionLayout elFragmentStreamClients,
      @NonNull ExpansionLayout elFragmentStreamTraffic,
      @NonNull AppCompatImageView ivFragmentStreamClients,
      @NonNull AppCompatImageView ivFragmentStreamPinMakeNew,
      @NonNull AppCompatImageView ivFragmentStreamPinShow,
      @NonNull AppCompatImageView ivFragmentStreamTraffic,
      @NonNull LinearLayout llFragmentStreamAddresses,
      @NonNull LinearLayout llFragmentStreamClients, @NonNull LinearLayout llFragmentStreamTraffic,
      @NonNull RecyclerView rvFragmentStreamClients,
      @NonNull TrafficGraph trafficGraphFragmentStream,
      @NonNull AppCompatTextView tvFragmentStreamClientsHeader,
      @NonNull AppCompatTextView tvFragmentStreamError, @NonNull TextView tvFragmentStreamPin,
      @NonNull AppCompatTextView tvFragmentStreamTrafficHeader) {
    this.rootView = rootView;
    this.bFragmentStreamError = bFragmentStreamError;
    this.bFragmentStreamSettings = bFragmentStreamSettings;
    this.clFragmentStreamError = clFragmentStreamError;
    this.clFragmentStreamPin = clFragmentStreamPin;
    this.elFragmentStreamClients = elFragmentStreamClients;
    this.elFragmentStreamTraffic = elFragmentStreamTraffic;
    this.ivFragmentStreamClients = ivFragmentStreamClients;
    this.ivFragmentStreamPinMakeNew = ivFragmentStreamPinMakeNew;
    this.ivFragmentStreamPinShow = ivFragmentStreamPinShow;
    this.ivFragmentStreamTraffic = ivFragmentStreamTraffic;
    this.llFragmentStreamAddresses = llFragmentStreamAddresses;
    this.llFragmentStreamClients = llFragmentStreamClients;
    this.llFragmentStreamTraffic = llFragmentStreamTraffic;
    this.rvFragmentStreamClients = rvFragmentStreamClients;
    this.trafficGraphFragmentStream = trafficGraphFragmentStream;
    this.tvFragmentStreamClientsHeader = tvFragmentStreamClientsHeader;
    this.tvFragmentStreamError = tvFragmentStreamError;
    this.tvFragmentStreamPin = tvFragmentStreamPin;
    this.tvFragmentStreamTrafficHeader = tvFragmentStreamTrafficHeader;
  }

  /**
   * The labeled block is left either by the return at its end or by a break after a null lookup;
   * after a break, id still holds the value from the failed step.
   */
  @NonNull
  public static FragmentMjpegStreamBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // This is the first of nineteen lookups, so if the root has none of these children,
      // b_fragment_stream_error is the id reported.
      id = R.id.b_fragment_stream_error;
      MaterialButton bFragmentStreamError = ViewBindings.findChildViewById(rootView, id);
      if (bFragmentStreamError == null) {
        break missingId;
      }

      id = R.id.b_fragment_stream_settings;
      MaterialButton bFragmentStreamSettings = ViewBindings.findChildViewById(rootView, id);
      if (bFragmentStreamSettings == null) {
        break missingId;
      }

      id = R.id.cl_fragment_stream_error;
      ConstraintLayout clFragmentStreamError = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentStreamError == null) {
        break missingId;
      }

      id = R.id.cl_fragment_stream_pin;
      ConstraintLayout clFragmentStreamPin = ViewBindings.findChildViewById(rootView, id);
      if (clFragmentStreamPin == null) {
        break missingId;
      }

      // For example, if the two buttons and both ConstraintLayouts are found but
      // el_fragment_stream_clients is absent, the fifth lookup breaks and its name appears in the
      // message.
      id = R.id.el_fragment_stream_clients;
      ExpansionLayout elFragmentStreamClients = ViewBindings.findChildViewById(rootView, id);
      if (elFragmentStreamClients == null) {
        break missingId;
      }

      id = R.id.el_fragment_stream_traffic;
      ExpansionLayout elFragmentStreamTraffic = ViewBindings.findChildViewById(rootView, id);
      if (elFragmentStreamTraffic == null) {
        break missingId;
      }

      id = R.id.iv_fragment_stream_clients;
      AppCompatImageView ivFragmentStreamClients = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentStreamClients == null) {
        break missingId;
      }

      id = R.id.iv_fragment_stream_pin_make_new;
      AppCompatImageView ivFragmentStreamPinMakeNew = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentStreamPinMakeNew == null) {
        break missingId;
      }

      id = R.id.iv_fragment_stream_pin_show;
      AppCompatImageView ivFragmentStreamPinShow = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentStreamPinShow == null) {
        break missingId;
      }

      id = R.id.iv_fragment_stream_traffic;
      AppCompatImageView ivFragmentStreamTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentStreamTraffic == null) {
        break missingId;
      }

      id = R.id.ll_fragment_stream_addresses;
      LinearLayout llFragmentStreamAddresses = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentStreamAddresses == null) {
        break missingId;
      }

      id = R.id.ll_fragment_stream_clients;
      LinearLayout llFragmentStreamClients = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentStreamClients == null) {
        break missingId;
      }

      id = R.id.ll_fragment_stream_traffic;
      LinearLayout llFragmentStreamTraffic = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentStreamTraffic == null) {
        break missingId;
      }

      id = R.id.rv_fragment_stream_clients;
      RecyclerView rvFragmentStreamClients = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentStreamClients == null) {
        break missingId;
      }

      // The TrafficGraph lookup sits between the rv_ and tv_ lookups because they follow the field
      // names alphabetically; a new lookup kept in that order means the reported id stays the
      // first missing one in field order.
      id = R.id.traffic_graph_fragment_stream;
      TrafficGraph trafficGraphFragmentStream = ViewBindings.findChildViewById(rootView, id);
      if (trafficGraphFragmentStream == null) {
        break missingId;
      }

      id = R.id.tv_fragment_stream_clients_header;
      AppCompatTextView tvFragmentStreamClientsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentStreamClientsHeader == null) {
        break missingId;
      }

      id = R.id.tv_fragment_stream_error;
      AppCompatTextView tvFragmentStreamError = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentStreamError == null) {
        break missingId;
      }

      id = R.id.tv_fragment_stream_pin;
      TextView tvFragmentStreamPin = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentStreamPin == null) {
        break missingId;
      }

      id = R.id.tv_fragment_stream_traffic_header;
      AppCompatTextView tvFragmentStreamTrafficHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentStreamTrafficHeader == null) {
        break missingId;
      }

      // This is reached only after all nineteen lookups are non-null; the ConstraintLayout cast
      // here throws ClassCastException for a root of another type.
      return new FragmentMjpegStreamBinding((ConstraintLayout) rootView, bFragmentStreamError,
          bFragmentStreamSettings, clFragmentStreamError, clFragmentStreamPin,
          elFragmentStreamClients, elFragmentStreamTraffic, ivFragmentStreamClients,
          ivFragmentStreamPinMakeNew, ivFragmentStreamPinShow, ivFragmentStreamTraffic,
          llFragmentStreamAddresses, llFragmentStreamClients, llFragmentStreamTraffic,
          rvFragmentStreamClients, trafficGraphFragmentStream, tvFragmentStreamClientsHeader,
          tvFragmentStreamError, tvFragmentStreamPin, tvFragmentStreamTrafficHeader);
    }
    // getResourceName gives the id's name in package:type/entry form for the message; an id the
    // resources cannot resolve throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
