/*
 * Shows taxi fleets by name and reports the tapped fleet to a listener. setData copies the given
 * fleets into the adapter's own list and redraws every row. Each bind sets the name and a click
 * handler that passes that fleet to the listener set through setOnItemActionListener.
 */
package it.talvelix.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.talvelix.R;
import it.talvelix.models.WTTaxiFleet;

import java.util.ArrayList;
import java.util.List;

public class FleetPhoneAdapter extends RecyclerView.Adapter<FleetPhoneAdapter.ViewHolder> {
    private final List<WTTaxiFleet> fleets = new ArrayList<>();
    private OnItemActionListener mListener;

    public void setData(List<WTTaxiFleet> data) {
        // A null list is ignored and the current rows stay; any non-null list, even an empty one,
        // replaces them.
        if (data != null) {
            // Copying into the adapter's own list means later changes to the caller's list do not
            // alter the rows.
            fleets.clear();
            fleets.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wt_lsw1_view_hr, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.render(fleets.get(position));
    }

    @Override
    public int getItemCount() {
        return fleets.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);

        }

        void render(WTTaxiFleet fleet) {
            ((TextView) itemView.findViewById(R.id.fleet_name)).setText(fleet.getName());
            // mListener is read at tap time, so it must be set before the user taps a row.
            itemView.setOnClickListener(e -> mListener.onItemClick(fleet));
        }
    }

    public interface OnItemActionListener {
        void onItemClick(WTTaxiFleet fleet);
    }
}
