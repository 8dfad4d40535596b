/*
 * Holds typed references to the views of the components_listitem_three_label layout, so callers
 * can reach them without their own lookups. Either inflate overload creates the layout and hands
 * its root to bind. bind looks up each required child by id in a fixed order and throws on the
 * first one it cannot find. bind can also be called directly on a view already inflated from the
 * same layout. The constructor only stores what bind found, so every public field is non-null once
 * an instance exists, and getRoot returns the ConstraintLayout root.
 */
package com.quaderio.android.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaderio.android.designsystem.R;
import com.quaderio.android.designsystem.molecules.Chip;
import com.quaderio.android.designsystem.molecules.content.DoubleLabel;

public final class ComponentsListitemThreeLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoubleLabel listItemThreeDoubleLabelEnd;

  @NonNull
  public final Guideline listItemThreeGuideline;

  @NonNull
  public final AppCompatImageView listItemThreeIconEnd;

  @NonNull
  public final AppCompatImageView listItemThreeIconStart;

  /**
   * Not looked up by id: bind uses the root itself for this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout listItemThreeLabel;

  @NonNull
  public final AppCompatTextView listItemThreeLabelStartBody;

  @NonNull
  public final Chip listItemThreeLabelStartChip;

  @NonNull
  public final AppCompatTextView listItemThreeLabelStartMicro;

  @NonNull
  public final AppCompatTextView listItemThreeLabelStartTitle;

  @NonNull
  public final AppCompatImageView listItemThreeSeparator;

  @NonNull
  public final LinearLayout textBox;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores them without further checks.
   */
  private ComponentsListitemThreeLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoubleLabel listItemThreeDoubleLabelEnd, @NonNull Guideline listItemThreeGuideline,
      @NonNull AppCompatImageView listItemThreeIconEnd,
      @NonNull AppCompatImageView listItemThreeIconStart,
      @NonNull ConstraintLayout listItemThreeLabel,
      @NonNull AppCompatTextView listItemThreeLabelStartBody,
      @NonNull Chip listItemThreeLabelStartChip,
      @NonNull AppCompatTextView listItemThreeLabelStartMicro,
      @NonNull AppCompatTextView listItemThreeLabelStartTitle,
      @NonNull AppCompatImageView listItemThreeSeparator, @NonNull LinearLayout textBox) {
    this.rootView = rootView;
    this.listItemThreeDoubleLabelEnd = listItemThreeDoubleLabelEnd;
    this.listItemThreeGuideline = listItemThreeGuideline;
    this.listItemThreeIconEnd = listItemThreeIconEnd;
    this.listItemThreeIconStart = listItemThreeIconStart;
    this.listItemThreeLabel = listItemThreeLabel;
    this.listItemThreeLabelStartBody = listItemThreeLabelStartBody;
    this.listItemThreeLabelStartChip = listItemThreeLabelStartChip;
    this.listItemThreeLabelStartMicro = listItemThreeLabelStartMicro;
    this.listItemThreeLabelStartTitle = listItemThreeLabelStartTitle;
    this.listItemThreeSeparator = listItemThreeSeparator;
    this.textBox = textBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsListitemThreeLabelBinding inflate(@NonNull
      LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsListitemThreeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params that
    // match the parent's type while attaching stays under this method's control. The root is added
    // explicitly only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.components_listitem_three_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned fields refer to the views that are now in the
    // parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static ComponentsListitemThreeLabelBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view in id.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break reports exactly the view that failed. For
      // example, if the chip is missing, id holds R.id.listItemThree_LabelStartChip when control
      // reaches the throw, and the later lookups never run.
      id = R.id.listItemThree_DoubleLabelEnd;
      DoubleLabel listItemThreeDoubleLabelEnd = ViewBindings.findChildViewById(rootView, id);
      if (listItemThreeDoubleLabelEnd == null) {
        break missingId;
      }

      id = R.id.listItemThree_guideline;
      Guideline listItemThreeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (listItemThreeGuideline == null) {
        break missingId;
      }

      id = R.id.listItemThree_iconEnd;
      AppCompatImageView listItemThreeIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (listItemThreeIconEnd == null) {
        break missingId;
      }

      id = R.id.listItemThree_iconStart;
      AppCompatImageView listItemThreeIconStart = ViewBindings.findChildViewById(rootView, id);
      if (listItemThreeIconStart == null) {
        break missingId;
      }

      // The root serves as listItemThreeLabel with no id check. If the root is another type, this
      // cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout listItemThreeLabel = (ConstraintLayout) rootView;

      id = R.id.listItemThree_LabelStartBody;
      AppCompatTextView listItemThreeLabelStartBody = ViewBindings.findChildViewById(rootView, id);
      if (listItemThreeLabelStartBody == null) {
        break missingId;
      }

      id = R.id.listItemThree_LabelStartChip;
      Chip listItemThreeLabelStartChip = ViewBindings.findChildViewById(rootView, id);
      if (listItemThreeLabelStartChip == null) {
        break missingId;
      }

      id = R.id.listItemThree_LabelStartMicro;
      AppCompatTextView listItemThreeLabelStartMicro = ViewBindings.findChildViewById(rootView, id);
      if (listItemThreeLabelStartMicro == null) {
        break missingId;
      }

      id = R.id.listItemThree_LabelStartTitle;
      AppCompatTextView listItemThreeLabelStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemThreeLabelStartTitle == null) {
        break missingId;
      }

      id = R.id.listItemThree_separator;
      AppCompatImageView listItemThreeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listItemThreeSeparator == null) {
        break missingId;
      }

      id = R.id.text_box;
      LinearLayout textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      // Reached only when all ten id lookups returned views. The root is cast again for the
      // rootView argument, so two fields point at one object.
      return new ComponentsListitemThreeLabelBinding((ConstraintLayout) rootView,
          listItemThreeDoubleLabelEnd, listItemThreeGuideline, listItemThreeIconEnd,
          listItemThreeIconStart, listItemThreeLabel, listItemThreeLabelStartBody,
          listItemThreeLabelStartChip, listItemThreeLabelStartMicro, listItemThreeLabelStartTitle,
          listItemThreeSeparator, textBox);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable
    // package:type/entry name, so the exception names the view, for example a name ending in
    // id/text_box when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
