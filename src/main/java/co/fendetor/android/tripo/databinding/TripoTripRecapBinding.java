/*
 * Binds the tripo_trip_recap layout, a ConstraintLayout holding ten required children: seven text
 * views, two image views and a LinearLayout for service images. Inflation funnels into bind, which
 * looks up each child by id and fails fast on the first one missing. Only after all lookups pass
 * does it cast the root and build the immutable holder. Callers fill the public fields directly,
 * and the binding keeps no other state.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

public final class TripoTripRecapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView arrivalStation;

  @NonNull
  public final AppCompatTextView arrivalTime;

  @NonNull
  public final AppCompatImageView changeIcon;

  @NonNull
  public final AppCompatTextView changeText;

  @NonNull
  public final AppCompatTextView departureStation;

  @NonNull
  public final AppCompatTextView departureTime;

  @NonNull
  public final AppCompatImageView separatorLine;

  /**
   * This is a LinearLayout container rather than a single image, and none of its children are
   * bound here.
   */
  @NonNull
  public final LinearLayout serviceImages;

  @NonNull
  public final AppCompatTextView trainName;

  @NonNull
  public final AppCompatTextView travelTime;

  /**
   * The constructor is private, so instances come only from bind, after every field has been
   * checked non-null.
   */
  private TripoTripRecapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView arrivalStation, @NonNull AppCompatTextView arrivalTime,
      @NonNull AppCompatImageView changeIcon, @NonNull AppCompatTextView changeText,
      @NonNull AppCompatTextView departureStation, @NonNull AppCompatTextView departureTime,
      @NonNull AppCompatImageView separatorLine, @NonNull LinearLayout serviceImages,
      @NonNull AppCompatTextView trainName, @NonNull AppCompatTextView travelTime) {
    this.rootView = rootView;
    this.arrivalStation = arrivalStation;
    this.arrivalTime = arrivalTime;
    this.changeIcon = changeIcon;
    this.changeText = changeText;
    this.departureStation = departureStation;
    this.departureTime = departureTime;
    this.separatorLine = separatorLine;
    this.serviceImages = serviceImages;
    this.trainName = trainName;
    this.travelTime = travelTime;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers get layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTripRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTripRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends its layout params here. Attaching happens in the next
    // step, and attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.tripo_trip_recap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTripRecapBinding bind(@NonNull View rootView) {
    // Field definitions.
    AppCompatTextView arrivalStation;
    AppCompatTextView arrivalTime;
    AppCompatImageView changeIcon;
    AppCompatTextView changeText;
    AppCompatTextView departureStation;
    AppCompatTextView departureTime;
    AppCompatImageView separatorLine;
    LinearLayout serviceImages;
    AppCompatTextView trainName;
    AppCompatTextView travelTime;

    // Looks the required views up among the root's children.
    arrivalStation = ViewBindings.findChildViewById(rootView, R.id.arrival_station);
    // The checks run in alphabetical order of id and stop at the first failure. If both
    // change_text and travel_time were absent, the exception would name only change_text, and
    // views after a failure are never looked up.
    if (arrivalStation == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.arrival_station));
    }

    // The generic result of findChildViewById is cast to the type of the assignment target. A view
    // that has the right id but a different class therefore fails here with ClassCastException,
    // not with the NullPointerException below.
    arrivalTime = ViewBindings.findChildViewById(rootView, R.id.arrival_time);
    if (arrivalTime == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.arrival_time));
    }

    changeIcon = ViewBindings.findChildViewById(rootView, R.id.change_icon);
    if (changeIcon == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.change_icon));
    }

    changeText = ViewBindings.findChildViewById(rootView, R.id.change_text);
    if (changeText == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.change_text));
    }

    departureStation = ViewBindings.findChildViewById(rootView, R.id.departure_station);
    if (departureStation == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.departure_station));
    }

    departureTime = ViewBindings.findChildViewById(rootView, R.id.departure_time);
    if (departureTime == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.departure_time));
    }

    separatorLine = ViewBindings.findChildViewById(rootView, R.id.separator_line);
    if (separatorLine == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.separator_line));
    }

    // Only the container itself is required, so an empty LinearLayout passes this check.
    serviceImages = ViewBindings.findChildViewById(rootView, R.id.service_images);
    if (serviceImages == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.service_images));
    }

    trainName = ViewBindings.findChildViewById(rootView, R.id.train_name);
    if (trainName == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.train_name));
    }

    // This is the last check; reaching the constructor means all ten lookups returned non-null
    // views. The root is cast to ConstraintLayout only after that, so a root of another type
    // surfaces as ClassCastException once every lookup has passed.
    travelTime = ViewBindings.findChildViewById(rootView, R.id.travel_time);
    if (travelTime == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              + rootView.getResources().getResourceName(R.id.travel_time));
    }

    // Checks done. Return new binding object.
    return new TripoTripRecapBinding(
        (ConstraintLayout) rootView, arrivalStation, arrivalTime, changeIcon, changeText,
        departureStation, departureTime, separatorLine, serviceImages, trainName, travelTime
    );
  }
}
