/*
 * Shows a closable invite-a-friend banner with the user's referral code and shares the referral
 * message. init binds the views, gets CreditViewModel through Koin from the hosting context, and
 * observes the referral and the stored closed flag. Referral results update the code label and the
 * message, and the flag hides or shows the container. Closing stores the flag before hiding, and
 * sharing reports the invite before opening a chooser.
 */
package it.talvelix.components;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import it.talvelix.R;
import it.talvelix.services.SetFriendInvitedService;
import it.talvelix.ui.ext.ActivityExtKt;
import it.talvelix.ui.viewmodel.CreditViewModel;
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public class WTInviteFriendView extends LinearLayout {

    private TextView buttonClose;
    private TextView buttonShare;
    private TextView label;
    private ConstraintLayout container;

    private final Boolean mIsVisible = true;
    private ShareActionProvider shareActionProvider;
    private String mCode = "";
    private String mMessage = "";
    private CreditViewModel creditViewModel = null;
    private Context mContext;

    public WTInviteFriendView(Context context) {
        super(context);
        init(context);
    }

    public WTInviteFriendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WTInviteFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The context is cast to ViewModelStoreOwner and LifecycleOwner, so it must be both, or a
     * ClassCastException is thrown. The observers registered here live as long as that owner.
     */
    private void init(Context context) {

        mContext = context;
        inflate(getContext(), R.layout.view_invite_friend, this);
        container = (ConstraintLayout) findViewById(R.id.invite_friend_container_cl);
        creditViewModel = ViewModelStoreOwnerExtKt.getViewModel((androidx.lifecycle.ViewModelStoreOwner) context, JvmClassMappingKt.getKotlinClass(CreditViewModel.class), null, null);
        buttonClose = (TextView) findViewById(R.id.button_close_tv);
        buttonClose.setOnClickListener((value) -> {
            creditViewModel.setInLocalStorageBannerClicked(true);
            setContainerVisibility(false);
        });
        buttonShare = (TextView) findViewById(R.id.button_share_tv);
        buttonShare.setOnClickListener((value) -> share());
        label = (TextView) findViewById(R.id.label_tv);

        // Renders the label with the empty code, so until a referral arrives the message shows no
        // code.
        updateUI();

        // The user's referral, which the home loads for a logged-in user, fills the code and the
        // shared message; a stored close keeps the banner closed.
        creditViewModel.getReferral().successUpdates().observe((LifecycleOwner) context, referral -> {
            setCode(referral.getCode());
            setMessage(ActivityExtKt.getMessageTranslate(referral.getMessage()));
        });
        creditViewModel.getBannerClicked().successUpdates().observe((LifecycleOwner) context, clicked -> setContainerVisibility(!clicked));
        // Called only after both observers are registered, so the stored flag it loads can reach
        // the visibility observer.
        creditViewModel.getFromLocalStorageBannerClicked();
    }

    public void setCode(String code) {
        mCode = code;
        updateUI();
    }

    public void setMessage(String message) {

        mMessage = message;
        updateUI();
    }

    public void setContainerVisibility(Boolean visibility) {
        if (visibility) container.setVisibility(View.VISIBLE);
        else container.setVisibility(View.GONE);
    }

    /**
     * Only the code feeds the label; setMessage also calls this, but the message itself is used
     * only when sharing.
     */
    private void updateUI() {

        label.setText(getContext().getString(R.string.invite_friend_banner_message, mCode));
    }

    /**
     * Analytics and the invited-friend service run before the chooser opens, so they happen even
     * if the user cancels. The shared text is mMessage, which is empty until a referral arrives.
     */
    private void share() {

        FirebaseAnalyticsUtils.sendFriendInvitedOnce();
        SetFriendInvitedService.callFriendInvited(getContext());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.share_object));
        shareIntent.putExtra(Intent.EXTRA_TEXT, mMessage);
        getContext().startActivity(Intent.createChooser(shareIntent, getContext().getString(R.string.invite_friend_share_code)));
    }

}
