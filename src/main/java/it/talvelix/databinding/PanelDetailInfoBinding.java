/*
 * Wraps a view tree inflated from R.layout.panel_detail_info and keeps typed references to its
 * named views, so callers reach them through fields instead of repeated lookups. An instance comes
 * from inflate, which inflates the layout, optionally adds it to a parent and hands the root to
 * bind, or from calling bind on a root that already holds this layout. bind looks up each id in a
 * fixed order inside a labeled block and wraps some of the found views in their own binding types.
 * Only when every lookup succeeds does it call the private constructor; the first null lookup
 * leaves the block and ends in a NullPointerException naming that id.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.talvelix.R;
import it.talvelix.ui.widgets.OSBTextView;
import it.talvelix.ui.widgets.OSRTextView;
import it.talvelix.ui.widgets.OSSemiBTextView;

/**
 * Instances are immutable holders: every field is final and is assigned once in the private
 * constructor, so a binding always describes the single view tree it was built from.
 */
public final class PanelDetailInfoBinding implements ViewBinding {
    /**
     * Top of the tree that bind was given, narrowed to FrameLayout by a cast in bind. getRoot
     * returns it; the other fields point at views under it, so holding this object keeps that
     * whole tree reachable.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Plain view fields carry the exact class the lookup was assigned to in bind. If the layout
     * changes a view's class, the field type and the matching local in bind must change together,
     * or the assignment in bind throws ClassCastException at runtime.
     */
    @NonNull
    public final ImageView arrow;

    @NonNull
    public final LinearLayout buttons;

    /**
     * Fields typed as another binding class hold a wrapper object rather than a view. The wrapper
     * is built in bind from the view found under this id; a caller that needs the underlying view
     * goes through that wrapper's getRoot, part of the ViewBinding contract.
     */
    @NonNull
    public final CustomButtonDarkerBorderBinding callOperatorButton;

    @NonNull
    public final AppCompatTextView commentLeftFeedback;

    @NonNull
    public final TextView complaintLabel;

    /**
     * OSSemiBTextView, OSRTextView and OSBTextView come from the app's widget package; the layout
     * must declare exactly these classes under the matching ids for the typed assignment in bind
     * to succeed.
     */
    @NonNull
    public final OSSemiBTextView detailBaggageNumber;

    @NonNull
    public final RelativeLayout detailCommessa;

    @NonNull
    public final RelativeLayout detailDelivey;

    @NonNull
    public final RelativeLayout detailDeparture;

    /**
     * Declared as ConstraintLayout while the neighbouring detail rows are RelativeLayout, so code
     * that casts or adds children here must follow this container's own layout rules.
     */
    @NonNull
    public final ConstraintLayout detailDestination;

    @NonNull
    public final OSSemiBTextView detailDisabledFeature;

    @NonNull
    public final LinearLayout detailExtra;

    @NonNull
    public final LinearLayout detailExtraBaggage;

    /**
     * detailExtraBlind is a FrameLayout, unlike the LinearLayout siblings in the extras group; the
     * type is checked only when bind assigns the looked-up view.
     */
    @NonNull
    public final FrameLayout detailExtraBlind;

    @NonNull
    public final LinearLayout detailExtraContainer;

    @NonNull
    public final LinearLayout detailExtraDisabled;

    @NonNull
    public final LinearLayout detailExtraPet;

    @NonNull
    public final RelativeLayout detailExtras;

    @NonNull
    public final ImageView detailFavDeparture;

    @NonNull
    public final ImageView detailFavDestination;

    @NonNull
    public final ImageView detailIconCommessa;

    @NonNull
    public final ImageView detailIconDeparture;

    @NonNull
    public final ImageView detailIconDestination;

    @NonNull
    public final ImageView detailIconInfo;

    @NonNull
    public final ImageView detailIconPayment;

    @NonNull
    public final ImageView detailIconWhen;

    @NonNull
    public final LinearLayout detailPassenger;

    @NonNull
    public final RelativeLayout detailPayment;

    @NonNull
    public final OSSemiBTextView detailPetSize;

    @NonNull
    public final LinearLayout detailPriceContainer;

    @NonNull
    public final OSSemiBTextView detailPriceValue;

    @NonNull
    public final ImageView detailRideIv;

    /**
     * Scrolling container inside the panel; the views it holds are still found by ids searched
     * from the root, not from this view.
     */
    @NonNull
    public final ScrollView detailScrollView;

    @NonNull
    public final LinearLayout detailTip;

