/*
 * Binds the VAT business layout by direct view lookups instead of data binding. inflate builds the
 * tree, and bind resolves each required child by id and returns a holder whose fields never change
 * afterwards. Lookups run in a fixed order, and the first view not found stops the bind with a
 * NullPointerException that names that id. The included button is wrapped in its own
 * CustomButtonSmallBinding, built from the view found under next_btn.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.talvelix.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of R.layout.fragment_vat_profile_business: the business banner, the VAT number
 * field, the link to enter an enrollment code instead, and the included next button.
 */
public final class FragmentVatProfileBusinessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView banner;

  @NonNull
  public final EditText codeEditField;

  @NonNull
  public final TextView insertCode;

  @NonNull
  public final CustomButtonSmallBinding nextBtn;

  private FragmentVatProfileBusinessBinding(@NonNull ScrollView rootView, @NonNull TextView banner,
      @NonNull EditText codeEditField, @NonNull TextView insertCode,
      @NonNull CustomButtonSmallBinding nextBtn) {
    this.rootView = rootView;
    this.banner = banner;
    this.codeEditField = codeEditField;
    this.insertCode = insertCode;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVatProfileBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVatProfileBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. LayoutInflater.inflate with attach true returns the
    // parent, not the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_vat_profile_business, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVatProfileBusinessBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that was not found,
    // and the code after the block reports that id.
    missingId: {
      id = R.id.banner;
      TextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.code_edit_field;
      EditText codeEditField = ViewBindings.findChildViewById(rootView, id);
      if (codeEditField == null) {
        break missingId;
      }

      id = R.id.insert_code;
      TextView insertCode = ViewBindings.findChildViewById(rootView, id);
      if (insertCode == null) {
        break missingId;
      }

      id = R.id.next_btn;
      View nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }
      // next_btn is an include, so the view found here is the included layout's root, and it is
      // bound by that layout's own binding class.
      CustomButtonSmallBinding binding_nextBtn = CustomButtonSmallBinding.bind(nextBtn);

      // The cast throws ClassCastException if the root is not a ScrollView, for example when bind
      // is given a view from a different layout.
      return new FragmentVatProfileBusinessBinding((ScrollView) rootView, banner, codeEditField,
          insertCode, binding_nextBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
