/*
 * Binds the business verification layout R.layout.activity_profile_frg_business_verification. bind
 * checks, in order, an included code prompt field, an included small button, the divider, three
 * dot_reason rows and the white toolbar, each found by id. It casts the root itself into
 * rootContent. A missing view stops bind with a NullPointerException carrying its resource name,
 * so a binding object exists only when every field is set.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ActivityProfileFrgBusinessVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomPromptEdittextBinding codeEditField;

  @NonNull
  public final CustomButtonSmallBinding createNewBtn;

  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final LinearLayout dotReason1;

  @NonNull
  public final LinearLayout dotReason2;

  @NonNull
  public final LinearLayout dotReason3;

  /**
   * The same object as getRoot. bind casts the root into this field instead of searching for it,
   * because findChildViewById looks only at descendants.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  /**
   * The constructor is private, so bind is the only path in. bind passes rootView twice, once as
   * the root and once as rootContent.
   */
  private ActivityProfileFrgBusinessVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomPromptEdittextBinding codeEditField,
      @NonNull CustomButtonSmallBinding createNewBtn, @NonNull DividerBinding divider,
      @NonNull LinearLayout dotReason1, @NonNull LinearLayout dotReason2,
      @NonNull LinearLayout dotReason3, @NonNull RelativeLayout rootContent,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.codeEditField = codeEditField;
    this.createNewBtn = createNewBtn;
    this.divider = divider;
    this.dotReason1 = dotReason1;
    this.dotReason2 = dotReason2;
    this.dotReason3 = dotReason3;
    this.rootContent = rootContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileFrgBusinessVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileFrgBusinessVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.activity_profile_frg_business_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileFrgBusinessVerificationBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.code_edit_field;
      View codeEditField = ViewBindings.findChildViewById(rootView, id);
      if (codeEditField == null) {
        break missingId;
      }
      // Binding the included prompt layout may throw for its own missing views before the button
      // lookup runs.
      CustomPromptEdittextBinding binding_codeEditField = CustomPromptEdittextBinding.bind(codeEditField);

      id = R.id.create_new_btn;
      View createNewBtn = ViewBindings.findChildViewById(rootView, id);
      if (createNewBtn == null) {
        break missingId;
      }
      CustomButtonSmallBinding binding_createNewBtn = CustomButtonSmallBinding.bind(createNewBtn);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      // The three dot_reason rows are plain LinearLayouts with no nested binding, so their
      // children are not exposed as fields here.
      id = R.id.dot_reason_1;
      LinearLayout dotReason1 = ViewBindings.findChildViewById(rootView, id);
      if (dotReason1 == null) {
        break missingId;
      }

      id = R.id.dot_reason_2;
      LinearLayout dotReason2 = ViewBindings.findChildViewById(rootView, id);
      if (dotReason2 == null) {
        break missingId;
      }

      id = R.id.dot_reason_3;
      LinearLayout dotReason3 = ViewBindings.findChildViewById(rootView, id);
      if (dotReason3 == null) {
        break missingId;
      }

      // There is no lookup and no null check because the root is already known. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // The root is cast a second time for the rootView argument. Both references point to the
      // same view.
      return new ActivityProfileFrgBusinessVerificationBinding((RelativeLayout) rootView,
          binding_codeEditField, binding_createNewBtn, binding_divider, dotReason1, dotReason2,
          dotReason3, rootContent, binding_toolbar);
    }
    // This line is reached only after a break. The message names the view whose id was assigned
    // last, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
