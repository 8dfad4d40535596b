/*
 * Binds the tripo_ticket_recap_section_title layout, a LinearLayout root that must contain a
 * SectionTitle. The root is exposed a second time as sectionTitleLayout. bind performs a single id
 * lookup, so the section title is the only view whose absence can trigger the missing-view error.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.sectiontitle.SectionTitle;

public final class TripoTicketRecapSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionTitle sectionTitle;

  @NonNull
  public final LinearLayout sectionTitleLayout;

  private TripoTicketRecapSectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull SectionTitle sectionTitle, @NonNull LinearLayout sectionTitleLayout) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.sectionTitleLayout = sectionTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoTicketRecapSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoTicketRecapSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without a parent attachment so that bind checks it on its own. When
    // attachToParent is true, addView runs afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.tripo_ticket_recap_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoTicketRecapSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    // If section_title is not found, id still holds that id, and the thrown message names it.
    missingId: {
      id = R.id.section_title;
      SectionTitle sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // No lookup is needed because sectionTitleLayout is the root itself. The cast throws a
      // ClassCastException if the root is not a LinearLayout, but only after the SectionTitle has
      // been found.
      LinearLayout sectionTitleLayout = (LinearLayout) rootView;

      // The root and sectionTitleLayout reference the same LinearLayout.
      return new TripoTicketRecapSectionTitleBinding((LinearLayout) rootView, sectionTitle,
          sectionTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
