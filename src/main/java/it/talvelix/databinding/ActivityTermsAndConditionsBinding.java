/*
 * Binds the activity_terms_and_conditions layout to a call button, three plain views and six text
 * views. Both inflate overloads end in bind, which must find all ten children below the
 * FrameLayout root. The first child that is absent stops the search and is named in a
 * NullPointerException. The layout has no included layouts, so every field holds a view found
 * directly by id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.components.WTButtonView;

/**
 * Every field is assigned once by the constructor and there are no setters, so binding a different
 * tree means calling bind again.
 */
public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WTButtonView callNowButton;

  /**
   * Typed only as View, so any view class under ic_1 is accepted and no cast can fail for it.
   */
  @NonNull
  public final View ic1;

  @NonNull
  public final View ic2;

  @NonNull
  public final View ic4;

  @NonNull
  public final TextView message1Tv;

  @NonNull
  public final TextView message2Tv;

  @NonNull
  public final TextView message4Tv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView privacyDraleliaTv;

  @NonNull
  public final TextView termsTv;

  /**
   * Private; the parameter order matches the order in which bind looks the views up.
   */
  private ActivityTermsAndConditionsBinding(@NonNull FrameLayout rootView,
      @NonNull WTButtonView callNowButton, @NonNull View ic1, @NonNull View ic2, @NonNull View ic4,
      @NonNull TextView message1Tv, @NonNull TextView message2Tv, @NonNull TextView message4Tv,
      @NonNull TextView privacyTv, @NonNull TextView privacyDraleliaTv, @NonNull TextView termsTv) {
    this.rootView = rootView;
    this.callNowButton = callNowButton;
    this.ic1 = ic1;
    this.ic2 = ic2;
    this.ic4 = ic4;
    this.message1Tv = message1Tv;
    this.message2Tv = message2Tv;
    this.message4Tv = message4Tv;
    this.privacyTv = privacyTv;
    this.privacyDraleliaTv = privacyDraleliaTv;
    this.termsTv = termsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; a non-null parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and each sets id first so the error path knows which one failed;
    // for example, with everything present except message_2_tv, id is R.id.message_2_tv when the
    // block is left.
    missingId: {
      id = R.id.call_now_button;
      WTButtonView callNowButton = ViewBindings.findChildViewById(rootView, id);
      if (callNowButton == null) {
        break missingId;
      }

      id = R.id.ic_1;
      // Plain View lookup, so only presence is checked here.
      View ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.ic_2;
      View ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }

      id = R.id.ic_4;
      View ic4 = ViewBindings.findChildViewById(rootView, id);
      if (ic4 == null) {
        break missingId;
      }

      id = R.id.message_1_tv;
      TextView message1Tv = ViewBindings.findChildViewById(rootView, id);
      if (message1Tv == null) {
        break missingId;
      }

      id = R.id.message_2_tv;
      TextView message2Tv = ViewBindings.findChildViewById(rootView, id);
      if (message2Tv == null) {
        break missingId;
      }

      id = R.id.message_4_tv;
      TextView message4Tv = ViewBindings.findChildViewById(rootView, id);
      if (message4Tv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      // privacy_dralelia_tv is checked after privacy_tv, so if both are absent only privacy_tv is
      // reported.
      id = R.id.privacy_dralelia_tv;
      TextView privacyDraleliaTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyDraleliaTv == null) {
        break missingId;
      }

      id = R.id.terms_tv;
      TextView termsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the FrameLayout cast is the last check.
      return new ActivityTermsAndConditionsBinding((FrameLayout) rootView, callNowButton, ic1, ic2,
          ic4, message1Tv, message2Tv, message4Tv, privacyTv, privacyDraleliaTv, termsTv);
    }
    // Turns the failing id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
