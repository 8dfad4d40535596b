/*
 * Typed handle for ticket_options_bottom_sheet_content. It exposes title, description and cancel
 * TextViews plus an options LinearLayout. The inflate and bind overloads delegate to
 * ViewDataBinding with this layout id, which constructs the concrete subclass that fills these
 * four fields. Overloads lacking a component pass DataBindingUtil's default component.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.talvelix.R;

public abstract class TicketOptionsBottomSheetContentBinding extends ViewDataBinding {
  /**
   * Exposed as a LinearLayout, so callers can add child views to it or read them directly.
   */
  @NonNull
  public final android.widget.LinearLayout linearLayoutOptions;

  @NonNull
  public final android.widget.TextView textViewCancel;

  @NonNull
  public final android.widget.TextView textViewDescription;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Only subclasses construct this, passing the four views they have already located in the tree.
   */
  protected TicketOptionsBottomSheetContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout linearLayoutOptions, android.widget.TextView textViewCancel, android.widget.TextView textViewDescription, android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutOptions = linearLayoutOptions;
    this.textViewCancel = textViewCancel;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static TicketOptionsBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketOptionsBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root provides layout parameters only.
    return ViewDataBinding.<TicketOptionsBottomSheetContentBinding>inflateInternal(inflater, R.layout.ticket_options_bottom_sheet_content, root, attachToRoot, component);
  }

  @NonNull
  public static TicketOptionsBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketOptionsBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated content is detached.
    return ViewDataBinding.<TicketOptionsBottomSheetContentBinding>inflateInternal(inflater, R.layout.ticket_options_bottom_sheet_content, null, false, component);
  }

  public static TicketOptionsBottomSheetContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketOptionsBottomSheetContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of this layout, because the layout id chooses the
    // binding class.
    return (TicketOptionsBottomSheetContentBinding)bind(component, view, R.layout.ticket_options_bottom_sheet_content);
  }
}
