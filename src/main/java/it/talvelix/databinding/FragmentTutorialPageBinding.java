/*
 * Typed handle for the fragment_tutorial_page layout, exposing a Lottie animation view and an
 * OSSemiBTextView title as final fields that a concrete subclass fills from the inflated tree.
 * Every static inflate and bind overload ends in ViewDataBinding, which creates the concrete
 * binding registered for this layout id. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import it.talvelix.ui.widgets.OSSemiBTextView;

public abstract class FragmentTutorialPageBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView tutorialPageLottie;

  @NonNull
  public final OSSemiBTextView tutorialPageTitle;

  /**
   * Only a subclass calls this, once it has located both views. _localFieldCount tells the base
   * class how many observable local fields to track.
   */
  protected FragmentTutorialPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView tutorialPageLottie,
      OSSemiBTextView tutorialPageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tutorialPageLottie = tutorialPageLottie;
    this.tutorialPageTitle = tutorialPageTitle;
  }

  @NonNull
  public static FragmentTutorialPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, LayoutInflater uses root only to supply
    // layout parameters to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialPageBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_tutorial_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated tree stays detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentTutorialPageBinding>inflateInternal(inflater, it.talvelix.R.layout.fragment_tutorial_page, null, false, component);
  }

  public static FragmentTutorialPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_tutorial_page tree, because the layout
    // id decides which binding class is built.
    return (FragmentTutorialPageBinding)bind(component, view, it.talvelix.R.layout.fragment_tutorial_page);
  }
}
