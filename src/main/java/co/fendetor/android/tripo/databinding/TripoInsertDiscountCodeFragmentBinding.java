/*
 * Wraps the tripo_insert_discount_code_fragment layout: a RelativeLayout root and twelve required
 * descendant views. These are a button, a circular progress indicator, two edit fields, four text
 * views, three LinearLayoutCompat containers and a RecyclerView. inflate builds the tree and
 * passes it to bind. bind looks up each view by ID in a fixed order and throws at the first one
 * that is missing, so a returned binding always has every field set. The binding only holds
 * references; setting text, visibility, listeners or the list's adapter is left to the caller.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.controls.StandardButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Instances exist only through bind, because the constructor is private and bind is its one caller
 * within the class.
 */
public final class TripoInsertDiscountCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StandardButton confirmButton;

  @NonNull
  public final CircularProgressIndicator confirmProgress;

  /**
   * discountCodeFieldOutward and discountCodeFieldReturn share a type, as do the two message text
   * views and the two container layouts, so swapping their IDs in the layout would not fail at
   * bind time.
   */
  @NonNull
  public final AppCompatEditText discountCodeFieldOutward;

  @NonNull
  public final AppCompatEditText discountCodeFieldReturn;

  @NonNull
  public final AppCompatTextView discountCodeHeaderOutward;

  @NonNull
  public final AppCompatTextView discountCodeMessageOutward;

  @NonNull
  public final AppCompatTextView discountCodeMessageReturn;

  @NonNull
  public final AppCompatTextView discountCodeWhoLabel;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final LinearLayoutCompat outwardDiscountCodeLayout;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on this
   * list.
   */
  @NonNull
  public final RecyclerView passengerList;

  @NonNull
  public final LinearLayoutCompat returnDiscountCodeLayout;

  /**
   * Arguments are taken in the same order bind finds them; the root comes first and is not one of
   * the twelve looked-up views.
   */
  private TripoInsertDiscountCodeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull StandardButton confirmButton, @NonNull CircularProgressIndicator confirmProgress,
      @NonNull AppCompatEditText discountCodeFieldOutward,
      @NonNull AppCompatEditText discountCodeFieldReturn,
      @NonNull AppCompatTextView discountCodeHeaderOutward,
      @NonNull AppCompatTextView discountCodeMessageOutward,
      @NonNull AppCompatTextView discountCodeMessageReturn,
      @NonNull AppCompatTextView discountCodeWhoLabel,
      @NonNull LinearLayoutCompat header, @NonNull LinearLayoutCompat outwardDiscountCodeLayout,
      @NonNull RecyclerView passengerList,
      @NonNull LinearLayoutCompat returnDiscountCodeLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmProgress = confirmProgress;
    this.discountCodeFieldOutward = discountCodeFieldOutward;
    this.discountCodeFieldReturn = discountCodeFieldReturn;
    this.discountCodeHeaderOutward = discountCodeHeaderOutward;
    this.discountCodeMessageOutward = discountCodeMessageOutward;
    this.discountCodeMessageReturn = discountCodeMessageReturn;
    this.discountCodeWhoLabel = discountCodeWhoLabel;
    this.header = header;
    this.outwardDiscountCodeLayout = outwardDiscountCodeLayout;
    this.passengerList = passengerList;
    this.returnDiscountCodeLayout = returnDiscountCodeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoInsertDiscountCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoInsertDiscountCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.tripo_insert_discount_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoInsertDiscountCodeFragmentBinding bind(@NonNull View rootView) {
    // Lookups run top to bottom and each throws on null, so the message names the first missing ID
    // in this order. For example, if both header and passengerList are absent, the exception names
    // header and passengerList is never searched.
    StandardButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
    if (confirmButton == null) {
      // getResourceName is called only on the failure path, to turn the numeric ID into a readable
      // name for the message.
      String missingId = rootView.getResources().getResourceName(R.id.confirmButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The inferred type must match the view's class; a view with this ID that is not a
    // CircularProgressIndicator throws ClassCastException on assignment.
    CircularProgressIndicator confirmProgress = ViewBindings.findChildViewById(rootView, R.id.confirmProgress);
    if (confirmProgress == null) {
      String missingId = rootView.getResources().getResourceName(R.id.confirmProgress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The outward and return edit fields are found independently; finding one says nothing about
    // the other.
    AppCompatEditText discountCodeFieldOutward = ViewBindings.findChildViewById(rootView, R.id.discountCodeFieldOutward);
    if (discountCodeFieldOutward == null) {
      String missingId = rootView.getResources().getResourceName(R.id.discountCodeFieldOutward);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatEditText discountCodeFieldReturn = ViewBindings.findChildViewById(rootView, R.id.discountCodeFieldReturn);
    if (discountCodeFieldReturn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.discountCodeFieldReturn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatTextView discountCodeHeaderOutward = ViewBindings.findChildViewById(rootView, R.id.discountCodeHeaderOutward);
    if (discountCodeHeaderOutward == null) {
      String missingId = rootView.getResources().getResourceName(R.id.discountCodeHeaderOutward);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatTextView discountCodeMessageOutward = ViewBindings.findChildViewById(rootView, R.id.discountCodeMessageOutward);
    if (discountCodeMessageOutward == null) {
      String missingId = rootView.getResources().getResourceName(R.id.discountCodeMessageOutward);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatTextView discountCodeMessageReturn = ViewBindings.findChildViewById(rootView, R.id.discountCodeMessageReturn);
    if (discountCodeMessageReturn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.discountCodeMessageReturn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    AppCompatTextView discountCodeWhoLabel = ViewBindings.findChildViewById(rootView, R.id.discountCodeWhoLabel);
    if (discountCodeWhoLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.discountCodeWhoLabel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // header is looked up by ID under the root like the others, not through any of the containers
    // found earlier.
    LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, R.id.header);
    if (header == null) {
      String missingId = rootView.getResources().getResourceName(R.id.header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayoutCompat outwardDiscountCodeLayout = ViewBindings.findChildViewById(rootView, R.id.outwardDiscountCodeLayout);
    if (outwardDiscountCodeLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.outwardDiscountCodeLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A view with this ID that is not a RecyclerView fails with ClassCastException, not with the
    // missing-view message.
    RecyclerView passengerList = ViewBindings.findChildViewById(rootView, R.id.passengerList);
    if (passengerList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.passengerList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayoutCompat returnDiscountCodeLayout = ViewBindings.findChildViewById(rootView, R.id.returnDiscountCodeLayout);
    if (returnDiscountCodeLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.returnDiscountCodeLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast last, so a root that is not a RelativeLayout is detected only after all
    // twelve lookups succeed.
    return new TripoInsertDiscountCodeFragmentBinding((RelativeLayout) rootView, confirmButton,
        confirmProgress, discountCodeFieldOutward, discountCodeFieldReturn,
        discountCodeHeaderOutward, discountCodeMessageOutward, discountCodeMessageReturn,
        discountCodeWhoLabel, header, outwardDiscountCodeLayout, passengerList,
        returnDiscountCodeLayout);
  }
}
