/*
 * Backs a ListView of promotions from a mixed list of objects. EAPromo items render as promo rows
 * through a reused view holder, while a lone non-promo item renders as a one-line notice built
 * from the no-promos string. getItemViewType picks the row kind and getView consults it to choose
 * the layout, so the two must agree. The holder reads the shared list field to decide whether a
 * row is the last one and should hide its divider.
 */
package it.talvelix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.talvelix.R;
import it.talvelix.models.EAPromo;
import it.talvelix.utility.GlideApp;
import it.talvelix.utility.Utils;

import java.util.List;

public class PromosAdapter extends ArrayAdapter<Object> {

    /**
     * Row kinds returned by getItemViewType. Items that match neither fall back to the base
     * adapter's type, 0, which getView renders as a blank view.
     */
    final           private int          TYPE_TITLE_NO_PROMOS  = 1;
    final           private int          TYPE_PROMO            = 2;
    /**
     * Holds the same list passed to the base adapter so the holder can compare a row's position
     * against the list's last index.
     */
    private final   List<Object>         promos;

    public PromosAdapter(Context context, List<Object> promos) {
        super(context, 0, promos);
        this.promos = promos;
    }

    @Override
    public int getItemViewType(int position) {

        Object obj = getItem(position);

        if(obj instanceof EAPromo){
            return TYPE_PROMO;
        }else{

            // A single non-promo item means the list carries no promotions, so it is shown as the
            // empty-state title. With two or more items, a non-promo entry falls through to the
            // base type.
            if(getCount() == 1){
                return TYPE_TITLE_NO_PROMOS;
            }

            return super.getItemViewType(position);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        Object obj = getItem(position);

        if(getItemViewType(position) == TYPE_PROMO){

            EAPromo promo = (EAPromo) obj;

            // A null entry is not bound, so convertView is returned as it came in.
            if(promo != null) {

                PromoViewHolder viewHolder;

                // Check if an existing view is being reused, otherwise inflate the view
                if (convertView == null) {

                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    convertView = inflater.inflate(R.layout.item_agreement, parent, false);

                    viewHolder = new PromoViewHolder(convertView, position);

                    convertView.setTag(viewHolder);

                } else {
                    viewHolder = (PromoViewHolder) convertView.getTag();
                    // The recycled holder still carries the position of the row it last showed.
                    // Updating it keeps the divider decision in setPromo tied to the current row.
                    viewHolder.position = position;
                }

                viewHolder.setPromo(promo, promo.isAgreement());
            }
        }else if(getItemViewType(position) == TYPE_TITLE_NO_PROMOS) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // The notice row is inflated anew on each call instead of reusing convertView.
            View row = inflater.inflate(R.layout.item_string, parent, false);
            convertView = getEmptyInfo(R.string.title_no_promos, row);
        }else if(convertView == null) {
            // Fallback items get an empty placeholder when nothing is recycled. A recycled view is
            // returned as it is.
            convertView = new View(getContext());
        }

        // Return the completed view to render on screen
        return convertView;
    }

    private View getEmptyInfo(int emptyStringResource, View convertView) {
        TextView p = convertView.findViewById(R.id.string_txt);
        p.setText(emptyStringResource);

        return convertView;
    }

    /**
     * The list framework requires every value from getItemViewType to lie between 0 and this count
     * minus one. The types produced here are 0, 1 and 2.
     */
    @Override
    public int getViewTypeCount() {
        // return the total number of view types. this value should never change
        // at runtime
        return 4;
    }

    private class PromoViewHolder{

        private final View itemView;
        int position;
        private final TextView titleBold;
        private final TextView titleSemiBold;
        private final TextView description;
        private final TextView discount;
        private final ImageView logo;
        private final ImageView chevron;
        private final View divider;

        PromoViewHolder(View itemView, int position) {
            this.itemView = itemView;
            this.position = position;
            titleBold = (TextView) itemView.findViewById(R.id.promo_title_bold);
            titleSemiBold = (TextView) itemView.findViewById(R.id.promo_title_semi_bold);
            description = (TextView) itemView.findViewById(R.id.promo_description);
            discount = (TextView) itemView.findViewById(R.id.promo_discount);
            logo = (ImageView) itemView.findViewById(R.id.agreement_logo);
            chevron = (ImageView) itemView.findViewById(R.id.agreement_chevron);
            divider = itemView.findViewById(R.id.divider);
        }

        void setPromo(EAPromo promo, boolean isAgreement){
            if(promo != null){
                titleBold.setText(promo.getTitle());
                titleSemiBold.setText(promo.getTitle());
                description.setText(promo.getDescription());
                discount.setText(promo.getReadableDiscount());

                // Promos with a discount show the discount label and shrink the logo to 24dp
                // square. Otherwise the label is removed from the layout and the logo grows to
                // 36dp.
                if(promo.hasDiscount()){
                    discount.setVisibility(View.VISIBLE);
                    logo.getLayoutParams().height = Utils.dpToPx(24, getContext().getResources());
                    logo.getLayoutParams().width = Utils.dpToPx(24, getContext().getResources());

                }else {
                    discount.setVisibility(View.GONE);
                    logo.getLayoutParams().height = Utils.dpToPx(36, getContext().getResources());
                    logo.getLayoutParams().width = Utils.dpToPx(36, getContext().getResources());
                }
                // The icon loads asynchronously into the logo. The discount drawable shows while
                // it loads and when the icon URL is null.
                GlideApp.with(logo.getContext())
                        .load(promo.getIconUrl())
                        .fitCenter()
                        .placeholder(R.drawable.ic_sconto)
                        .fallback(R.drawable.ic_sconto)
                        .into(logo);
                // The chevron appears when the promo has an action or carries trip planning data.
                chevron.setVisibility(promo.hasAction() || promo.getTrip_planning() != null ? View.VISIBLE : View.GONE);

                // Both title views get the same text, but only one is visible: bold for
                // agreements, semi-bold otherwise.
                if(!isAgreement){
                    titleBold.setVisibility(View.GONE);
                    titleSemiBold.setVisibility(View.VISIBLE);
                } else {
                    titleBold.setVisibility(View.VISIBLE);
                    titleSemiBold.setVisibility(View.GONE);
                }

            }

            // This runs even for a null promo. With five items, position 4 is last and hides its
            // divider, while positions 0 to 3 show it.
            divider.setVisibility(position != promos.size() - 1 ? View.VISIBLE : View.GONE);
        }
    }


}
