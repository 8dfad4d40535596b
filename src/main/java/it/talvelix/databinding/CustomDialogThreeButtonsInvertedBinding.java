/*
 * Wraps the custom_dialog_three_buttons_inverted layout: a LinearLayout with a title, a content
 * text, a neutral AppCompatButton and two positive buttons. Each positive button is a LinearLayout
 * with its own ImageView and TextView fields. inflate builds the view tree and passes it to bind,
 * which fills all nine child fields or throws. The fields are final and set only in the private
 * constructor, so a returned binding always has every child present.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class CustomDialogThreeButtonsInvertedBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatButton neutralButton;

  /**
   * Typed as LinearLayout rather than AppCompatButton. Its icon and label are held separately in
   * positiveButton1Iv and positiveButton1Tv.
   */
  @NonNull
  public final LinearLayout positiveButton1;

  @NonNull
  public final ImageView positiveButton1Iv;

  @NonNull
  public final TextView positiveButton1Tv;

  @NonNull
  public final LinearLayout positiveButton2;

  @NonNull
  public final ImageView positiveButton2Iv;

  @NonNull
  public final TextView positiveButton2Tv;

  @NonNull
  public final TextView title;

  /**
   * Private constructor; only bind calls it, and only after all nine lookups have succeeded.
   */
  private CustomDialogThreeButtonsInvertedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull AppCompatButton neutralButton,
      @NonNull LinearLayout positiveButton1, @NonNull ImageView positiveButton1Iv,
      @NonNull TextView positiveButton1Tv, @NonNull LinearLayout positiveButton2,
      @NonNull ImageView positiveButton2Iv, @NonNull TextView positiveButton2Tv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.neutralButton = neutralButton;
    this.positiveButton1 = positiveButton1;
    this.positiveButton1Iv = positiveButton1Iv;
    this.positiveButton1Tv = positiveButton1Tv;
    this.positiveButton2 = positiveButton2;
    this.positiveButton2Iv = positiveButton2Iv;
    this.positiveButton2Tv = positiveButton2Tv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogThreeButtonsInvertedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root receives no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogThreeButtonsInvertedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Passing parent only supplies layout parameters for
    // the root, and the actual attach happens in the step below.
    View root = inflater.inflate(R.layout.custom_dialog_three_buttons_inverted, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at that point makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogThreeButtonsInvertedBinding bind(@NonNull View rootView) {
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

      id = R.id.positive_button_1;
      LinearLayout positiveButton1 = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton1 == null) {
        break missingId;
      }

      // The icon is searched for from the root like every other child, not inside positiveButton1.
      // The binding does not check that it sits within that row.
      id = R.id.positive_button_1_iv;
      ImageView positiveButton1Iv = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton1Iv == null) {
        break missingId;
      }

      id = R.id.positive_button_1_tv;
      TextView positiveButton1Tv = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton1Tv == null) {
        break missingId;
      }

      id = R.id.positive_button_2;
      LinearLayout positiveButton2 = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton2 == null) {
        break missingId;
      }

      id = R.id.positive_button_2_iv;
      ImageView positiveButton2Iv = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton2Iv == null) {
        break missingId;
      }

      id = R.id.positive_button_2_tv;
      TextView positiveButton2Tv = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton2Tv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new CustomDialogThreeButtonsInvertedBinding((LinearLayout) rootView, content,
          neutralButton, positiveButton1, positiveButton1Iv, positiveButton1Tv, positiveButton2,
          positiveButton2Iv, positiveButton2Tv, title);
    }
    // Only the first missing id in lookup order is reported. If positive_button_2_iv and title are
    // both absent, the message names positive_button_2_iv, because the block is left before title
    // is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
