/*
 * Binds the selection screen to typed fields: a RecyclerView list, a search view, a hint text, two
 * dividers, and a white toolbar. The inflate methods build the tree from the layout and pass it to
 * bind, which checks each id in turn and wraps each included layout in its own binding. The
 * constructor runs only after every lookup succeeds, so no field can be null. rootContent is not
 * looked up: it is the root RelativeLayout itself.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ActivitySelectCommessaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView commesseList;

  /**
   * divider and divider2 come from two includes of the same divider layout, so each is its own
   * DividerBinding instance over a different view.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final DividerBinding divider2;

  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarWhiteBinding toolbar;

  private ActivitySelectCommessaBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView commesseList, @NonNull DividerBinding divider,
      @NonNull DividerBinding divider2, @NonNull AppCompatTextView hint,
      @NonNull RelativeLayout rootContent, @NonNull SearchView searchView,
      @NonNull ToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.commesseList = commesseList;
    this.divider = divider;
    this.divider2 = divider2;
    this.hint = hint;
    this.rootContent = rootContent;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCommessaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCommessaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params; it is attached
    // separately when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_commessa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCommessaBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and ends at the exception, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.commesse_list;
      RecyclerView commesseList = ViewBindings.findChildViewById(rootView, id);
      if (commesseList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The included view is wrapped straight away, so a missing child inside it throws from
      // DividerBinding.bind before the later lookups here.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      DividerBinding binding_divider2 = DividerBinding.bind(divider2);

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // Same object as rootView, cast to a RelativeLayout, so this field and getRoot() refer to
      // one view.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivitySelectCommessaBinding((RelativeLayout) rootView, commesseList,
          binding_divider, binding_divider2, hint, rootContent, searchView, binding_toolbar);
    }
    // The int id becomes a "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
