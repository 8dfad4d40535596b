/*
 * Wraps custom_dialog_two_buttons_inverted with the same four children and the same lookup order
 * as CustomDialogTwoButtonsBinding, differing only in the layout it inflates. inflate creates the
 * view tree and hands it to bind. bind either fills title, content, neutralButton and
 * positiveButton or throws naming the first absent id. The root must be a LinearLayout for bind to
 * succeed.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class CustomDialogTwoButtonsInvertedBinding implements ViewBinding {
  /**
   * Private; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatButton neutralButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after each of the four lookups has returned a non-null view.
   */
  private CustomDialogTwoButtonsInvertedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull AppCompatButton neutralButton,
      @NonNull AppCompatButton positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTwoButtonsInvertedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container layout parameters reach the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTwoButtonsInvertedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent, if any, only supplies layout parameters, and
    // the attach is done by hand below.
    View root = inflater.inflate(R.layout.custom_dialog_two_buttons_inverted, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTwoButtonsInvertedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.neutral_button;
      AppCompatButton neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomDialogTwoButtonsInvertedBinding((LinearLayout) rootView, content,
          neutralButton, positiveButton, title);
    }
    // Lookups stop at the first miss; if content and positive_button are both absent, content is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
