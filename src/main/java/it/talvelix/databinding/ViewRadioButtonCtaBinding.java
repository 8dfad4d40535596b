/*
 * Wraps the call-to-action radio button layout, whose root is the MaterialRadioButton itself. bind
 * only checks and casts the root, and the button is reachable only through getRoot.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import it.talvelix.R;

public final class ViewRadioButtonCtaBinding implements ViewBinding {
  @NonNull
  private final MaterialRadioButton rootView;

  private ViewRadioButtonCtaBinding(@NonNull MaterialRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioButtonCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ViewRadioButtonCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that only the addView below attaches the root, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_radio_button_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioButtonCtaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException, for example a plain
    // RadioButton.
    return new ViewRadioButtonCtaBinding((MaterialRadioButton) rootView);
  }
}
