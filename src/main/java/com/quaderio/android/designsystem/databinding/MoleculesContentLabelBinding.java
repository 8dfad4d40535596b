/*
 * Binds the molecules_content_label layout, whose RelativeLayout root is exposed both as the root
 * and as content, with one required text view, labelTitle. inflate creates the tree from the
 * layout and calls bind. bind casts the root first, then finds labelTitle by id. A root of another
 * type fails with ClassCastException before any lookup, and a missing labelTitle ends in a
 * NullPointerException naming its resource id.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;

public final class MoleculesContentLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final AppCompatTextView labelTitle;

  private MoleculesContentLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull AppCompatTextView labelTitle) {
    this.rootView = rootView;
    this.content = content;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculesContentLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculesContentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added to it
    // separately after inflation.
    View root = inflater.inflate(R.layout.molecules_content_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculesContentLabelBinding bind(@NonNull View rootView) {
    // The root view itself is the "content" view.
    RelativeLayout content = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.labelTitle;
      // The search covers the root's subtree; a null result means no view with the labelTitle id
      // exists there.
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      return new MoleculesContentLabelBinding((RelativeLayout) rootView, content, labelTitle);
    }
    // Only labelTitle can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
