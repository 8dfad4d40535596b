/*
 * Renders saved addresses as cards that either show the address's two rows with a menu icon or,
 * for an entry with no address yet, a single add-address prompt. getView inflates a card once and
 * keeps its child views in a holder stored as the view's tag. On every bind it points the holder
 * at the current item, switches between the two modes and picks an on or off icon by address type.
 * The menu icon passes the bound address and the tapped view to the listener given at
 * construction.
 */
package it.talvelix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.talvelix.R;
import it.talvelix.activities_profile.FavAddressListener;
import it.talvelix.models.EAAddress;
import it.talvelix.models.enums.AddressTypeEnum;

import java.util.ArrayList;

public class AddressAdapter extends ArrayAdapter<EAAddress> {

    /**
     * Shared by every holder this adapter creates; each menu-icon tap is forwarded to it.
     */
    FavAddressListener listener;

    public AddressAdapter(@NonNull Context context, @NonNull ArrayList<EAAddress> data, FavAddressListener listener) {
        // Resource id 0 is passed because getView inflates its own card layout instead of using
        // ArrayAdapter's default text row.
        super(context, 0, data);
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Get the data item for this position
        EAAddress address = getItem(position);

        if (address != null) {
            AddressViewHolder viewHolder;
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // If there's no view to re-use, inflate a brand new view for row
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_address_card, parent, false);
                viewHolder = new AddressViewHolder(convertView, address.getId(), listener, address);
                convertView.setTag(viewHolder);
            } else {
                // View is being recycled, retrieve the viewHolder object from tag
                viewHolder = (AddressViewHolder) convertView.getTag();
            }

            // The holder is reused across positions, so the address the menu callback reports must
            // be replaced on every bind; otherwise a recycled row would open the menu for the item
            // it showed before.
            viewHolder.setCurrentAddress(address);
            // And now we fill it
            if (address.hasAddress()) {
                // Card mode: both address rows and the menu icon are visible, the add-address
                // label is gone.
                viewHolder.showHideAddAddress(address.getFirstRow(), address.getSecondRow(), false);
            } else {
                // Prompt mode: the address picks the string resource for the prompt, which is
                // passed as the first row; the second row is null and ends up as an empty string.
                viewHolder.showHideAddAddress(getContext().getString(address.getStringIdAddAddress()), null, true);
            }
            // And we set the active or inactive icon
            viewHolder.setIcon(address);
        }
        // Return the completed view to render on screen
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for an item with an address and 1 for one without, so ListView only hands back
        // a recycled view built for the same mode; a null item falls back to 0.
        int type = 0;
        EAAddress address = getItem(position);
        if (address != null) {
            type = address.hasAddress() ? 0 : 1;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType can return, 0 and 1.
        return 2;
    }

    /**
     * Caches the card's child views so findViewById runs once per inflated row rather than on each
     * bind.
     */
    private static class AddressViewHolder implements View.OnClickListener{
        private final TextView address;
        private final TextView addressSub;
        private final View menuIcon;
        private final TextView addAddress;
        private final ImageView iconAddress;
        private String aid;
        private EAAddress currentAddress;
        private final FavAddressListener listener;

        AddressViewHolder(View convertView, String aid, FavAddressListener listener, EAAddress address) {
            this.address = convertView.findViewById(R.id.address);
            this.addressSub = convertView.findViewById(R.id.address_sub);
            this.menuIcon = convertView.findViewById(R.id.menu_icon);
            this.addAddress = convertView.findViewById(R.id.add_address);
            this.iconAddress = convertView.findViewById(R.id.icon_address);
            this.listener = listener;
            setCurrentAddress(address);
        }

        private void setCurrentAddress(EAAddress currentAddress) {
            this.aid = currentAddress.getId();
            this.currentAddress = currentAddress;
            // A new lambda is attached on each bind; it reads currentAddress when tapped, so it
            // reports whichever address the holder was last bound to.
            menuIcon.setOnClickListener(view -> listener.openPopupMenu(this.currentAddress, view));

        }

        private void setAddress(String address) {
            if (this.address != null) {
                // Null is shown as empty text so a recycled row does not keep the previous
                // address.
                this.address.setText(address == null ? "" : address);
            }
        }

        private void setSubAddress(String addressSub) {
            if (this.addressSub != null) {
                this.addressSub.setText(addressSub == null ? "" : addressSub);
            }
        }

        /**
         * With hide true the address rows and menu icon leave the layout and the add-address label
         * shows firstRow; with hide false it is the reverse. Example: an entry without an address
         * passes its prompt string and true, leaving only the prompt visible.
         */
        void showHideAddAddress(String firstRow, String secondRow, boolean hide) {
            address.setVisibility(hide ? View.GONE : View.VISIBLE);
            addressSub.setVisibility(hide ? View.GONE : View.VISIBLE);
            menuIcon.setVisibility(hide ? View.GONE : View.VISIBLE);
            setAddress(firstRow);
            setSubAddress(secondRow);
            addAddress.setVisibility(hide ? View.VISIBLE : View.GONE);
            addAddress.setText(firstRow);
        }

        void setIcon(EAAddress address) {
            // Each type has an on icon for a filled address and an off icon for an empty one; e.g.
            // a WORK entry without an address gets ic_work_off.
            AddressTypeEnum typeEnum = address.getType();
            switch (typeEnum) {
                case HOME:
                    iconAddress.setImageResource(address.hasAddress() ? R.drawable.ic_home_on : R.drawable.ic_home_off);
                    break;
                case WORK:
                    iconAddress.setImageResource(address.hasAddress() ? R.drawable.ic_work_on : R.drawable.ic_work_off);
                    break;
                case GENERIC:
                    iconAddress.setImageResource(address.hasAddress() ? R.drawable.ic_star_on : R.drawable.ic_star_off);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            listener.openPopupMenu(currentAddress, v);
        }
    }
}
