/*
 * Shows anomaly entries by name and reports which one the user taps. setData swaps in a new list
 * and redraws every row. Each bind sets the label, shows the top divider only on the first row and
 * attaches a click handler that passes that row's entry to the listener given at construction.
 */
package it.talvelix.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import it.talvelix.R;
import it.talvelix.models.AnomalyGroups;
import it.talvelix.ui.widgets.OSSemiBTextView;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.ViewHolder> {
    private List<AnomalyGroups.AnomalyEntry> mData;
    private final OnItemActionListener mListener;

    public ComplaintAdapter(@Nullable ComplaintAdapter.OnItemActionListener listener) {
        mListener = listener;
        mData = new ArrayList<>();
    }

    public void setData(List<AnomalyGroups.AnomalyEntry> data) {
        // The caller's list is stored by reference, not copied.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_complaint, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.render(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // Null data, e.g. after setData(null), counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final OSSemiBTextView tvLabel;
        private final View upperDivider;

        public ViewHolder(View view) {
            super(view);
            tvLabel = view.findViewById(R.id.tv_label);
            upperDivider = view.findViewById(R.id.upper_divider);
        }

        public void render(AnomalyGroups.AnomalyEntry data) {
            // Both branches set the visibility, so a holder recycled from position 0 does not keep
            // its divider elsewhere.
            if(getAdapterPosition() == 0)
                upperDivider.setVisibility(View.VISIBLE);
            else
                upperDivider.setVisibility(View.GONE);
            tvLabel.setText(data.getName());

            // Rebound on each bind so the tap reports the entry this holder currently shows, not
            // one from an earlier position.
            itemView.setOnClickListener(v -> {
                mListener.onItemClick(data);
            });
        }
    }


    public interface OnItemActionListener {
        void onItemClick(AnomalyGroups.AnomalyEntry data);
    }
}
