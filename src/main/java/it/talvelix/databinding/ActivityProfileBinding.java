/*
 * Binds the profile screen layout to typed fields. inflate builds the tree from
 * R.layout.activity_profile and hands its root to bind. bind looks up each required child by id,
 * wraps the three icon rows and the toolbar in their own bindings, and stores every result in
 * final fields through the private constructor. An instance exists only after every lookup has
 * succeeded, so callers can read any field without a null check.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSRTextView;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot. It is the same object as rootContent,
   * because bind casts the root into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * Holds the binding built by ItemProfileIconsBinding.bind on the child found under
   * item_addresses. itemInfo and itemPayments are built the same way from their own ids.
   */
  @NonNull
  public final ItemProfileIconsBinding itemAddresses;

  @NonNull
  public final ItemProfileIconsBinding itemInfo;

  @NonNull
  public final ItemProfileIconsBinding itemPayments;

  @NonNull
  public final OSRTextView mail;

  @NonNull
  public final OSSemiBTextView name;

  @NonNull
  public final OSRTextView phone;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final LinearLayout summarySection;

  @NonNull
  public final ToolbarAccentBinding toolbar;

  @NonNull
  public final RelativeLayout userinfoContainer;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed its null check there.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView chevronIcon,
      @NonNull ItemProfileIconsBinding itemAddresses, @NonNull ItemProfileIconsBinding itemInfo,
      @NonNull ItemProfileIconsBinding itemPayments, @NonNull OSRTextView mail,
      @NonNull OSSemiBTextView name, @NonNull OSRTextView phone,
      @NonNull CircleImageView profileImage, @NonNull LinearLayout rootContent,
      @NonNull LinearLayout summarySection, @NonNull ToolbarAccentBinding toolbar,
      @NonNull RelativeLayout userinfoContainer) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.itemAddresses = itemAddresses;
    this.itemInfo = itemInfo;
    this.itemPayments = itemPayments;
    this.mail = mail;
    this.name = name;
    this.phone = phone;
    this.profileImage = profileImage;
    this.rootContent = rootContent;
    this.summarySection = summarySection;
    this.toolbar = toolbar;
    this.userinfoContainer = userinfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent, when given, only supplies layout params, and
    // attaching happens in the next step. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup. When a lookup fails and control breaks out of the
    // block, id still names the view that was missing.
    int id;
    missingId: {
      id = R.id.chevron_icon;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. The
      // result is cast to the declared type on assignment, so a view with this id but a different
      // class throws ClassCastException.
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.item_addresses;
      View itemAddresses = ViewBindings.findChildViewById(rootView, id);
      if (itemAddresses == null) {
        break missingId;
      }
      // Binding the included row can itself throw if a view the row requires is absent. That
      // failure is reported before any later id in this method is checked.
      ItemProfileIconsBinding binding_itemAddresses = ItemProfileIconsBinding.bind(itemAddresses);

      id = R.id.item_info;
      View itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }
      ItemProfileIconsBinding binding_itemInfo = ItemProfileIconsBinding.bind(itemInfo);

      id = R.id.item_payments;
      View itemPayments = ViewBindings.findChildViewById(rootView, id);
      if (itemPayments == null) {
        break missingId;
      }
      ItemProfileIconsBinding binding_itemPayments = ItemProfileIconsBinding.bind(itemPayments);

      id = R.id.mail;
      OSRTextView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.name;
      OSSemiBTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      OSRTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // root_content is the root itself, so it is cast rather than looked up, and it needs no null
      // check.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.summary_section;
      LinearLayout summarySection = ViewBindings.findChildViewById(rootView, id);
      if (summarySection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarAccentBinding binding_toolbar = ToolbarAccentBinding.bind(toolbar);

      id = R.id.userinfo_container;
      RelativeLayout userinfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userinfoContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityProfileBinding((LinearLayout) rootView, chevronIcon,
          binding_itemAddresses, binding_itemInfo, binding_itemPayments, mail, name, phone,
          profileImage, rootContent, summarySection, binding_toolbar, userinfoContainer);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name, so the message identifies the first view in lookup order that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
