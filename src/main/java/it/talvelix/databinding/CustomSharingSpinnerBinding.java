/*
 * Wraps a layout that consists of a single text view, used as a spinner item. bind performs no
 * child lookups: the root is cast and exposed both through getRoot and as
 * sharingSpinnerTextViewResource, so both refer to the same object.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class CustomSharingSpinnerBinding implements ViewBinding {
  @NonNull
  private final OSSemiBTextView rootView;

  @NonNull
  public final OSSemiBTextView sharingSpinnerTextViewResource;

  private CustomSharingSpinnerBinding(@NonNull OSSemiBTextView rootView,
      @NonNull OSSemiBTextView sharingSpinnerTextViewResource) {
    this.rootView = rootView;
    this.sharingSpinnerTextViewResource = sharingSpinnerTextViewResource;
  }

  @Override
  @NonNull
  public OSSemiBTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSharingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSharingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sharing_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSharingSpinnerBinding bind(@NonNull View rootView) {
    // Because no child lookups run, this explicit check is the only guard against a null root;
    // otherwise the casts below would pass null silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is this one text view, so the root is cast rather than searched for, and a
    // root of any other type throws ClassCastException.
    OSSemiBTextView sharingSpinnerTextViewResource = (OSSemiBTextView) rootView;

    // The same instance is passed twice, so getRoot and sharingSpinnerTextViewResource return one
    // view.
    return new CustomSharingSpinnerBinding((OSSemiBTextView) rootView,
        sharingSpinnerTextViewResource);
  }
}
