/*
 * Implements the earns-credits binding with dirty flags. Each setter stores its value, sets one
 * bit in mDirtyFlags, notifies observers of the property and requests a rebind. executeBindings
 * later takes the bits and clears them under the same lock, then pushes only the affected values
 * to the views. The referral fills the code text and two TicketBox counters, the language picks
 * the Italian or English text for the two ticket labels from the referral's ticket list, and
 * creditsOwnerReceived fills the third TicketBox. The constructor takes views from an array that
 * mapBindings fills by index.
 */
package it.talvelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.talvelix.R;
import it.talvelix.data.model.Referral;

public class ActivityEarnsCreditsBindingImpl extends ActivityEarnsCreditsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the id-only views to array slots 7 to 13. Slots 0 to 6 hold the views that
     * the constructor casts and then clears with setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.ticket_guideline, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.earns_credit_url_tv, 11);
        sViewsWithIds.put(R.id.code_label_tv, 12);
        sViewsWithIds.put(R.id.invite_button, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final it.talvelix.ui.view.components.TicketBox mboundView3;
    @NonNull
    private final it.talvelix.ui.view.components.TicketBox mboundView4;
    @NonNull
    private final it.talvelix.ui.view.components.TicketBox mboundView5;

    public ActivityEarnsCreditsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total number of slots: the seven tagged views plus the seven views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEarnsCreditsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are watched, which matches
        // onFieldChange always returning false. The toolbar is bound only if slot 7 was found;
        // otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (it.talvelix.ui.view.components.TicketLabel) bindings[2]
            , (it.talvelix.ui.view.components.TicketLabel) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , bindings[7] != null ? ToolbarWhiteBinding.bind((android.view.View) bindings[7]) : null
            );
        // The binding tags are cleared once the views have been mapped into their slots.
        this.codeTv.setTag(null);
        this.labelBottom.setTag(null);
        this.labelTop.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (it.talvelix.ui.view.components.TicketBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (it.talvelix.ui.view.components.TicketBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (it.talvelix.ui.view.components.TicketBox) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then marks every view for
        // the first refresh.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, and it is part of every mask that executeBindings checks first
                // (0xa, 0xe and 0x9), so a full invalidate refreshes every view. Assigning the
                // value, rather than OR-ing it, replaces any bits already pending.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, that is, after a setter or invalidateAll has run
            // and before the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 5, 10 and 7 are the same ids that the setters pass to notifyPropertyChanged. An
        // unknown id changes nothing and returns false. A value of the wrong type throws a
        // ClassCastException at the cast.
        if (5 == variableId) {
            setCreditsOwnerReceived((String) variable);
        }
        else if (10 == variableId) {
            setReferral((Referral) variable);
        }
        else if (7 == variableId) {
            setLang((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreditsOwnerReceived(@Nullable String CreditsOwnerReceived) {
        // The order is store, set the bit under the lock, notify, then request a rebind. The bit
        // must already be set when the rebind runs, or executeBindings would skip these views.
        this.mCreditsOwnerReceived = CreditsOwnerReceived;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setReferral(@Nullable Referral Referral) {
        this.mReferral = Referral;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setLang(@Nullable String Lang) {
        this.mLang = Lang;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock that the setters use. A setter that
            // runs during binding therefore leaves a new bit for the next pass, and its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String creditsOwnerReceived = mCreditsOwnerReceived;
        Referral referral = mReferral;
        java.lang.String lang = mLang;
        java.lang.String referralCode = null;
        java.lang.String statisticsRegisteredString = null;
        java.lang.String statisticsFirstRidesString = null;
        boolean langEqualsIt = false;
        java.util.List<it.talvelix.data.model.Multilanguage> referralTickets = null;
        java.lang.String ticket1En = null;
        java.lang.String ticket1It = null;
        java.lang.String ticket0En = null;
        java.lang.String ticket0It = null;
        java.lang.String labelBottomText = null;
        java.lang.String labelTopText = null;

        // 0xa is the referral bit or the invalidate bit. Without a referral or its statistics,
        // both counts stay 0 and show as "0", while the code stays null.
        if ((dirtyFlags & 0xaL) != 0) {
            it.talvelix.data.model.Referral.Statistics referralStatistics = null;
            int statisticsFirstRides = 0;
            int statisticsRegistered = 0;
            if (referral != null) {
                referralCode = referral.getCode();
                referralStatistics = referral.getStatistics();
            }
            if (referralStatistics != null) {
                statisticsFirstRides = referralStatistics.getFirstRides();
                statisticsRegistered = referralStatistics.getRegistered();
            }
            statisticsFirstRidesString = java.lang.Integer.toString(statisticsFirstRides);
            statisticsRegisteredString = java.lang.Integer.toString(statisticsRegistered);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Only the exact, case-sensitive string "it" selects Italian. A null lang, or "IT",
            // leads to the English branch.
            if (lang != null) {
                langEqualsIt = lang.equals("it");
            }
            // select which language variant of the ticket labels gets read
            if (langEqualsIt) {
                dirtyFlags |= 0x20L | 0x80L;
            } else {
                dirtyFlags |= 0x10L | 0x40L;
            }
        }
        // Bits 4 to 7 are only added by the language branch above, so the tickets are read only
        // when that branch ran.
        if ((dirtyFlags & 0xf0L) != 0) {
            if (referral != null) {
                referralTickets = referral.getTickets();
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                it.talvelix.data.model.Multilanguage ticket1 = null;
                if (referralTickets != null) {
                    // The ticket at index 1 drives the bottom label and the ticket at index 0 the
                    // top label. getFromList returns null for a null list or an index out of
                    // range, so a list with a single ticket leaves the bottom label null.
                    ticket1 = getFromList(referralTickets, 1);
                }
                if ((dirtyFlags & 0x40L) != 0 && ticket1 != null) {
                    ticket1En = ticket1.getEn();
                }
                if ((dirtyFlags & 0x80L) != 0 && ticket1 != null) {
                    ticket1It = ticket1.getIt();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                it.talvelix.data.model.Multilanguage ticket0 = null;
                if (referralTickets != null) {
                    ticket0 = getFromList(referralTickets, 0);
                }
                if ((dirtyFlags & 0x10L) != 0 && ticket0 != null) {
                    ticket0En = ticket0.getEn();
                }
                if ((dirtyFlags & 0x20L) != 0 && ticket0 != null) {
                    ticket0It = ticket0.getIt();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: with lang "it" and tickets [A, B], the top label gets A.getIt() and the
            // bottom label gets B.getIt(). With any other lang, both labels use getEn().
            labelBottomText = langEqualsIt ? ticket1It : ticket1En;
            labelTopText = langEqualsIt ? ticket0It : ticket0En;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTv, referralCode);
            // mboundView3 shows the registered count and mboundView4 the count of first rides,
            // both as decimal strings.
            it.talvelix.ui.view.components.TicketBoxKt.setTbValue(this.mboundView3, statisticsRegisteredString);
            it.talvelix.ui.view.components.TicketBoxKt.setTbValue(this.mboundView4, statisticsFirstRidesString);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            it.talvelix.ui.view.components.TicketLabelKt.setTlLabel(this.labelBottom, labelBottomText);
            it.talvelix.ui.view.components.TicketLabelKt.setTlLabel(this.labelTop, labelTopText);
        }
        // 0x9 means only the credits bit or the invalidate bit. Changing the referral or the
        // language leaves this box untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            it.talvelix.ui.view.components.TicketBoxKt.setTbValue(this.mboundView5, creditsOwnerReceived);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): creditsOwnerReceived
        flag 1 (0x2L): referral
        flag 2 (0x4L): lang
        flag 3 (0x8L): null
        flag 4 (0x10L): ticket 0 in English
        flag 5 (0x20L): ticket 0 in Italian
        flag 6 (0x40L): ticket 1 in English
        flag 7 (0x80L): ticket 1 in Italian
    flag mapping end*/
}
