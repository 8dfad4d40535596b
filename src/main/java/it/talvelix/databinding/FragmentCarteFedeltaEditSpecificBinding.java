/*
 * Binds the fragment_carte_fedelta_edit_specific layout: bind resolves each child view by id in
 * declaration order and wraps the confirm view in its own CustomButtonSmallBinding. It builds the
 * binding from the RelativeLayout root and these eight parts. inflate only creates the root and
 * defers to bind, so both entry points share the same checks and the same NullPointerException
 * naming the first id that could not be found.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.view.components.CustomEditText;

public final class FragmentCarteFedeltaEditSpecificBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout additionalField;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final CustomEditText code;

  /**
   * Holds a CustomButtonSmallBinding created from the view with the confirm id, rather than the
   * view itself.
   */
  @NonNull
  public final CustomButtonSmallBinding confirm;

  @NonNull
  public final ImageView fidelityImage;

  @NonNull
  public final AppCompatTextView fidelityText;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final ScrollView scroll;

  private FragmentCarteFedeltaEditSpecificBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout additionalField, @NonNull LinearLayout buttons,
      @NonNull CustomEditText code, @NonNull CustomButtonSmallBinding confirm,
      @NonNull ImageView fidelityImage, @NonNull AppCompatTextView fidelityText,
      @NonNull TextView nextBtn, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.additionalField = additionalField;
    this.buttons = buttons;
    this.code = code;
    this.confirm = confirm;
    this.fidelityImage = fidelityImage;
    this.fidelityText = fidelityText;
    this.nextBtn = nextBtn;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarteFedeltaEditSpecificBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarteFedeltaEditSpecificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the root is attached separately so that the
    // inflated root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_carte_fedelta_edit_specific, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarteFedeltaEditSpecificBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.additional_field;
      LinearLayout additionalField = ViewBindings.findChildViewById(rootView, id);
      if (additionalField == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.code;
      CustomEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.confirm;
      // Looked up as a plain View; typed access comes from wrapping it in CustomButtonSmallBinding
      // below.
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the confirm subtree is bound even when a later view
      // such as next_btn is absent and bind throws.
      CustomButtonSmallBinding binding_confirm = CustomButtonSmallBinding.bind(confirm);

      id = R.id.fidelity_image;
      ImageView fidelityImage = ViewBindings.findChildViewById(rootView, id);
      if (fidelityImage == null) {
        break missingId;
      }

      id = R.id.fidelity_text;
      AppCompatTextView fidelityText = ViewBindings.findChildViewById(rootView, id);
      if (fidelityText == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups pass, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      return new FragmentCarteFedeltaEditSpecificBinding((RelativeLayout) rootView, additionalField,
          buttons, code, binding_confirm, fidelityImage, fidelityText, nextBtn, scroll);
    }
    // Example: with every view present except scroll, the lookups reach id = R.id.scroll and
    // break, and getResourceName turns that id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
