/*
 * Renders one mixed list for picking a departure or destination: saved, recent and suggested
 * addresses, place predictions, section title strings and source entries such as map, favourites
 * and more. getItemViewType maps each item to a type id by its class and flags, and getView uses
 * that id to cast the item and inflate or reuse a layout, with a holder kept in the view's tag,
 * then binds it. A tap on a row reports its position to the item click listener. A tap on a row's
 * star asks the favourite listener to add or remove that address or prediction. Address rows share
 * PlaceViewHolder, which binds text, star and divider; two subclasses add an icon by type or by
 * category.
 */
package it.talvelix.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import it.talvelix.R;
import it.talvelix.models.EAAddress;
import it.talvelix.models.EAPrediction;
import it.talvelix.models.enums.AddressCategoryEnum;
import it.talvelix.models.enums.AddressSourceEnum;
import it.talvelix.models.enums.AddressTypeEnum;
import it.talvelix.ui.ext.ActivityExtKt;
import it.talvelix.utility.Utils;

import java.util.ArrayList;

import kotlin.Unit;

public class DepartureDestinationAdapter extends ArrayAdapter<Object> {

    private final FavoriteUpdateRequestListener favoriteUpdateRequestListener;
    private final ItemClickListener itemClickListener;
    /**
     * When false, no row shows the star button, whatever the item's favourite state.
     */
    private final boolean favoriteButtonVisible;
    private final boolean extraInfoNeeded;

    /**
     * View type ids; ListView needs each to stay below getViewTypeCount, and 0 is used for items
     * of any other class.
     */
    private final int TYPE_RECENTS = 1;
    private final int TYPE_SOURCE_MAP = 2;
    private final int TYPE_SOURCE_FAV = 3;
    private static final int TYPE_AGREEMENT = 4;
    private static final int TYPE_SUGGESTED = 5;
    private final int TYPE_DESTINATION = 6;
    private final int TYPE_TITLE = 7;
    private final int TYPE_GOOGLE_CUSTOM = 8;
    private final int TYPE_MORE = 9;

    public DepartureDestinationAdapter(@NonNull Context context,
                                       FavoriteUpdateRequestListener favoriteUpdateRequestListener,
                                       ItemClickListener itemClickListener, boolean isFavoriteButtonVisible,
                                       ArrayList<Object> data, boolean extraInfoNeeded) {
        super(context, 0, data);
        favoriteButtonVisible = isFavoriteButtonVisible;
        this.favoriteUpdateRequestListener = favoriteUpdateRequestListener;
        this.itemClickListener = itemClickListener;
        this.extraInfoNeeded = extraInfoNeeded;
    }

    // Provide a new View for each item and set the link to the user interaction
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Get a View that displays the data at the specified position in the data set
        // replace the contents of the view with that element

        View v;
        // The item is cast according to the type id, so the id and the item's class must agree;
        // e.g. a String item gets TYPE_TITLE and is cast to String.
        Object object = getItem(position);

        switch (getItemViewType(position)) {
            case TYPE_RECENTS:
                EAAddress address = (EAAddress) object;
                AddressViewHolder viewHolder;
                // ListView only passes back a view of the same type, so the tag here is the
                // AddressViewHolder made below.
                if (convertView == null) {
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_place, parent, false);
                    viewHolder = new AddressViewHolder(v);
                    v.setTag(viewHolder);
                } else {
                    v = convertView;
                    viewHolder = (AddressViewHolder) convertView.getTag();
                }

                // And now we fill it
                if (address != null && address.isComplete()) {
                    viewHolder.setAddress(address, position);
                } else {
                    viewHolder.address.setText(null);
                    viewHolder.addressSub.setText(null);
                    viewHolder.favoriteButton.setVisibility(View.GONE);
                    viewHolder.itemView.setOnClickListener(null);
                }

