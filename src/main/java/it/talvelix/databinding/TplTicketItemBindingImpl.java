/*
 * Fills a ticket item card from one TicketUiState: name, description and price text, plus a
 * selected or unselected background. setTicketUiState sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings copies and clears the flags under the object lock, then rewrites all four
 * value-bearing views when either bit is set. No observable fields are tracked, so the views
 * change only through the setter or invalidateAll.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TplTicketItemBindingImpl extends TplTicketItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The item layout includes no other layouts.
        sIncludes = null;
        // icon and labels are reached by id into slots 4 and 5; this class never writes values to
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.talvelix.R.id.icon, 4);
        sViewsWithIds.put(it.talvelix.R.id.labels, 5);
    }

    /**
     * mapBindings fills a six-slot array from the root using the id table above.
     */
    public TplTicketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * No observable fields, hence 0. Slot 0 is the card root, 1 the name, 2 the description and 3
     * the price. A view of another type at any slot throws ClassCastException.
     */
    private TplTicketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the four views that receive values have their tags reset.
        this.card.setTag(null);
        this.description.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, because the first pass writes to those fields.
        invalidateAll();
    }

    /**
     * Bit 0x2 on its own satisfies the 0x3 mask tested in executeBindings, so the next pass
     * rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Pending exactly when any flag bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 13 is known and goes to setTicketUiState; any other id changes nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setTicketUiState((it.talvelix.feature.tpl.ui.TicketUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock that executeBindings also uses to read and clear the flags,
     * notifies listeners of id 13, and then schedules a pass.
     */
    @Override
    public void setTicketUiState(@Nullable it.talvelix.feature.tpl.ui.TicketUiState TicketUiState) {
        this.mTicketUiState = TicketUiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so every field change is ignored and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock first, so a setter called during the pass
     * leaves its bit for the next pass. The state is read once into a local for the same reason.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketUiStateDescription = null;
        android.graphics.drawable.Drawable ticketUiStateIsSelectedBackground = null;
        java.lang.String ticketUiStateCostString = null;
        boolean ticketUiStateIsSelected = false;
        it.talvelix.feature.tpl.ui.TicketUiState ticketUiState = mTicketUiState;
        java.lang.String ticketUiStateName = null;

        // Runs on a state change or a full pass. A null state leaves all three texts null, which
        // clears them, and isSelected false, which chooses the unselected background.
        if ((dirtyFlags & 0x3L) != 0) {
            // read ticketUiState.description
            ticketUiStateDescription = (ticketUiState != null) ? ticketUiState.getDescription() : null;
            // read ticketUiState.costString
            ticketUiStateCostString = (ticketUiState != null) ? ticketUiState.getCostString() : null;
            // read ticketUiState.name
            ticketUiStateName = (ticketUiState != null) ? ticketUiState.getName() : null;


            // AppCompatResources resolves the chosen drawable through the card's context, so
            // vector drawables load on older API levels as well.
            if ((dirtyFlags & 0x3L) != 0) {
                // read ticketUiState.isSelected()
                ticketUiStateIsSelected = (ticketUiState != null) ? ticketUiState.isSelected() : false;
                // Sets bit 0x8 for selected or 0x4 for unselected in the local flag copy only; the
                // copy is dropped when the method returns.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (ticketUiStateIsSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read ticketUiState.isSelected() ? @drawable/selected_item_background : @drawable/unselected_item_background
                ticketUiStateIsSelectedBackground = ticketUiStateIsSelected ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(card.getContext(), it.talvelix.R.drawable.selected_item_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(card.getContext(), it.talvelix.R.drawable.unselected_item_background));
            }
        }
        // All four views are written together, so any pass with bit 0x1 or 0x2 refreshes the
        // background and every text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.card, ticketUiStateIsSelectedBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, ticketUiStateDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, ticketUiStateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, ticketUiStateCostString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
