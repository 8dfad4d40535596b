/*
 * Declares the abstract data-binding type for activity_date_selector, holding one typed field per
 * view with an id, two of them nested bindings for included layouts. Every entry point routes
 * through ViewDataBinding: inflate calls inflateInternal with the layout id, and bind calls
 * ViewDataBinding.bind. Both pick the concrete subclass, which fills these fields through the
 * protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so the deprecated ones differ only in letting the caller
 * choose the component.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;
import it.talvelix.ui.view.components.dateselector.DraleliaDateSelector;

public abstract class ActivityDateSelectorBinding extends ViewDataBinding {
  @NonNull
  public final DraleliaDateSelector aDateSelectorDateSelector;

  @NonNull
  public final TextView aDateSelectorErrorMessage;

  @NonNull
  public final RadioButton aDateSelectorLater;

  @NonNull
  public final RadioButton aDateSelectorLatest;

  @NonNull
  public final TextView aDateSelectorMessage;

  @NonNull
  public final TextView aDateSelectorNccTvNote;

  /**
   * Nested binding for the included custom_button_small layout; the subclass runs its pending
   * bindings together with this one's.
   */
  @NonNull
  public final CustomButtonSmallBinding aDateSelectorNextBtn;

  @NonNull
  public final RadioButton aDateSelectorNow;

  @NonNull
  public final RadioGroup aDateSelectorShortcutSelector;

  /**
   * Built in the subclass by ToolbarWhiteBinding.bind over the view mapped for the toolbar id.
   */
  @NonNull
  public final ToolbarWhiteBinding aDateSelectorToolbar;

  @NonNull
  public final LinearLayout aDateSelectorUpperPart;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks; the Impl passes
   * 1, for the included button binding.
   */
  protected ActivityDateSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraleliaDateSelector aDateSelectorDateSelector, TextView aDateSelectorErrorMessage,
      RadioButton aDateSelectorLater, RadioButton aDateSelectorLatest,
      TextView aDateSelectorMessage, TextView aDateSelectorNccTvNote,
      CustomButtonSmallBinding aDateSelectorNextBtn, RadioButton aDateSelectorNow,
      RadioGroup aDateSelectorShortcutSelector, ToolbarWhiteBinding aDateSelectorToolbar,
      LinearLayout aDateSelectorUpperPart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aDateSelectorDateSelector = aDateSelectorDateSelector;
    this.aDateSelectorErrorMessage = aDateSelectorErrorMessage;
    this.aDateSelectorLater = aDateSelectorLater;
    this.aDateSelectorLatest = aDateSelectorLatest;
    this.aDateSelectorMessage = aDateSelectorMessage;
    this.aDateSelectorNccTvNote = aDateSelectorNccTvNote;
    this.aDateSelectorNextBtn = aDateSelectorNextBtn;
    this.aDateSelectorNow = aDateSelectorNow;
    this.aDateSelectorShortcutSelector = aDateSelectorShortcutSelector;
    this.aDateSelectorToolbar = aDateSelectorToolbar;
    this.aDateSelectorUpperPart = aDateSelectorUpperPart;
  }

  @NonNull
  public static ActivityDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so this overload and the four-argument one share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_date_selector under root, attaching only if
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ActivityDateSelectorBinding>inflateInternal(inflater, R.layout.activity_date_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated tree has no parent and takes no layout params from
    // one.
    return ViewDataBinding.<ActivityDateSelectorBinding>inflateInternal(inflater, R.layout.activity_date_selector, null, false, component);
  }

  public static ActivityDateSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDateSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id passed here, and the cast
    // assumes view was inflated from activity_date_selector.
    return (ActivityDateSelectorBinding)bind(component, view, R.layout.activity_date_selector);
  }
}