                break;
            case TYPE_TITLE:
                String titleSuggestion = (String) object;
                StringViewHolder stringViewHolderSuggestion;
                if (convertView == null) {
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_suggested_title, parent, false);
                    stringViewHolderSuggestion = new StringViewHolder(v);
                    v.setTag(stringViewHolderSuggestion);
                } else {
                    v = convertView;
                    stringViewHolderSuggestion = (StringViewHolder) convertView.getTag();
                }

                // And now we fill it
                if (Utils.isFieldValid(titleSuggestion)) {
                    stringViewHolderSuggestion.setTitle(titleSuggestion);
                }
                break;
            // FAV, MAP and MORE share one view type group, yet each source picks its own layout.
            // The same TYPE_SOURCE_FAV also covers FAVOURITE, POI and EVENT. So a recycled view
            // carrying a different source's layout is inflated again.
            case TYPE_SOURCE_FAV:
            case TYPE_SOURCE_MAP:
            case TYPE_MORE:
                //We need to show the name of the source
                AddressSourceEnum source = (AddressSourceEnum) object;
                ClickableViewHolder clickableViewHolder;
                int layout = getLayoutFromSource(source);
                // The cast works because types 2, 3 and 9 all store a ClickableViewHolder, whose
                // layout field records the layout it was built from.
                if (convertView == null || ((ClickableViewHolder) convertView.getTag()).layout != layout) {
                    v = LayoutInflater.from(getContext()).inflate(layout, parent, false);
                    clickableViewHolder = new ClickableViewHolder(v);
                    clickableViewHolder.layout = layout;
                    v.setTag(clickableViewHolder);
                } else {
                    v = convertView;
                    clickableViewHolder = (ClickableViewHolder) convertView.getTag();
                }

                // Customise view click listener
                clickableViewHolder.updateClickListener(position);
                break;
            case TYPE_GOOGLE_CUSTOM:
                EAPrediction prediction = (EAPrediction) object;
                PlaceViewHolder placeViewHolder;
                if (convertView == null) {
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_place, parent, false);
                    placeViewHolder = new PlaceViewHolder(v);
                    v.setTag(placeViewHolder);
                } else {
                    v = convertView;
                    placeViewHolder = (PlaceViewHolder) convertView.getTag();
                }

                if (prediction != null) {
                    // A prediction that carries a custom address is bound as that address, with
                    // its rows and favourite state; otherwise the prediction's primary and
                    // secondary text are used.
                    if (prediction.getCustomAddress() != null) {
                        placeViewHolder.setAddress(prediction.getCustomAddress(), position);
                    } else {
                        placeViewHolder.setAddress(prediction, position);
                    }
                }
                break;
            case TYPE_AGREEMENT:
            case TYPE_SUGGESTED:
                // Both types use SuggestedAddressHolder on item_place, so both get an icon chosen
                // by category.
                EAAddress suggestedAddress = (EAAddress) object;
                SuggestedAddressHolder suggestedAddressHolder;
                if (convertView == null) {
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_place, parent, false);
                    suggestedAddressHolder = new SuggestedAddressHolder(v);
                    v.setTag(suggestedAddressHolder);
                } else {
                    v = convertView;
                    suggestedAddressHolder = (SuggestedAddressHolder) convertView.getTag();
                }
                // And now we fill it
                suggestedAddressHolder.setAddress(suggestedAddress, position);
                break;
            default:
                // Items of any other class get type 0, and the view passed in is returned as
                // given.
                v = convertView;
        }

        // Return the completed view to render on screen
        return v;
    }

    @Override
    public int getItemViewType(int position) {
        // Get the data item for this position
        int type;
        Object object = getItem(position);
        // The checks run in order, so isSuggested wins over isToDraw; e.g. an address with both
        // flags true gets TYPE_SUGGESTED, and one with neither gets TYPE_RECENTS.
        if (object instanceof EAAddress) {
            EAAddress address = (EAAddress) object;
            if (address.isSuggested()) {
                return TYPE_SUGGESTED;
            }

            if (address.isToDraw()) {
                return TYPE_AGREEMENT;
            }
            return TYPE_RECENTS;

        } else if (object instanceof AddressSourceEnum) {
            // MAP gives 2 and any other source 3, then MORE is overridden to 9; so FAVOURITE, POI
            // and EVENT all map to 3.
            type = object == AddressSourceEnum.MAP ? TYPE_SOURCE_MAP : TYPE_SOURCE_FAV;
            type = object == AddressSourceEnum.MORE ? TYPE_MORE : type;

        } else if (object instanceof String) {
            return TYPE_TITLE;

        } else if (object instanceof EAPrediction) {
            type = TYPE_GOOGLE_CUSTOM;

        } else {
            type = 0;
        }

        return type;
    }

    /**
     * MAP and any source not listed fall through to the map layout.
     */
    private int getLayoutFromSource(@NonNull AddressSourceEnum source) {
        switch (source) {
            case FAVOURITE:
                return R.layout.item_from_favourite;
            case POI:
                return R.layout.item_from_poi;
            case EVENT:
                return R.layout.item_from_event;
            case MORE:
                return R.layout.item_more;
            default:
                return R.layout.item_from_map;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Ten covers the ids 0 to 9 used by getItemViewType.
        return 10;
    }

    /**
     * Base holder for source rows and parent of the address holders; getView reads layout back to
     * decide whether a recycled view can be reused.
     */
    private class ClickableViewHolder {
        protected final View itemView;
        protected int layout;

        ClickableViewHolder(View convertView) {
            itemView = convertView;
        }

        protected void updateClickListener(final int position) {
            // The position is captured at bind time, so the listener receives the index of this
            // row in the adapter's list.
            ActivityExtKt.click(itemView, e -> {
                itemClickListener.onItemClicked(position);
                return Unit.INSTANCE;
            });
        }
    }

    private class PlaceViewHolder extends ClickableViewHolder {
        protected final ImageView iconAddress;
        protected final TextView address;
        protected final TextView addressSub;
        protected final View divider;
        protected final ImageButton favoriteButton;

        PlaceViewHolder(View convertView) {
            super(convertView);
            address = convertView.findViewById(R.id.address);
            addressSub = convertView.findViewById(R.id.address_sub);
            divider = convertView.findViewById(R.id.divider);
            favoriteButton = convertView.findViewById(R.id.fav_button);
            iconAddress = convertView.findViewById(R.id.icon_address);
        }

        protected void setAddress(@NonNull EAPrediction prediction, final int position) {

            address.setText(prediction.getPrimaryAddress());
            addressSub.setText(prediction.getSecondaryAddress());
            addressSub.setVisibility(View.VISIBLE);

            // The star is offered only for complete predictions, and through
            // updateFavoriteButton(false) only when the adapter allows stars at all.
            if (!prediction.isComplete()) {
                favoriteButton.setVisibility(View.GONE);

            } else {
                updateFavoriteButton(false);
            }

            updateClickListener(position);

            // Replaced on each bind so the star acts on this prediction, not the one a recycled
            // row showed before.
            ActivityExtKt.click(favoriteButton, e -> {
                favoriteUpdateRequestListener.onAddToFavoriteRequested(prediction);
                return Unit.INSTANCE;
            });

            boolean isLastElement = prediction.isLastElement();
            hideShowDivider(isLastElement);
        }

        protected void setAddress(@NonNull EAAddress address, final int position) {

            this.address.setText(address.getFirstRow());

            String secondRow = address.getSecondRow();
            // An empty or null second row removes the sub line from the layout instead of leaving
            // a blank gap.
            if (!TextUtils.isEmpty(secondRow)) {
                addressSub.setText(secondRow);
                addressSub.setVisibility(View.VISIBLE);
            } else {
                addressSub.setVisibility(View.GONE);
            }

            // isFavorite is captured by the star lambda, so the add or remove choice reflects the
            // state at bind time; a later change applies once the row is bound again.
            boolean isFavorite = address.isFavorite();
            updateFavoriteButton(isFavorite);
            updateClickListener(position);

            ActivityExtKt.click(favoriteButton, e -> {
                if (isFavorite) {
                    favoriteUpdateRequestListener.onRemoveFromFavoriteRequested(address);
                } else {
                    favoriteUpdateRequestListener.onAddToFavoriteRequested(address);
                }
                return Unit.INSTANCE;
            });

            boolean isLastElement = address.isLastElement();
            hideShowDivider(isLastElement);

        }

        /**
         * Passing true hides the divider, so the element flagged as last is drawn without one.
         */
        void hideShowDivider(boolean show) {
            divider.setVisibility(show ? View.GONE : View.VISIBLE);
        }

        void updateFavoriteButton(boolean isFavorite) {
            // The star is hidden when the adapter disables stars or the address is already a
            // favourite; otherwise it is shown with the off icon, set on each call so a recycled
            // button starts from the same image.
            if (!favoriteButtonVisible || isFavorite) {
                favoriteButton.setVisibility(View.GONE);
            } else {
                Context context = itemView.getContext();
                favoriteButton.setVisibility(View.VISIBLE);
                favoriteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_off));
            }
        }
    }

    /**
     * Used for TYPE_RECENTS rows: PlaceViewHolder's binding plus an icon chosen by the address's
     * type.
     */
    private class AddressViewHolder extends PlaceViewHolder {
        AddressViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        protected void setAddress(@NonNull EAAddress address, int position) {
            super.setAddress(address, position);
            setIcon(address.getType());
        }

        void setIcon(AddressTypeEnum typeEnum) {
            // These are list-style icons, separate from the on and off card icons AddressAdapter
            // picks for the same types.
            switch (typeEnum) {
                case HOME:
                    iconAddress.setImageResource(R.drawable.ic_home_list);
                    break;
                case WORK:
                    iconAddress.setImageResource(R.drawable.ic_work_list);
                    break;
                case GENERIC:
                case FAVORITE:
                    iconAddress.setImageResource(R.drawable.ic_star_list);
                    break;
                case RECENT:
                    iconAddress.setImageResource(R.drawable.ic_poi_recent);
                    break;
            }
        }
    }

    /**
     * Used for suggested and to-draw rows; the icon comes from the address's category instead of
     * its type.
     */
    private class SuggestedAddressHolder extends PlaceViewHolder {

        SuggestedAddressHolder(View convertView) {
            super(convertView);
        }

        @Override
        protected void setAddress(@NonNull EAAddress address, int position) {
            super.setAddress(address, position);
            setIcon(address.getCategory());
        }

        void setIcon(AddressCategoryEnum typeEnum) {
            switch (typeEnum) {
                case AIRPORT:
                    iconAddress.setImageResource(R.drawable.ic_poi_airport);
                    break;
                case TRAIN_STATION:
                    iconAddress.setImageResource(R.drawable.ic_poi_railway_station);
                    break;
                case ENTERTAINMENT:
                    iconAddress.setImageResource(R.drawable.ic_poi_entertainment);
                    break;
                case HOSPITAL:
                    iconAddress.setImageResource(R.drawable.ic_poi_hospital);
                    break;
                case LANDMARK:
                case OTHER:
                    iconAddress.setImageResource(R.drawable.ic_poi_landmark);
                    break;
                case PARK:
                    iconAddress.setImageResource(R.drawable.ic_poi_park);
                    break;
                case MUSEUM:
                    iconAddress.setImageResource(R.drawable.ic_poi_museum);
                    break;
                case NIGHT_LIFE:
                    iconAddress.setImageResource(R.drawable.ic_poi_nightlife);
                    break;
                case UNIVERSITY:
                    iconAddress.setImageResource(R.drawable.ic_poi_university);
                    break;
                case MAIN_SQUARE:
                    iconAddress.setImageResource(R.drawable.ic_poi_city_center);
                    break;
            }
        }
    }

    public interface ItemClickListener {
        void onItemClicked(int position);
    }

    /**
     * Predictions without a custom address use the EAPrediction overload; addresses and
     * custom-address predictions use the EAAddress ones.
     */
    public interface FavoriteUpdateRequestListener {
        void onAddToFavoriteRequested(@NonNull EAAddress address);

        void onAddToFavoriteRequested(@NonNull EAPrediction prediction);

        void onRemoveFromFavoriteRequested(@NonNull EAAddress address);
    }

    /**
     * Used only for title rows, which have their own view type, so its tag is never mixed with the
     * address holders.
     */
    private static class StringViewHolder {
        private final TextView title;

        StringViewHolder(View convertView) {
            title = convertView.findViewById(R.id.title);
        }

        private void setTitle(String title) {
            if (title != null) {
                this.title.setText(title);
            }
        }
    }
}
