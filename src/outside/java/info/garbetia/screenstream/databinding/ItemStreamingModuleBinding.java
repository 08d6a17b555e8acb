/*
 * Wraps the item_streaming_module layout in an object that holds its root LinearLayout, an image
 * button and a radio button as final fields. inflate builds the layout and passes its root to
 * bind. bind finds both children by id and calls the private constructor only once both exist;
 * otherwise it throws, naming the id that was not found.
 */
package info.garbetia.screenstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.radiobutton.MaterialRadioButton;

import info.garbetia.screenstream.R;

import lb.ViewBindings;

import t1.ViewBinding;

public final class ItemStreamingModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor; bind returns only after both
   * lookups are non-null, so neither field is null on a returned binding.
   */
  @NonNull
  public final AppCompatImageButton bItemStreamingModuleDetails;

  @NonNull
  public final MaterialRadioButton rbItemStreamingModule;

  private ItemStreamingModuleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton bItemStreamingModuleDetails,
      @NonNull MaterialRadioButton rbItemStreamingModule) {
    this.rootView = rootView;
    this.bItemStreamingModuleDetails = bItemStreamingModuleDetails;
    this.rbItemStreamingModule = rbItemStreamingModule;
  }

  /**
   * The details button is looked up before the radio button, so when both are absent the details
   * button id is reported. The root cast happens only after both lookups succeed.
   */
  @NonNull
  public static ItemStreamingModuleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.b_item_streaming_module_details;
      AppCompatImageButton bItemStreamingModuleDetails = ViewBindings.findChildViewById(rootView, id);
      if (bItemStreamingModuleDetails == null) {
        break missingId;
      }

      id = R.id.rb_item_streaming_module;
      MaterialRadioButton rbItemStreamingModule = ViewBindings.findChildViewById(rootView, id);
      if (rbItemStreamingModule == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when both children
      // were found.
      return new ItemStreamingModuleBinding((LinearLayout) rootView, bItemStreamingModuleDetails,
          rbItemStreamingModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemStreamingModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs;
    // inflating straight into the parent would return the parent instead. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_streaming_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