    @NonNull
    public final LinearLayout detailTmgCostContainer;

    @NonNull
    public final OSSemiBTextView detailTmgCostValue;

    @NonNull
    public final OSSemiBTextView detailTxtCommessa;

    @NonNull
    public final OSSemiBTextView detailTxtDeparture;

    @NonNull
    public final OSSemiBTextView detailTxtDestination;

    @NonNull
    public final OSSemiBTextView detailTxtExtra;

    @NonNull
    public final OSSemiBTextView detailTxtPayment;

    @NonNull
    public final OSSemiBTextView detailTxtWhen;

    @NonNull
    public final OSSemiBTextView detailValuePassenger;

    @NonNull
    public final LinearLayout detailVehicleContainer;

    @NonNull
    public final RelativeLayout detailWhen;

    @NonNull
    public final RelativeLayout driverAnomalyContainer;

    /**
     * invoiceButton, callOperatorButton, leaveFeedback and receiptButton share one binding type,
     * but each is a separate object bound to a different view, so settings made through one do not
     * touch the others.
     */
    @NonNull
    public final CustomButtonDarkerBorderBinding invoiceButton;

    @NonNull
    public final RelativeLayout leaveCommentCta;

    @NonNull
    public final AppCompatTextView leaveCommentHint;

    @NonNull
    public final CustomButtonDarkerBorderBinding leaveFeedback;

    @NonNull
    public final RelativeLayout messageAntiComplaint;

    @NonNull
    public final OSRTextView messagePt1;

    @NonNull
    public final OSRTextView messagePt2;

    @NonNull
    public final TextView multitappaBadge;

    /**
     * Wrapper for the view found under R.id.ncc_row, built with NccRowBinding.bind in the same
     * pass as the rest of this object.
     */
    @NonNull
    public final NccRowBinding nccRow;

    @NonNull
    public final LinearLayout panelDetail;

    @NonNull
    public final OSRTextView panelDetailInfoPriceOsrtv;

    @NonNull
    public final OSRTextView panelDetailInfoTmgCostOsrtv;

    /**
     * payDebtButton and repeatRideButton share the small button binding type; problemButton and
     * returnTripButton each use a type of their own.
     */
    @NonNull
    public final CustomButtonSmallBinding payDebtButton;

    @NonNull
    public final CustomButtonLightNoBorderBinding problemButton;

    @NonNull
    public final CustomButtonDarkerBorderBinding receiptButton;

    @NonNull
    public final CustomButtonSmallBinding repeatRideButton;

    @NonNull
    public final CustomButtonInvertedSmallBinding returnTripButton;

    @NonNull
    public final AppCompatTextView selectedCommessa;

    @NonNull
    public final LinearLayout simpleIdContainer;

    @NonNull
    public final OSSemiBTextView simpleIdText;

    @NonNull
    public final OSBTextView taxiLicense;

    @NonNull
    public final OSRTextView taxiLicenseType;

    /**
     * Bound to R.id.tip, a different id from R.id.detail_tip that backs detailTip; the two fields
     * must not be confused.
     */
    @NonNull
    public final OSSemiBTextView tip;

    /**
     * Last field filled in bind; its id is also the last one looked up, so a missing toolbar2 view
     * is reported only when every earlier id was found.
     */
    @NonNull
    public final ToolbarDisableBinding toolbar2;

