/*
 * Binds the activity_pup_selection layout, rooted in a RelativeLayout, to typed fields for its
 * containers, text views, image, banner, floating action button and select button. inflate creates
 * the tree, and bind resolves eleven children by ID, wrapping the divider include in a
 * DividerBinding, then reuses the root itself as rootContent. Any absent child stops bind with an
 * exception naming that child's ID, so callers never receive a partly filled binding.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.talvelix.R;
import it.talvelix.components.WTBannerView;
import it.talvelix.components.WTButtonView;

public final class ActivityPupSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final WTBannerView banner;

  @NonNull
  public final FloatingActionButton centerMapFab;

  @NonNull
  public final AppCompatTextView currentAddress;

  /**
   * Nested binding for the included divider layout; its view is reached through that binding's own
   * root.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final AppCompatTextView instructions;

  @NonNull
  public final FrameLayout instructionsContainer;

  @NonNull
  public final LinearLayout map;

  /**
   * Same object as getRoot(), since bind assigns the root view to both.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final WTButtonView selectBtn;

  private ActivityPupSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull WTBannerView banner,
      @NonNull FloatingActionButton centerMapFab, @NonNull AppCompatTextView currentAddress,
      @NonNull DividerBinding divider, @NonNull ImageView icon, @NonNull FrameLayout infoContainer,
      @NonNull AppCompatTextView instructions, @NonNull FrameLayout instructionsContainer,
      @NonNull LinearLayout map, @NonNull RelativeLayout rootContent,
      @NonNull WTButtonView selectBtn) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.banner = banner;
    this.centerMapFab = centerMapFab;
    this.currentAddress = currentAddress;
    this.divider = divider;
    this.icon = icon;
    this.infoContainer = infoContainer;
    this.instructions = instructions;
    this.instructionsContainer = instructionsContainer;
    this.map = map;
    this.rootContent = rootContent;
    this.selectBtn = selectBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and gets no parent layout params. The
    // caller attaches getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build matching layout params, while attachToRoot false
    // leaves attaching to the explicit addView below. That addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pup_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPupSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id naming the missing view. A full set of
    // views returns from inside the block, so the two lines after it run only on failure.
    missingId: {
      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.banner;
      WTBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.center_map_fab;
      FloatingActionButton centerMapFab = ViewBindings.findChildViewById(rootView, id);
      if (centerMapFab == null) {
        break missingId;
      }

      id = R.id.current_address;
      AppCompatTextView currentAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentAddress == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_container;
      FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.instructions;
      AppCompatTextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.instructions_container;
      FrameLayout instructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionsContainer == null) {
        break missingId;
      }

      id = R.id.map;
      LinearLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // There is no lookup here: findChildViewById searches only beneath rootView, so the root is
      // cast directly. The cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.select_btn;
      WTButtonView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      return new ActivityPupSelectionBinding((RelativeLayout) rootView, addressContainer, banner,
          centerMapFab, currentAddress, binding_divider, icon, infoContainer, instructions,
          instructionsContainer, map, rootContent, selectBtn);
    }
    // Example: if select_btn is absent, id still equals R.id.select_btn when the break runs, so
    // the message ends with that view's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
