/*
 * Binds the item_business_payment layout, rooted at a RelativeLayout, to typed fields for an icon
 * and its frame, a checkbox and two text views. inflate produces the view tree and passes its root
 * to bind. bind fetches the five children by id in declaration order and throws on the first one
 * missing, naming its id. The binding keeps no state beyond the final fields, which the private
 * constructor sets once.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ItemBusinessPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final CheckBox isBusinessChkbox;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textAdd;

  /**
   * Private, so instances come only from bind, and only after every field has been checked
   * non-null.
   */
  private ItemBusinessPaymentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull FrameLayout iconLayout, @NonNull CheckBox isBusinessChkbox, @NonNull TextView text,
      @NonNull TextView textAdd) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.isBusinessChkbox = isBusinessChkbox;
    this.text = text;
    this.textAdd = textAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the explicit addView below does
    // the attaching, so the returned root is always the layout root.
    View root = inflater.inflate(R.layout.item_business_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessPaymentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run icon, icon_layout, is_business_chkbox, text, text_add. With both text and icon
    // missing, id is R.id.icon at the break, so only icon is named.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.is_business_chkbox;
      CheckBox isBusinessChkbox = ViewBindings.findChildViewById(rootView, id);
      if (isBusinessChkbox == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_add;
      TextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      return new ItemBusinessPaymentBinding((RelativeLayout) rootView, icon, iconLayout,
          isBusinessChkbox, text, textAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
