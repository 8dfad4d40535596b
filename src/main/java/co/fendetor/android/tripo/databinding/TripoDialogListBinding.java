/*
 * Inflates the list dialog layout and binds a title plus three field text views under a
 * LinearLayout root. inflate creates the view without attaching, adds it to the parent only when
 * asked, and passes it to bind. bind checks the children in the order field_one, field_three,
 * field_two, title, so if several are absent, only the first in that order is reported. The
 * exception is a NullPointerException whose message carries the missing id's resource name.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldOne;

  @NonNull
  public final TextView fieldThree;

  @NonNull
  public final TextView fieldTwo;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the same order as the lookups in bind, not the numeric order of the field
   * names.
   */
  private TripoDialogListBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldOne,
      @NonNull TextView fieldThree, @NonNull TextView fieldTwo, @NonNull TextView title) {
    this.rootView = rootView;
    this.fieldOne = fieldOne;
    this.fieldThree = fieldThree;
    this.fieldTwo = fieldTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripo_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoDialogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids use underscores while the fields are camelCase, so a search for a field name
      // will not find the id directly.
      id = R.id.field_one;
      TextView fieldOne = ViewBindings.findChildViewById(rootView, id);
      if (fieldOne == null) {
        break missingId;
      }

      id = R.id.field_three;
      TextView fieldThree = ViewBindings.findChildViewById(rootView, id);
      if (fieldThree == null) {
        break missingId;
      }

      id = R.id.field_two;
      TextView fieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (fieldTwo == null) {
        break missingId;
      }

      // title is checked last; a layout lacking only the title still passes the three field
      // lookups before failing here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TripoDialogListBinding((LinearLayout) rootView, fieldOne, fieldThree, fieldTwo,
          title);
    }
    // Reached only through a break, when id is the one whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
