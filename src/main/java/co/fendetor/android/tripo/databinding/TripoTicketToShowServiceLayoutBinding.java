/*
 * Wraps the tripo_ticket_to_show_service_layout layout, whose root is one ListItemButtonDouble.
 * That view is exposed both by getRoot and as serviceLayout. Both inflate overloads end in bind,
 * which validates and casts the root without looking up any children.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemButtonDouble;

public final class TripoTicketToShowServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ListItemButtonDouble rootView;

  @NonNull
  public final ListItemButtonDouble serviceLayout;

  private TripoTicketToShowServiceLayoutBinding(@NonNull ListItemButtonDouble rootView,
      @NonNull ListItemButtonDouble serviceLayout) {
    this.rootView = rootView;
    this.serviceLayout = serviceLayout;
  }

  @Override
  @NonNull
  public ListItemButtonDouble getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTicketToShowServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTicketToShowServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the attach decision is made only by the explicit addView
    // that follows. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tripo_ticket_to_show_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTicketToShowServiceLayoutBinding bind(@NonNull View rootView) {
    // A null root fails immediately with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // serviceLayout is the root itself. A root of any other type throws a ClassCastException here,
    // and no binding is returned.
    ListItemButtonDouble serviceLayout = (ListItemButtonDouble) rootView;
    return new TripoTicketToShowServiceLayoutBinding((ListItemButtonDouble) rootView, serviceLayout);
  }
}
