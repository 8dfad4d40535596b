/*
 * Binds the activity_vdcpay_description layout. inflate creates the view tree, and bind looks up
 * each required child by id, wrapping the toolbar include in its own ToolbarTitleCenterBinding
 * before building the holder. The root must be a LinearLayout, and a missing child stops binding
 * with an error naming that view.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

/**
 * View binding of activity_vdcpay_description: the toolbar include, the header and four points.
 */
public final class ActivityVdcpayDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView point1;

  @NonNull
  public final TextView point2;

  @NonNull
  public final TextView point3;

  @NonNull
  public final TextView point4;

  @NonNull
  public final ToolbarTitleCenterBinding toolbar;

  private ActivityVdcpayDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull TextView point1, @NonNull TextView point2, @NonNull TextView point3,
      @NonNull TextView point4, @NonNull ToolbarTitleCenterBinding toolbar) {
    this.rootView = rootView;
    this.header = header;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVdcpayDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVdcpayDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root its layout params, but attaching is done by hand
    // below; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_vdcpay_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVdcpayDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on the first missing view, and id still holds that
    // view's id, so the message below names it. Example: if point3 is absent, header, point1 and
    // point2 are found and the error names point3's resource.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.point1;
      TextView point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      TextView point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      TextView point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point4;
      TextView point4 = ViewBindings.findChildViewById(rootView, id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its own binding resolves the views inside it.
      ToolbarTitleCenterBinding binding_toolbar = ToolbarTitleCenterBinding.bind(toolbar);

      // The cast fails with a ClassCastException if the given root is not a LinearLayout.
      return new ActivityVdcpayDescriptionBinding((LinearLayout) rootView, header, point1, point2,
          point3, point4, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
