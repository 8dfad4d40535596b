package it.talvelix.activities_profile;

import android.view.View;

import it.talvelix.models.EAAddress;

/**
 * Told by AddressAdapter when the menu icon of a saved address is tapped, with the address and
 * the icon to anchor the popup menu to.
 */
public interface FavAddressListener {
    void openPopupMenu(EAAddress address, View anchor);
}
