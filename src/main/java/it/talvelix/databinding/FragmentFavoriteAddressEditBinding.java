/*
 * Binds the favorite-address edit layout. It covers a name input with its icon, two address text
 * lines inside addressContainer, a scroll view, and a button row whose confirm child is wrapped in
 * a CustomButtonSmallBinding. inflate creates the tree from
 * R.layout.fragment_favorite_address_edit unattached, adds it to parent when asked, and passes it
 * to bind. bind looks up the nine children in a fixed order. It either builds the binding through
 * the private constructor or, at the first absent child, throws a NullPointerException naming that
 * ID.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

/**
 * Every public field is final and set once by the constructor, which only bind calls, so a
 * returned instance never holds a null view.
 */
public final class FragmentFavoriteAddressEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final AppCompatTextView addressLine1;

  @NonNull
  public final AppCompatTextView addressLine2;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Typed as the nested button binding, not as a View, so callers use that binding's fields for
   * the included button.
   */
  @NonNull
  public final CustomButtonSmallBinding confirm;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final ScrollView scroll;

  private FragmentFavoriteAddressEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout addressContainer, @NonNull ImageView addressIcon,
      @NonNull AppCompatTextView addressLine1, @NonNull AppCompatTextView addressLine2,
      @NonNull LinearLayout buttons, @NonNull CustomButtonSmallBinding confirm,
      @NonNull ImageView nameIcon, @NonNull AppCompatEditText nameInput, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressIcon = addressIcon;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.buttons = buttons;
    this.confirm = confirm;
    this.nameIcon = nameIcon;
    this.nameInput = nameInput;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root and not parent; bind
    // needs that root to find the children.
    View root = inflater.inflate(R.layout.fragment_favorite_address_edit, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteAddressEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID it sought. For example, if
    // buttons is absent, the checks for the four address views pass, id equals R.id.buttons, and
    // the throw names it.
    missingId: {
      id = R.id.address_container;
      // findChildViewById searches only below rootView, and the assignment casts the result. A
      // child with the right ID but the wrong class throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_line_1;
      AppCompatTextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.address_line_2;
      AppCompatTextView addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }
      // Only the included view's presence is checked before it is wrapped in the nested button
      // binding.
      CustomButtonSmallBinding binding_confirm = CustomButtonSmallBinding.bind(confirm);

      id = R.id.name_icon;
      ImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.name_input;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The root cast then throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new FragmentFavoriteAddressEditBinding((RelativeLayout) rootView, addressContainer,
          addressIcon, addressLine1, addressLine2, buttons, binding_confirm, nameIcon, nameInput,
          scroll);
    }
    // Uses the resource entry name rather than the integer so the message identifies the layout
    // child, for example "it.talvelix:id/scroll".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means bind never returns a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
