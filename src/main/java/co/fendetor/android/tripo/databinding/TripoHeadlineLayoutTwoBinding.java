/*
 * Wraps the tripo_headline_layout_two layout, a LinearLayout root with one required text child.
 * The root is exposed both through getRoot and as headlineLayout, which hold the same object. bind
 * looks up only the label and throws a NullPointerException naming its id when it is missing.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoHeadlineLayoutTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headlineLayout;

  @NonNull
  public final AppCompatTextView label;

  private TripoHeadlineLayoutTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headlineLayout, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.headlineLayout = headlineLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoHeadlineLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoHeadlineLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's own root; a true attachToParent with a null parent
    // throws on the next lines.
    View root = inflater.inflate(R.layout.tripo_headline_layout_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoHeadlineLayoutTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is the headline layout itself, so no lookup is needed. A non-LinearLayout root
      // throws ClassCastException here, before the label check runs.
      LinearLayout headlineLayout = (LinearLayout) rootView;

      // The only lookup, so a break always leaves id set to label.
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView and headlineLayout are passed as the same object.
      return new TripoHeadlineLayoutTwoBinding((LinearLayout) rootView, headlineLayout, label);
    }
    // Reached only when label is absent; its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
