/*
 * Gives typed access to five required children of the panel_home_cta_login layout. Two of them are
 * included sub-layouts, and this class holds those as their own binding objects instead of as
 * plain views. Both inflate overloads build the tree and hand its root to bind. bind resolves the
 * children by id in a fixed order and either returns an instance or throws and names the first id
 * that is absent. getRoot returns the root FrameLayout, which the caller places on screen.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSRTextView;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class PanelHomeCtaLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is not a view but the binding built from the included cta_login_button_in view, so
   * its inner views are reached through this object's own fields.
   */
  @NonNull
  public final CustomButtonInvertedSmallBinding ctaLoginButtonIn;

  /**
   * Like the field above, this holds a binding object wrapped around the included
   * cta_login_button_up view.
   */
  @NonNull
  public final CustomButtonSmallBinding ctaLoginButtonUp;

  @NonNull
  public final OSSemiBTextView ctaLoginNoThanksBtn;

  @NonNull
  public final OSRTextView ctaLoginText;

  @NonNull
  public final LinearLayout panelCtaLogin;

  private PanelHomeCtaLoginBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButtonInvertedSmallBinding ctaLoginButtonIn,
      @NonNull CustomButtonSmallBinding ctaLoginButtonUp,
      @NonNull OSSemiBTextView ctaLoginNoThanksBtn, @NonNull OSRTextView ctaLoginText,
      @NonNull LinearLayout panelCtaLogin) {
    this.rootView = rootView;
    this.ctaLoginButtonIn = ctaLoginButtonIn;
    this.ctaLoginButtonUp = ctaLoginButtonUp;
    this.ctaLoginNoThanksBtn = ctaLoginNoThanksBtn;
    this.ctaLoginText = ctaLoginText;
    this.panelCtaLogin = panelCtaLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelHomeCtaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelHomeCtaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. The parent is given to the inflater only so
    // the root gets layout params that suit it, and a null parent with attachToParent set to true
    // fails at addView.
    View root = inflater.inflate(R.layout.panel_home_cta_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelHomeCtaLoginBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // The order of lookups decides the error. If cta_login_button_up is absent, the included
    // cta_login_button_in has already been bound, id holds R.id.cta_login_button_up at the break,
    // and the three later ids are never tried.
    missingId: {
      id = R.id.cta_login_button_in;
      View ctaLoginButtonIn = ViewBindings.findChildViewById(rootView, id);
      if (ctaLoginButtonIn == null) {
        break missingId;
      }
      // The included view reaches its binding's bind only after the null check above, so bind
      // never receives a view that is missing.
      CustomButtonInvertedSmallBinding binding_ctaLoginButtonIn = CustomButtonInvertedSmallBinding.bind(ctaLoginButtonIn);

      id = R.id.cta_login_button_up;
      View ctaLoginButtonUp = ViewBindings.findChildViewById(rootView, id);
      if (ctaLoginButtonUp == null) {
        break missingId;
      }
      CustomButtonSmallBinding binding_ctaLoginButtonUp = CustomButtonSmallBinding.bind(ctaLoginButtonUp);

      id = R.id.cta_login_no_thanks_btn;
      OSSemiBTextView ctaLoginNoThanksBtn = ViewBindings.findChildViewById(rootView, id);
      if (ctaLoginNoThanksBtn == null) {
        break missingId;
      }

      id = R.id.cta_login_text;
      OSRTextView ctaLoginText = ViewBindings.findChildViewById(rootView, id);
      if (ctaLoginText == null) {
        break missingId;
      }

      id = R.id.panel_cta_login;
      LinearLayout panelCtaLogin = ViewBindings.findChildViewById(rootView, id);
      if (panelCtaLogin == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is any other type fails here with
      // ClassCastException.
      return new PanelHomeCtaLoginBinding((FrameLayout) rootView, binding_ctaLoginButtonIn,
          binding_ctaLoginButtonUp, ctaLoginNoThanksBtn, ctaLoginText, panelCtaLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
