/*
 * Binds the fragment_complaint_form layout: bind finds nine views in a fixed order and reuses the
 * root as rootContent. The nine are the button section, the cancel and send buttons wrapped in
 * their own layout bindings, the description count, input and erase views, the email input, and
 * the two texts. The first id that fails to resolve ends the lookups and is reported by its full
 * resource name in a NullPointerException. inflate only produces the root and passes it to bind.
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
import it.talvelix.ui.widgets.OSREditText;
import it.talvelix.ui.widgets.OSRTextView;
import it.talvelix.ui.widgets.OSSemiBEditText;
import it.talvelix.ui.widgets.OSSemiBTextView;

public final class FragmentComplaintFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonSection;

  /**
   * Binding built through CustomButtonLightNoBorderBinding from the view with the cancel_btn id,
   * rather than the raw view.
   */
  @NonNull
  public final CustomButtonLightNoBorderBinding cancelBtn;

  @NonNull
  public final OSRTextView descriptionCount;

  @NonNull
  public final OSREditText descriptionEdittext;

  @NonNull
  public final OSRTextView descriptionEraseBtn;

  @NonNull
  public final OSSemiBEditText emailEdit;

  /**
   * The same RelativeLayout as the private root view.
   */
  @NonNull
  public final RelativeLayout rootContent;

  /**
   * Binding built through CustomButtonSmallBinding from the view with the send_complaint id.
   */
  @NonNull
  public final CustomButtonSmallBinding sendComplaint;

  @NonNull
  public final OSRTextView tvText;

  @NonNull
  public final OSSemiBTextView tvTitle;

  private FragmentComplaintFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonSection, @NonNull CustomButtonLightNoBorderBinding cancelBtn,
      @NonNull OSRTextView descriptionCount, @NonNull OSREditText descriptionEdittext,
      @NonNull OSRTextView descriptionEraseBtn, @NonNull OSSemiBEditText emailEdit,
      @NonNull RelativeLayout rootContent, @NonNull CustomButtonSmallBinding sendComplaint,
      @NonNull OSRTextView tvText, @NonNull OSSemiBTextView tvTitle) {
    this.rootView = rootView;
    this.buttonSection = buttonSection;
    this.cancelBtn = cancelBtn;
    this.descriptionCount = descriptionCount;
    this.descriptionEdittext = descriptionEdittext;
    this.descriptionEraseBtn = descriptionEraseBtn;
    this.emailEdit = emailEdit;
    this.rootContent = rootContent;
    this.sendComplaint = sendComplaint;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root; the explicit addView afterwards
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_complaint_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_section;
      LinearLayout buttonSection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSection == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      // Fetched as a plain View because it is only null-checked and then wrapped by its binding
      // class.
      View cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }
      // Happens before the description and email lookups, so this button is bound even if bind
      // later throws for a view further down the order.
      CustomButtonLightNoBorderBinding binding_cancelBtn = CustomButtonLightNoBorderBinding.bind(cancelBtn);

      id = R.id.description_count;
      OSRTextView descriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCount == null) {
        break missingId;
      }

      id = R.id.description_edittext;
      OSREditText descriptionEdittext = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdittext == null) {
        break missingId;
      }

      id = R.id.description_erase_btn;
      OSRTextView descriptionEraseBtn = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEraseBtn == null) {
        break missingId;
      }

      id = R.id.email_edit;
      OSSemiBEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      // Needs no lookup or id assignment because it is the root; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.send_complaint;
      View sendComplaint = ViewBindings.findChildViewById(rootView, id);
      if (sendComplaint == null) {
        break missingId;
      }
      CustomButtonSmallBinding binding_sendComplaint = CustomButtonSmallBinding.bind(sendComplaint);

      id = R.id.tv_text;
      OSRTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      OSSemiBTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentComplaintFormBinding((RelativeLayout) rootView, buttonSection,
          binding_cancelBtn, descriptionCount, descriptionEdittext, descriptionEraseBtn, emailEdit,
          rootContent, binding_sendComplaint, tvText, tvTitle);
    }
    // Example: if description_erase_btn is absent, id was set to it just before the failed check,
    // so the message gives its full resource name, and email_edit and every later view are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
