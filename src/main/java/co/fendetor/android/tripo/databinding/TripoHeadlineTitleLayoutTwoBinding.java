/*
 * Wraps the tripo_headline_title_layout_two layout, whose root is a LinearLayout that holds a
 * required text view with ID label. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds the label, throws if it is absent, and stores the references. Callers then
 * read headlineLayout or label, and use getRoot when the view must be placed somewhere.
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

public final class TripoHeadlineTitleLayoutTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headlineLayout;

  @NonNull
  public final AppCompatTextView label;

  private TripoHeadlineTitleLayoutTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headlineLayout, @NonNull AppCompatTextView label) {
    // The root and headlineLayout arrive as the same LinearLayout, so both fields refer to one
    // object.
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
  public static TripoHeadlineTitleLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // parent; whoever adds it later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoHeadlineTitleLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only provides layout parameters and nothing is attached yet.
    // Attaching happens below, so bind always receives the inflated root itself. Calling with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tripo_headline_title_layout_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoHeadlineTitleLayoutTwoBinding bind(@NonNull View rootView) {
    // The root doubles as the headline layout; a root that is not a LinearLayout throws
    // ClassCastException here, before any child lookup.
    LinearLayout headlineLayout = (LinearLayout) rootView;

    AppCompatTextView label = ViewBindings.findChildViewById(rootView, R.id.label);
    if (label == null) {
      // The resource name is resolved only to make the exception message name the missing ID.
      String missingId = rootView.getResources().getResourceName(R.id.label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TripoHeadlineTitleLayoutTwoBinding((LinearLayout) rootView, headlineLayout, label);
  }
}
