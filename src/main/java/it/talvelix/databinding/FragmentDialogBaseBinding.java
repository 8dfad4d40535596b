/*
 * Binds the base dialog layout, a ConstraintLayout root with a toolbar area, scrolling text
 * content, a divider and a start button. inflate builds it without attaching and passes the root
 * to bind. bind looks up seven children in a fixed order, wraps the three included layouts in
 * their own binding classes, and reuses the root as rootContent. Any missing id leaves the labeled
 * block and throws a NullPointerException naming that id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class FragmentDialogBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final TextView contentTv;

  /**
   * DividerBinding, CustomButtonSmallBinding and ToolbarCloseBinding fields hold nested bindings,
   * each built by its own bind method from the view found by id.
   */
  @NonNull
  public final DividerBinding divider;

  /**
   * The same object as the root view. bind assigns it by cast, not by an id lookup, so it is never
   * the cause of a missing-view exception.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final CustomButtonSmallBinding startBt;

  @NonNull
  public final ToolbarCloseBinding toolbar;

  @NonNull
  public final LinearLayout toolbarLl;

  private FragmentDialogBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull ScrollView contentSv,
      @NonNull TextView contentTv, @NonNull DividerBinding divider,
      @NonNull ConstraintLayout rootContent, @NonNull CustomButtonSmallBinding startBt,
      @NonNull ToolbarCloseBinding toolbar, @NonNull LinearLayout toolbarLl) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.contentSv = contentSv;
    this.contentTv = contentTv;
    this.divider = divider;
    this.rootContent = rootContent;
    this.startBt = startBt;
    this.toolbar = toolbar;
    this.toolbarLl = toolbarLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content_sv;
      ScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found as a plain View because it is handed to DividerBinding.bind rather than stored
      // directly.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      // Taken before start_bt is checked. If the root is not a ConstraintLayout the cast throws
      // ClassCastException here, before any later id is looked at.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.start_bt;
      View startBt = ViewBindings.findChildViewById(rootView, id);
      if (startBt == null) {
        break missingId;
      }
      CustomButtonSmallBinding binding_startBt = CustomButtonSmallBinding.bind(startBt);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCloseBinding binding_toolbar = ToolbarCloseBinding.bind(toolbar);

      // Checked last, so when toolbar_ll and an earlier id are both missing, the message names the
      // earlier one.
      id = R.id.toolbar_ll;
      LinearLayout toolbarLl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLl == null) {
        break missingId;
      }

      return new FragmentDialogBaseBinding((ConstraintLayout) rootView, buttonContainer, contentSv,
          contentTv, binding_divider, rootContent, binding_startBt, binding_toolbar, toolbarLl);
    }
    // For example, a root lacking content_tv leaves id at R.id.content_tv, and the message ends
    // with id/content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
