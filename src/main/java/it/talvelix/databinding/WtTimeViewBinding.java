/*
 * Wraps an inflated time row so callers reach its two icons, info icon and text through typed
 * fields. inflate inflates the layout resource and hands the root to bind, which can also be used
 * on a view inflated elsewhere. bind checks each required child by id in a fixed order and fills
 * the private constructor, so no instance exists with a missing view. The first absent child ends
 * the bind with an exception naming its id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class WtTimeViewBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; estimationWhen holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RelativeLayout estimationWhen;

  @NonNull
  public final ImageView iconWhen;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView txtWhen;

  private WtTimeViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearIcon,
      @NonNull RelativeLayout estimationWhen, @NonNull ImageView iconWhen,
      @NonNull ImageView infoIcon, @NonNull TextView txtWhen) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.estimationWhen = estimationWhen;
    this.iconWhen = iconWhen;
    this.infoIcon = infoIcon;
    this.txtWhen = txtWhen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's declared layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a true attachToParent adds the view afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wt_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtTimeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break carries the first missing id to the message below.
    missingId: {
      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      // The root itself, since findChildViewById only searches below it; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout estimationWhen = (RelativeLayout) rootView;

      id = R.id.icon_when;
      ImageView iconWhen = ViewBindings.findChildViewById(rootView, id);
      if (iconWhen == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.txt_when;
      TextView txtWhen = ViewBindings.findChildViewById(rootView, id);
      if (txtWhen == null) {
        break missingId;
      }

      return new WtTimeViewBinding((RelativeLayout) rootView, clearIcon, estimationWhen, iconWhen,
          infoIcon, txtWhen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