    /**
     * Private so that bind, after all its null checks, is the only way to build an instance. Many
     * parameters share a type, such as the run of OSSemiBTextView and ImageView arguments, so
     * swapping two of them would still compile yet wire a field to the wrong view; the call in
     * bind must keep the exact order of this list.
     */
    private PanelDetailInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
            @NonNull LinearLayout buttons, @NonNull CustomButtonDarkerBorderBinding callOperatorButton,
            @NonNull AppCompatTextView commentLeftFeedback, @NonNull TextView complaintLabel,
            @NonNull OSSemiBTextView detailBaggageNumber, @NonNull RelativeLayout detailCommessa,
            @NonNull RelativeLayout detailDelivey, @NonNull RelativeLayout detailDeparture,
            @NonNull ConstraintLayout detailDestination, @NonNull OSSemiBTextView detailDisabledFeature,
            @NonNull LinearLayout detailExtra, @NonNull LinearLayout detailExtraBaggage,
            @NonNull FrameLayout detailExtraBlind, @NonNull LinearLayout detailExtraContainer,
            @NonNull LinearLayout detailExtraDisabled, @NonNull LinearLayout detailExtraPet,
            @NonNull RelativeLayout detailExtras, @NonNull ImageView detailFavDeparture,
            @NonNull ImageView detailFavDestination, @NonNull ImageView detailIconCommessa,
            @NonNull ImageView detailIconDeparture, @NonNull ImageView detailIconDestination,
            @NonNull ImageView detailIconInfo, @NonNull ImageView detailIconPayment,
            @NonNull ImageView detailIconWhen, @NonNull LinearLayout detailPassenger,
            @NonNull RelativeLayout detailPayment, @NonNull OSSemiBTextView detailPetSize,
            @NonNull LinearLayout detailPriceContainer, @NonNull OSSemiBTextView detailPriceValue,
            @NonNull ImageView detailRideIv, @NonNull ScrollView detailScrollView,
            @NonNull LinearLayout detailTip, @NonNull LinearLayout detailTmgCostContainer,
            @NonNull OSSemiBTextView detailTmgCostValue, @NonNull OSSemiBTextView detailTxtCommessa,
            @NonNull OSSemiBTextView detailTxtDeparture, @NonNull OSSemiBTextView detailTxtDestination,
            @NonNull OSSemiBTextView detailTxtExtra, @NonNull OSSemiBTextView detailTxtPayment,
            @NonNull OSSemiBTextView detailTxtWhen, @NonNull OSSemiBTextView detailValuePassenger,
            @NonNull LinearLayout detailVehicleContainer, @NonNull RelativeLayout detailWhen,
            @NonNull RelativeLayout driverAnomalyContainer,
            @NonNull CustomButtonDarkerBorderBinding invoiceButton, @NonNull RelativeLayout leaveCommentCta,
            @NonNull AppCompatTextView leaveCommentHint,
            @NonNull CustomButtonDarkerBorderBinding leaveFeedback,
            @NonNull RelativeLayout messageAntiComplaint, @NonNull OSRTextView messagePt1,
            @NonNull OSRTextView messagePt2, @NonNull TextView multitappaBadge,
            @NonNull NccRowBinding nccRow, @NonNull LinearLayout panelDetail,
            @NonNull OSRTextView panelDetailInfoPriceOsrtv,
            @NonNull OSRTextView panelDetailInfoTmgCostOsrtv,
            @NonNull CustomButtonSmallBinding payDebtButton,
            @NonNull CustomButtonLightNoBorderBinding problemButton,
            @NonNull CustomButtonDarkerBorderBinding receiptButton,
            @NonNull CustomButtonSmallBinding repeatRideButton,
            @NonNull CustomButtonInvertedSmallBinding returnTripButton,
            @NonNull AppCompatTextView selectedCommessa, @NonNull LinearLayout simpleIdContainer,
            @NonNull OSSemiBTextView simpleIdText, @NonNull OSBTextView taxiLicense,
            @NonNull OSRTextView taxiLicenseType, @NonNull OSSemiBTextView tip,
            @NonNull ToolbarDisableBinding toolbar2) {
        // Plain field stores with no checks; non-null values are guaranteed by the lookups in
        // bind, not here.
        this.rootView = rootView;
        this.arrow = arrow;
        this.buttons = buttons;
        this.callOperatorButton = callOperatorButton;
        this.commentLeftFeedback = commentLeftFeedback;
        this.complaintLabel = complaintLabel;
        this.detailBaggageNumber = detailBaggageNumber;
        this.detailCommessa = detailCommessa;
        this.detailDelivey = detailDelivey;
        this.detailDeparture = detailDeparture;
        this.detailDestination = detailDestination;
        this.detailDisabledFeature = detailDisabledFeature;
        this.detailExtra = detailExtra;
        this.detailExtraBaggage = detailExtraBaggage;
        this.detailExtraBlind = detailExtraBlind;
        this.detailExtraContainer = detailExtraContainer;
        this.detailExtraDisabled = detailExtraDisabled;
        this.detailExtraPet = detailExtraPet;
        this.detailExtras = detailExtras;
        this.detailFavDeparture = detailFavDeparture;
        this.detailFavDestination = detailFavDestination;
        this.detailIconCommessa = detailIconCommessa;
        this.detailIconDeparture = detailIconDeparture;
        this.detailIconDestination = detailIconDestination;
        this.detailIconInfo = detailIconInfo;
        this.detailIconPayment = detailIconPayment;
        this.detailIconWhen = detailIconWhen;
        this.detailPassenger = detailPassenger;
        this.detailPayment = detailPayment;
        this.detailPetSize = detailPetSize;
        this.detailPriceContainer = detailPriceContainer;
        this.detailPriceValue = detailPriceValue;
        this.detailRideIv = detailRideIv;
        this.detailScrollView = detailScrollView;
        this.detailTip = detailTip;
        this.detailTmgCostContainer = detailTmgCostContainer;
        this.detailTmgCostValue = detailTmgCostValue;
        this.detailTxtCommessa = detailTxtCommessa;
        this.detailTxtDeparture = detailTxtDeparture;
        this.detailTxtDestination = detailTxtDestination;
        this.detailTxtExtra = detailTxtExtra;
        this.detailTxtPayment = detailTxtPayment;
        this.detailTxtWhen = detailTxtWhen;
        this.detailValuePassenger = detailValuePassenger;
        this.detailVehicleContainer = detailVehicleContainer;
        this.detailWhen = detailWhen;
        this.driverAnomalyContainer = driverAnomalyContainer;
        this.invoiceButton = invoiceButton;
        this.leaveCommentCta = leaveCommentCta;
        this.leaveCommentHint = leaveCommentHint;
        this.leaveFeedback = leaveFeedback;
        this.messageAntiComplaint = messageAntiComplaint;
        this.messagePt1 = messagePt1;
        this.messagePt2 = messagePt2;
        this.multitappaBadge = multitappaBadge;
        this.nccRow = nccRow;
        this.panelDetail = panelDetail;
        this.panelDetailInfoPriceOsrtv = panelDetailInfoPriceOsrtv;
        this.panelDetailInfoTmgCostOsrtv = panelDetailInfoTmgCostOsrtv;
        this.payDebtButton = payDebtButton;
        this.problemButton = problemButton;
        this.receiptButton = receiptButton;
        this.repeatRideButton = repeatRideButton;
        this.returnTripButton = returnTripButton;
        this.selectedCommessa = selectedCommessa;
        this.simpleIdContainer = simpleIdContainer;
        this.simpleIdText = simpleIdText;
        this.taxiLicense = taxiLicense;
        this.taxiLicenseType = taxiLicenseType;
        this.tip = tip;
        // Every declared field is now set, which Java requires of final fields before the
        // constructor returns.
        this.toolbar2 = toolbar2;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to FrameLayout, so callers get the
     * root class without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same object that was passed to bind, not a copy, so changes to it act on the
        // live view tree.
        return rootView;
    }

    /**
     * Convenience form for a detached view: no parent and no attach, so the caller adds getRoot to
     * a container later.
     */
    @NonNull
    public static PanelDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container from which to build layout params, so
        // the root's XML layout attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, parent.addView is called on
     * it directly and a null parent throws there.
     */
    @NonNull
    public static PanelDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that LayoutInflater never attaches by itself; parent, when
        // non-null, is still used to build layout params for the root, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.panel_detail_info, parent, false);
        // Attaching happens before bind, so if bind then throws for a missing id, the inflated
        // root has already been added to parent and stays there.
        if (attachToParent) {
            // Adds at the end of parent's children, using the layout params created during
            // inflation.
            parent.addView(root);
        }
        // Hands the fresh root to bind, which finds every id or throws; no view is cached between
        // calls, so each inflate gives a new tree and a new binding.
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout holding this layout's views. The lookups run in field order,
     * each either storing a typed view or leaving the block; the cast to FrameLayout happens only
     * in the final constructor call, so a root of another class that holds every id fails there
     * with ClassCastException.
     */
    @NonNull
    public static PanelDetailInfoBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Labeled block: a normal finish returns the new binding from inside it, so only a break
        // can reach the code after it, and the throw there is the sole exit on failure.
        missingId: {
            // id is set before each lookup so that, when a break happens, it still holds the id
            // that failed; the error code after the block reads nothing else.
            id = R.id.arrow;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when none has the id. Its generic return is cast to the local's declared type, so a
            // view with the right id but another class throws ClassCastException here instead of
            // breaking out.
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            // Every check uses the same break, so only the first missing id is ever reported;
            // fixing it may reveal the next one in this order on the following run.
            if (arrow == null) {
                break missingId;
            }

            id = R.id.buttons;
            LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.call_operator_button;
            // Looked up as a plain View because the wrapper's own bind decides which class it
            // needs; the null check still runs here first, so a missing view breaks out with this
            // id.
            View callOperatorButton = ViewBindings.findChildViewById(rootView, id);
            if (callOperatorButton == null) {
                break missingId;
            }
            // Wraps the found view right away, before the remaining lookups; whatever that bind
            // does on failure happens in the middle of this sequence and stops the remaining
            // lookups.
            CustomButtonDarkerBorderBinding binding_callOperatorButton = CustomButtonDarkerBorderBinding.bind(callOperatorButton);

            id = R.id.comment_left_feedback;
            AppCompatTextView commentLeftFeedback = ViewBindings.findChildViewById(rootView, id);
            if (commentLeftFeedback == null) {
                break missingId;
            }

            id = R.id.complaint_label;
            TextView complaintLabel = ViewBindings.findChildViewById(rootView, id);
            if (complaintLabel == null) {
                break missingId;
            }

            id = R.id.detail_baggage_number;
            OSSemiBTextView detailBaggageNumber = ViewBindings.findChildViewById(rootView, id);
            if (detailBaggageNumber == null) {
                break missingId;
            }

            id = R.id.detail_commessa;
            RelativeLayout detailCommessa = ViewBindings.findChildViewById(rootView, id);
            if (detailCommessa == null) {
                break missingId;
            }

            id = R.id.detail_delivey;
            RelativeLayout detailDelivey = ViewBindings.findChildViewById(rootView, id);
            if (detailDelivey == null) {
                break missingId;
            }

            id = R.id.detail_departure;
            RelativeLayout detailDeparture = ViewBindings.findChildViewById(rootView, id);
            if (detailDeparture == null) {
                break missingId;
            }

            id = R.id.detail_destination;
            // Same lookup as the RelativeLayout rows above; only the local's declared type
            // differs, and it must match the class in the layout.
            ConstraintLayout detailDestination = ViewBindings.findChildViewById(rootView, id);
            if (detailDestination == null) {
                break missingId;
            }

            id = R.id.detail_disabled_feature;
            OSSemiBTextView detailDisabledFeature = ViewBindings.findChildViewById(rootView, id);
            if (detailDisabledFeature == null) {
                break missingId;
            }

            id = R.id.detail_extra;
            LinearLayout detailExtra = ViewBindings.findChildViewById(rootView, id);
            if (detailExtra == null) {
                break missingId;
            }

            id = R.id.detail_extra_baggage;
            LinearLayout detailExtraBaggage = ViewBindings.findChildViewById(rootView, id);
            if (detailExtraBaggage == null) {
                break missingId;
            }

            id = R.id.detail_extra_blind;
            // FrameLayout here while the other extras are LinearLayout, so editing this id's class
            // in the layout means editing this local and its field.
            FrameLayout detailExtraBlind = ViewBindings.findChildViewById(rootView, id);
            if (detailExtraBlind == null) {
                break missingId;
            }

            id = R.id.detail_extra_container;
            LinearLayout detailExtraContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailExtraContainer == null) {
                break missingId;
            }

            id = R.id.detail_extra_disabled;
            LinearLayout detailExtraDisabled = ViewBindings.findChildViewById(rootView, id);
            if (detailExtraDisabled == null) {
                break missingId;
            }

            id = R.id.detail_extra_pet;
            LinearLayout detailExtraPet = ViewBindings.findChildViewById(rootView, id);
            if (detailExtraPet == null) {
                break missingId;
            }

            id = R.id.detail_extras;
            RelativeLayout detailExtras = ViewBindings.findChildViewById(rootView, id);
            if (detailExtras == null) {
                break missingId;
            }

            id = R.id.detail_fav_departure;
            ImageView detailFavDeparture = ViewBindings.findChildViewById(rootView, id);
            if (detailFavDeparture == null) {
                break missingId;
            }

            id = R.id.detail_fav_destination;
            ImageView detailFavDestination = ViewBindings.findChildViewById(rootView, id);
            if (detailFavDestination == null) {
                break missingId;
            }

            id = R.id.detail_icon_commessa;
            ImageView detailIconCommessa = ViewBindings.findChildViewById(rootView, id);
            if (detailIconCommessa == null) {
                break missingId;
            }

            id = R.id.detail_icon_departure;
            ImageView detailIconDeparture = ViewBindings.findChildViewById(rootView, id);
            if (detailIconDeparture == null) {
                break missingId;
            }

            id = R.id.detail_icon_destination;
            ImageView detailIconDestination = ViewBindings.findChildViewById(rootView, id);
            if (detailIconDestination == null) {
                break missingId;
            }

            id = R.id.detail_icon_info;
            ImageView detailIconInfo = ViewBindings.findChildViewById(rootView, id);
            if (detailIconInfo == null) {
                break missingId;
            }

            id = R.id.detail_icon_payment;
            ImageView detailIconPayment = ViewBindings.findChildViewById(rootView, id);
            if (detailIconPayment == null) {
                break missingId;
            }

            id = R.id.detail_icon_when;
            ImageView detailIconWhen = ViewBindings.findChildViewById(rootView, id);
            if (detailIconWhen == null) {
                break missingId;
            }

            id = R.id.detail_passenger;
            LinearLayout detailPassenger = ViewBindings.findChildViewById(rootView, id);
            if (detailPassenger == null) {
                break missingId;
            }

            id = R.id.detail_payment;
            RelativeLayout detailPayment = ViewBindings.findChildViewById(rootView, id);
            if (detailPayment == null) {
                break missingId;
            }

            id = R.id.detail_pet_size;
            OSSemiBTextView detailPetSize = ViewBindings.findChildViewById(rootView, id);
            if (detailPetSize == null) {
                break missingId;
            }

            id = R.id.detail_price_container;
            LinearLayout detailPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailPriceContainer == null) {
                break missingId;
            }

            id = R.id.detail_price_value;
            OSSemiBTextView detailPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (detailPriceValue == null) {
                break missingId;
            }

            id = R.id.detail_ride_iv;
            ImageView detailRideIv = ViewBindings.findChildViewById(rootView, id);
            if (detailRideIv == null) {
                break missingId;
            }

            id = R.id.detail_scroll_view;
            ScrollView detailScrollView = ViewBindings.findChildViewById(rootView, id);
            if (detailScrollView == null) {
                break missingId;
            }

            // Worked case: if the layout lacks detail_tip but holds every id before it, all
            // lookups up to detail_scroll_view succeed, id becomes R.id.detail_tip,
            // findChildViewById returns null, and the break skips to the error code, whose message
            // ends with that id's resource name.
            id = R.id.detail_tip;
            LinearLayout detailTip = ViewBindings.findChildViewById(rootView, id);
            if (detailTip == null) {
                break missingId;
            }

            id = R.id.detail_tmg_cost_container;
            LinearLayout detailTmgCostContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailTmgCostContainer == null) {
                break missingId;
            }

            id = R.id.detail_tmg_cost_value;
            OSSemiBTextView detailTmgCostValue = ViewBindings.findChildViewById(rootView, id);
            if (detailTmgCostValue == null) {
                break missingId;
            }

            id = R.id.detail_txt_commessa;
            OSSemiBTextView detailTxtCommessa = ViewBindings.findChildViewById(rootView, id);
            if (detailTxtCommessa == null) {
                break missingId;
            }

            id = R.id.detail_txt_departure;
            OSSemiBTextView detailTxtDeparture = ViewBindings.findChildViewById(rootView, id);
            if (detailTxtDeparture == null) {
                break missingId;
            }

            id = R.id.detail_txt_destination;
            OSSemiBTextView detailTxtDestination = ViewBindings.findChildViewById(rootView, id);
            if (detailTxtDestination == null) {
                break missingId;
            }

            id = R.id.detail_txt_extra;
            OSSemiBTextView detailTxtExtra = ViewBindings.findChildViewById(rootView, id);
            if (detailTxtExtra == null) {
                break missingId;
            }

            id = R.id.detail_txt_payment;
            OSSemiBTextView detailTxtPayment = ViewBindings.findChildViewById(rootView, id);
            if (detailTxtPayment == null) {
                break missingId;
            }

            id = R.id.detail_txt_when;
            OSSemiBTextView detailTxtWhen = ViewBindings.findChildViewById(rootView, id);
            if (detailTxtWhen == null) {
                break missingId;
            }

            id = R.id.detail_value_passenger;
            OSSemiBTextView detailValuePassenger = ViewBindings.findChildViewById(rootView, id);
            if (detailValuePassenger == null) {
                break missingId;
            }

            id = R.id.detail_vehicle_container;
            LinearLayout detailVehicleContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailVehicleContainer == null) {
                break missingId;
            }

            id = R.id.detail_when;
            RelativeLayout detailWhen = ViewBindings.findChildViewById(rootView, id);
            if (detailWhen == null) {
                break missingId;
            }

            id = R.id.driver_anomaly_container;
            RelativeLayout driverAnomalyContainer = ViewBindings.findChildViewById(rootView, id);
            if (driverAnomalyContainer == null) {
                break missingId;
            }

            id = R.id.invoice_button;
            // Second view wrapped with the darker border binding; it is looked up under its own id
            // and gets its own wrapper object.
            View invoiceButton = ViewBindings.findChildViewById(rootView, id);
            if (invoiceButton == null) {
                break missingId;
            }
            // Built with the same bind as callOperatorButton but from a different view, so the two
            // wrapper objects share no views.
            CustomButtonDarkerBorderBinding binding_invoiceButton = CustomButtonDarkerBorderBinding.bind(invoiceButton);

            id = R.id.leave_comment_cta;
            RelativeLayout leaveCommentCta = ViewBindings.findChildViewById(rootView, id);
            if (leaveCommentCta == null) {
                break missingId;
            }

            id = R.id.leave_comment_hint;
            AppCompatTextView leaveCommentHint = ViewBindings.findChildViewById(rootView, id);
            if (leaveCommentHint == null) {
                break missingId;
            }

            id = R.id.leave_feedback;
            View leaveFeedback = ViewBindings.findChildViewById(rootView, id);
            if (leaveFeedback == null) {
                break missingId;
            }
            // Third use of that binding type; like the others it is created only after the null
            // check on leave_feedback has passed.
            CustomButtonDarkerBorderBinding binding_leaveFeedback = CustomButtonDarkerBorderBinding.bind(leaveFeedback);

            id = R.id.message_anti_complaint;
            RelativeLayout messageAntiComplaint = ViewBindings.findChildViewById(rootView, id);
            if (messageAntiComplaint == null) {
                break missingId;
            }

            id = R.id.message_pt_1;
            OSRTextView messagePt1 = ViewBindings.findChildViewById(rootView, id);
            if (messagePt1 == null) {
                break missingId;
            }

            id = R.id.message_pt_2;
            OSRTextView messagePt2 = ViewBindings.findChildViewById(rootView, id);
            if (messagePt2 == null) {
                break missingId;
            }

            id = R.id.multitappa_badge;
            TextView multitappaBadge = ViewBindings.findChildViewById(rootView, id);
            if (multitappaBadge == null) {
                break missingId;
            }

            id = R.id.ncc_row;
            // The row is fetched as a plain View and passed whole to NccRowBinding.bind, which
            // works inside that view rather than from the panel root.
            View nccRow = ViewBindings.findChildViewById(rootView, id);
            if (nccRow == null) {
                break missingId;
            }
            // The wrapper, not the raw view, is what reaches the constructor; the local nccRow
            // view is not stored directly.
            NccRowBinding binding_nccRow = NccRowBinding.bind(nccRow);

            id = R.id.panel_detail;
            LinearLayout panelDetail = ViewBindings.findChildViewById(rootView, id);
            if (panelDetail == null) {
                break missingId;
            }

            id = R.id.panel_detail_info_price_osrtv;
            OSRTextView panelDetailInfoPriceOsrtv = ViewBindings.findChildViewById(rootView, id);
            if (panelDetailInfoPriceOsrtv == null) {
                break missingId;
            }

            id = R.id.panel_detail_info_tmg_cost_osrtv;
            OSRTextView panelDetailInfoTmgCostOsrtv = ViewBindings.findChildViewById(rootView, id);
            if (panelDetailInfoTmgCostOsrtv == null) {
                break missingId;
            }

            id = R.id.pay_debt_button;
            View payDebtButton = ViewBindings.findChildViewById(rootView, id);
            if (payDebtButton == null) {
                break missingId;
            }
            // Small button wrapper; repeat_ride_button below uses the same type on a separate
            // view.
            CustomButtonSmallBinding binding_payDebtButton = CustomButtonSmallBinding.bind(payDebtButton);

            id = R.id.problem_button;
            View problemButton = ViewBindings.findChildViewById(rootView, id);
            if (problemButton == null) {
                break missingId;
            }
            // problem_button alone uses the light no-border binding type, so a change to that
            // layout's ids affects only this field.
            CustomButtonLightNoBorderBinding binding_problemButton = CustomButtonLightNoBorderBinding.bind(problemButton);

            id = R.id.receipt_button;
            View receiptButton = ViewBindings.findChildViewById(rootView, id);
            if (receiptButton == null) {
                break missingId;
            }
            // receipt_button is the fourth view wrapped with the darker border binding; the
            // wrapper is made right after its null check.
            CustomButtonDarkerBorderBinding binding_receiptButton = CustomButtonDarkerBorderBinding.bind(receiptButton);

            id = R.id.repeat_ride_button;
            View repeatRideButton = ViewBindings.findChildViewById(rootView, id);
            if (repeatRideButton == null) {
                break missingId;
            }
            // Same binding type as pay_debt_button; each call gets its own found view.
            CustomButtonSmallBinding binding_repeatRideButton = CustomButtonSmallBinding.bind(repeatRideButton);

            id = R.id.return_trip_button;
            View returnTripButton = ViewBindings.findChildViewById(rootView, id);
            if (returnTripButton == null) {
                break missingId;
            }
            // Inverted small binding, used here only for return_trip_button.
            CustomButtonInvertedSmallBinding binding_returnTripButton = CustomButtonInvertedSmallBinding.bind(returnTripButton);

            id = R.id.selected_commessa;
            AppCompatTextView selectedCommessa = ViewBindings.findChildViewById(rootView, id);
            if (selectedCommessa == null) {
                break missingId;
            }

            id = R.id.simple_id_container;
            LinearLayout simpleIdContainer = ViewBindings.findChildViewById(rootView, id);
            if (simpleIdContainer == null) {
                break missingId;
            }

            id = R.id.simple_id_text;
            OSSemiBTextView simpleIdText = ViewBindings.findChildViewById(rootView, id);
            if (simpleIdText == null) {
                break missingId;
            }

            id = R.id.taxi_license;
            OSBTextView taxiLicense = ViewBindings.findChildViewById(rootView, id);
            if (taxiLicense == null) {
                break missingId;
            }

            id = R.id.taxi_license_type;
            OSRTextView taxiLicenseType = ViewBindings.findChildViewById(rootView, id);
            if (taxiLicenseType == null) {
                break missingId;
            }

            // R.id.tip differs from R.id.detail_tip looked up earlier; this one backs the tip
            // field, detail_tip backs detailTip.
            id = R.id.tip;
            OSSemiBTextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            // Final lookup: if control gets past this check, every id in the list was found.
            id = R.id.toolbar2;
            View toolbar2 = ViewBindings.findChildViewById(rootView, id);
            if (toolbar2 == null) {
                break missingId;
            }
            // Wrapped the same way as the other nested views; this is the last step before the
            // constructor call.
            ToolbarDisableBinding binding_toolbar2 = ToolbarDisableBinding.bind(toolbar2);

            // Reached only after every lookup passed. The argument order must follow the
            // constructor's parameter list exactly, and wrapped views are passed as their binding
            // objects, not as the raw views found above.
            return new PanelDetailInfoBinding((FrameLayout) rootView, arrow, buttons,
                    binding_callOperatorButton, commentLeftFeedback, complaintLabel, detailBaggageNumber,
                    detailCommessa, detailDelivey, detailDeparture, detailDestination,
                    detailDisabledFeature, detailExtra, detailExtraBaggage, detailExtraBlind,
                    detailExtraContainer, detailExtraDisabled, detailExtraPet, detailExtras,
                    detailFavDeparture, detailFavDestination, detailIconCommessa, detailIconDeparture,
                    detailIconDestination, detailIconInfo, detailIconPayment, detailIconWhen,
                    detailPassenger, detailPayment, detailPetSize, detailPriceContainer,
                    detailPriceValue, detailRideIv, detailScrollView, detailTip, detailTmgCostContainer,
                    detailTmgCostValue, detailTxtCommessa, detailTxtDeparture, detailTxtDestination,
                    detailTxtExtra, detailTxtPayment, detailTxtWhen, detailValuePassenger,
                    detailVehicleContainer, detailWhen, driverAnomalyContainer, binding_invoiceButton,
                    leaveCommentCta, leaveCommentHint, binding_leaveFeedback, messageAntiComplaint,
                    messagePt1, messagePt2, multitappaBadge, binding_nccRow, panelDetail,
                    panelDetailInfoPriceOsrtv, panelDetailInfoTmgCostOsrtv, binding_payDebtButton,
                    binding_problemButton, binding_receiptButton, binding_repeatRideButton,
                    binding_returnTripButton, selectedCommessa, simpleIdContainer, simpleIdText,
                    taxiLicense, taxiLicenseType, tip, binding_toolbar2);
        }
        // Reached only through a break, so id holds the failing id; getResourceName turns the
        // number into the full resource name, so the message names the view, not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required view as a NullPointerException with the resource
        // name appended, never as a null return, so callers can rely on bind returning a complete
        // object or not returning at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
