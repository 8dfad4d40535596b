/*
 * Binds an options panel made of four image views, two labels and a title text, with the root also
 * kept as otherOptions. Inflate builds the tree from the layout resource, attaches it to the
 * parent if asked, and hands it to bind. Bind looks up each required child in a fixed order and
 * stops at the first absent one. The result holds direct references to the views. No field can be
 * null after construction, because bind either fills every one or throws.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtOptionsViewBinding implements ViewBinding {
  /**
   * Private so that getRoot is the single accessor for the layout's top view; otherOptions refers
   * to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconNumBags;

  @NonNull
  public final ImageView iconNumPeople;

  @NonNull
  public final ImageView iconOtherOptions;

  @NonNull
  public final TextView labelNumBags;

  @NonNull
  public final TextView labelNumPeople;

  @NonNull
  public final RelativeLayout otherOptions;

  @NonNull
  public final TextView titleOtherOptions;

  private WtOptionsViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconMore,
      @NonNull ImageView iconNumBags, @NonNull ImageView iconNumPeople,
      @NonNull ImageView iconOtherOptions, @NonNull TextView labelNumBags,
      @NonNull TextView labelNumPeople, @NonNull RelativeLayout otherOptions,
      @NonNull TextView titleOtherOptions) {
    this.rootView = rootView;
    this.iconMore = iconMore;
    this.iconNumBags = iconNumBags;
    this.iconNumPeople = iconNumPeople;
    this.iconOtherOptions = iconOtherOptions;
    this.labelNumBags = labelNumBags;
    this.labelNumPeople = labelNumPeople;
    this.otherOptions = otherOptions;
    this.titleOtherOptions = titleOtherOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any parent, and it is not attached;
    // the caller must add it to a container for it to appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false yields the parent's layout params for the
    // root; addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wt_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtOptionsViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The order of the lookups below decides which id the exception names when several are
    // missing.
    missingId: {
      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.icon_num_bags;
      ImageView iconNumBags = ViewBindings.findChildViewById(rootView, id);
      if (iconNumBags == null) {
        break missingId;
      }

      id = R.id.icon_num_people;
      ImageView iconNumPeople = ViewBindings.findChildViewById(rootView, id);
      if (iconNumPeople == null) {
        break missingId;
      }

      id = R.id.icon_other_options;
      ImageView iconOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (iconOtherOptions == null) {
        break missingId;
      }

      id = R.id.label_num_bags;
      TextView labelNumBags = ViewBindings.findChildViewById(rootView, id);
      if (labelNumBags == null) {
        break missingId;
      }

      id = R.id.label_num_people;
      TextView labelNumPeople = ViewBindings.findChildViewById(rootView, id);
      if (labelNumPeople == null) {
        break missingId;
      }

      // The root is not returned by the child lookup, so this field reuses the root itself. The
      // cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      RelativeLayout otherOptions = (RelativeLayout) rootView;

      id = R.id.title_other_options;
      TextView titleOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherOptions == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the same root object is passed both as
      // rootView and as otherOptions.
      return new WtOptionsViewBinding((RelativeLayout) rootView, iconMore, iconNumBags,
          iconNumPeople, iconOtherOptions, labelNumBags, labelNumPeople, otherOptions,
          titleOtherOptions);
    }
    // The int id is turned into its resource name so the message is readable, e.g. a missing
    // label_num_people gives a name ending in id/label_num_people.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
