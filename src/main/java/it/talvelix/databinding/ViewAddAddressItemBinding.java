/*
 * Binds an address row whose views are inflated directly into a caller's parent, so the parent
 * itself serves as the root. bind finds the address text, the disable overlay and the icon among
 * the root's descendants. If any of the three is absent, it throws an exception that names the
 * missing view's resource id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;

public final class ViewAddAddressItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final View disableOverlay;

    @NonNull
    public final ImageView icon;

    private ViewAddAddressItemBinding(
        @NonNull View rootView,
        @NonNull TextView address,
        @NonNull View disableOverlay,
        @NonNull ImageView icon
    ) {
        this.rootView = rootView;
        this.address = address;
        this.disableOverlay = disableOverlay;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddAddressItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is required because the layout's views are placed straight into it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates into the parent and attaches, then binds the parent itself, so the three views
        // are found under it.
        inflater.inflate(R.layout.view_add_address_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAddAddressItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the first view
        // that was not found. For example, if address is found but disableOverlay is not, the
        // message names disableOverlay and the icon is never searched.
        missingId: {
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.disableOverlay;
            View disableOverlay = ViewBindings.findChildViewById(rootView, id);
            if (disableOverlay == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // Reached only when all three views are found.
            return new ViewAddAddressItemBinding(rootView, address, disableOverlay, icon);
        }
        // Converts the remembered id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
