/*
 * Binds the ride message dialog: close and send buttons, three answer CheckBoxes and an
 * OSREditText for free text, each held in a public final field. inflate builds the tree from the
 * layout resource and passes it to bind. bind resolves the six views in a fixed order and returns
 * only when all are present; otherwise it throws a NullPointerException naming the first ID it
 * could not find. The binding reads no checkbox state or text itself; callers use the fields for
 * that.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSREditText;
import it.talvelix.ui.widgets.OSSemiBButton;

public final class CustomDialogRideMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OSSemiBButton btnClose;

  @NonNull
  public final OSSemiBButton btnSend;

  @NonNull
  public final CheckBox ckbAnswer1;

  @NonNull
  public final CheckBox ckbAnswer2;

  /**
   * Third answer option, kept separate from etMessage; any link between its checked state and the
   * text field is left to callers.
   */
  @NonNull
  public final CheckBox ckbAnswerOther;

  @NonNull
  public final OSREditText etMessage;

  private CustomDialogRideMessageBinding(@NonNull LinearLayout rootView,
      @NonNull OSSemiBButton btnClose, @NonNull OSSemiBButton btnSend,
      @NonNull CheckBox ckbAnswer1, @NonNull CheckBox ckbAnswer2,
      @NonNull CheckBox ckbAnswerOther, @NonNull OSREditText etMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.ckbAnswer1 = ckbAnswer1;
    this.ckbAnswer2 = ckbAnswer2;
    this.ckbAnswerOther = ckbAnswerOther;
    this.etMessage = etMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRideMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.custom_dialog_ride_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogRideMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the return and jump to the throw below, with
    // id still holding the ID that failed.
    missingId: {
      id = R.id.btn_close;
      OSSemiBButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send;
      OSSemiBButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ckb_answer_1;
      CheckBox ckbAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (ckbAnswer1 == null) {
        break missingId;
      }

      id = R.id.ckb_answer_2;
      CheckBox ckbAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (ckbAnswer2 == null) {
        break missingId;
      }

      id = R.id.ckb_answer_other;
      CheckBox ckbAnswerOther = ViewBindings.findChildViewById(rootView, id);
      if (ckbAnswerOther == null) {
        break missingId;
      }

      id = R.id.et_message;
      OSREditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      // With all six lookups passed, for example a tree lacking only ckb_answer_2 never gets here,
      // and its error names ckb_answer_2.
      return new CustomDialogRideMessageBinding((LinearLayout) rootView, btnClose, btnSend,
          ckbAnswer1, ckbAnswer2, ckbAnswerOther, etMessage);
    }
    // getResourceName turns the numeric ID into its full resource name in the form
    // package:type/entry, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
