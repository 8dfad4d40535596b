/*
 * Binds a single-view layout whose root is itself the only bound view, so both fields refer to the
 * same object. inflate inflates without attaching, attaches only on request, then calls bind. bind
 * does no child lookups and so cannot report a missing id.
 */
package co.fendetor.android.tripo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.fendetor.android.tripo.R;

import com.quaderio.android.designsystem.components.listitem.ListItemUrbi;

public final class TripoDownloadPdfItemBinding implements ViewBinding {
  @NonNull
  private final ListItemUrbi rootView;

  @NonNull
  public final ListItemUrbi downloadPdfLayout;

  private TripoDownloadPdfItemBinding(@NonNull ListItemUrbi rootView,
      @NonNull ListItemUrbi downloadPdfLayout) {
    // rootView and downloadPdfLayout are always the same instance, so changing one changes the
    // other.
    this.rootView = rootView;
    this.downloadPdfLayout = downloadPdfLayout;
  }

  @Override
  @NonNull
  public ListItemUrbi getRoot() {
    return rootView;
  }

  @NonNull
  public static TripoDownloadPdfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripoDownloadPdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripo_download_pdf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripoDownloadPdfItemBinding bind(@NonNull View rootView) {
    // Explicit null check in place of an id lookup; a null view throws here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is of another type.
    ListItemUrbi downloadPdfLayout = (ListItemUrbi) rootView;

    return new TripoDownloadPdfItemBinding((ListItemUrbi) rootView, downloadPdfLayout);
  }
}
