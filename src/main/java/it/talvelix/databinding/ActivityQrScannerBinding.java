/*
 * Binds the activity_qr_scanner layout, rooted in a ConstraintLayout, to typed fields. The fields
 * cover a camera PreviewView, a ConstraintLayout Group, several text and image views, a button and
 * a toolbar include. bind resolves ten children by ID in sequence, converts the toolbar view into
 * a ToolbarTransparentBackBinding, and throws at the first child that is absent. inflate only
 * builds the tree and delegates to bind.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.components.WTButtonView;

public final class ActivityQrScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout banner;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so one
   * call can show or hide those views together.
   */
  @NonNull
  public final Group cameraGroup;

  @NonNull
  public final LinearLayout cameraPermissionMissing;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final WTButtonView permissionButton;

  /**
   * A CameraX PreviewView, which shows camera frames only after a Preview use case is given its
   * surface provider.
   */
  @NonNull
  public final PreviewView preview;

  @NonNull
  public final TextView rationale;

  /**
   * Typed as a plain View, so only View methods such as position, size and visibility are
   * available without a cast.
   */
  @NonNull
  public final View scanBounds;

  /**
   * Nested binding for the included transparent toolbar, not a View.
   */
  @NonNull
  public final ToolbarTransparentBackBinding toolbar;

  private ActivityQrScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout banner, @NonNull Group cameraGroup,
      @NonNull LinearLayout cameraPermissionMissing, @NonNull ImageView icon,
      @NonNull TextView message, @NonNull WTButtonView permissionButton,
      @NonNull PreviewView preview, @NonNull TextView rationale, @NonNull View scanBounds,
      @NonNull ToolbarTransparentBackBinding toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.cameraGroup = cameraGroup;
    this.cameraPermissionMissing = cameraPermissionMissing;
    this.icon = icon;
    this.message = message;
    this.permissionButton = permissionButton;
    this.preview = preview;
    this.rationale = rationale;
    this.scanBounds = scanBounds;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: the first null lookup breaks out with id holding its ID, and reaching the
    // return means all ten children were found.
    missingId: {
      id = R.id.banner;
      ConstraintLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.camera_group;
      Group cameraGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraGroup == null) {
        break missingId;
      }

      id = R.id.camera_permission_missing;
      LinearLayout cameraPermissionMissing = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionMissing == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.permission_button;
      WTButtonView permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rationale;
      TextView rationale = ViewBindings.findChildViewById(rootView, id);
      if (rationale == null) {
        break missingId;
      }

      id = R.id.scan_bounds;
      View scanBounds = ViewBindings.findChildViewById(rootView, id);
      if (scanBounds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is converted last, so a missing view earlier in the sequence is reported
      // before the nested binding is built.
      ToolbarTransparentBackBinding binding_toolbar = ToolbarTransparentBackBinding.bind(toolbar);

      // Casting the root assumes it is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ActivityQrScannerBinding((ConstraintLayout) rootView, banner, cameraGroup,
          cameraPermissionMissing, icon, message, permissionButton, preview, rationale, scanBounds,
          binding_toolbar);
    }
    // Example: a layout without scan_bounds leaves id at R.id.scan_bounds, and getResourceName
    // turns it into the full name placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
