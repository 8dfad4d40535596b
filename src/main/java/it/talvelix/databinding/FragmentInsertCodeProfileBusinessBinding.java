/*
 * Holds typed references to the views of the fragment_insert_code_profile_business layout: an edit
 * text, a hint text view, a text input layout and the binding of an included small button. Both
 * inflate overloads inflate the layout and hand the root to bind, which can also be called on an
 * already inflated root. bind looks up each child by id in a fixed order and either returns a
 * fully populated instance with final fields or throws for the first view it cannot find.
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

import com.google.android.material.textfield.TextInputLayout;

import it.talvelix.R;

public final class FragmentInsertCodeProfileBusinessBinding implements ViewBinding {
  /**
   * bind casts the given root to ScrollView, so a layout whose root is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextInputLayout label;

  /**
   * A nested binding, not a view: bind finds the next_btn view and passes it to
   * CustomButtonSmallBinding.bind.
   */
  @NonNull
  public final CustomButtonSmallBinding nextBtn;

  private FragmentInsertCodeProfileBusinessBinding(@NonNull ScrollView rootView,
      @NonNull EditText code, @NonNull TextView hint, @NonNull TextInputLayout label,
      @NonNull CustomButtonSmallBinding nextBtn) {
    this.rootView = rootView;
    this.code = code;
    this.hint = hint;
    this.label = label;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsertCodeProfileBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsertCodeProfileBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachment happens below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_insert_code_profile_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsertCodeProfileBusinessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.label;
      TextInputLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.next_btn;
      View nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }
      CustomButtonSmallBinding binding_nextBtn = CustomButtonSmallBinding.bind(nextBtn);

      return new FragmentInsertCodeProfileBusinessBinding((ScrollView) rootView, code, hint, label,
          binding_nextBtn);
    }
    // Example: with code and hint present but label absent, id still holds R.id.label, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
