/*
 * Lists a fixed set of cancellation reasons, chosen by whether a schedule is involved, and reports
 * the one the user taps. initData fills the list before the rows are drawn. Each bind looks up the
 * label view, sets the reason's label and typeface, and attaches a click handler that passes that
 * reason to the listener set through setOnItemActionListener.
 */
package it.talvelix.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.talvelix.R;
import it.talvelix.data.model.Reason;

import java.util.ArrayList;
import java.util.List;

public class ConfirmInfoAdapter extends RecyclerView.Adapter<ConfirmInfoAdapter.ViewHolder> {
    private OnItemActionListener mListener;
    private final List<Reason> data = new ArrayList<>();

    public void setOnItemActionListener(OnItemActionListener listener) {
        mListener = listener;
    }

    /**
     * Each call appends five reasons without clearing, so calling it twice yields ten rows. Both
     * sets share NOT_NEEDED, OTHER_SOLUTION and OTHER; the schedule set has RESCHEDULE and
     * NONE_SCHEDULED where the other has WAITING_TIME and NONE.
     */
    public void initData(boolean isSchedule) {
        if (isSchedule) {
            data.add(Reason.NOT_NEEDED);
            data.add(Reason.RESCHEDULE);
            data.add(Reason.OTHER_SOLUTION);
            data.add(Reason.OTHER);
            data.add(Reason.NONE_SCHEDULED);
        } else {
            data.add(Reason.NOT_NEEDED);
            data.add(Reason.WAITING_TIME);
            data.add(Reason.OTHER_SOLUTION);
            data.add(Reason.OTHER);
            data.add(Reason.NONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Reason val = data.get(position);
        if (holder != null)
            holder.render(val);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView reasonTv;

        ViewHolder(View itemView) {
            super(itemView);
        }

        void render(Reason reason) {
            // The label view is looked up on every bind rather than cached in the constructor.
            reasonTv = itemView.findViewById(R.id.label_tv);
            reasonTv.setText(Reason.Companion.getLabel(reason));
            // Only NONE is switched to bold; every other reason is set back to the normal
            // typeface, so a recycled holder does not keep bold text.
            if (reason== Reason.NONE){
                reasonTv.setTypeface(null, Typeface.BOLD);
            } else {
                reasonTv.setTypeface(null, Typeface.NORMAL);
            }
            // mListener is read at tap time, so it must be set before the user taps a row.
            itemView.setOnClickListener(e -> mListener.onItemClick(reason));
        }
    }

    public interface OnItemActionListener {
        void onItemClick(Reason reason);

    }
}
