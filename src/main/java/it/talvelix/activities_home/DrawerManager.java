/*
 * Drives the navigation drawer of a home activity. It fills the header and rebuilds the menu for a
 * logged-out or logged-in user, and it shows badges for activities, business profile and
 * Maas4Italy. A tap on a menu item only stores the item id in actionId and closes the drawer.
 * onDrawerClosed then reads actionId and opens the matching screen, link, dialog or login flow.
 * setNavigationView must run before setUserInfo, showItems, hideItems or configureActivities,
 * because they all use _navigationViewTop. setViewModel must run before configureActivities reads
 * the activities count. Login results come back through LoginHandler and go to the activity as an
 * IDrawerUser.
 */
package it.talvelix.activities_home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import it.talvelix.PromoAgreementActivity;
import it.talvelix.R;
import it.talvelix.activities_home.home.HomeViewModel;
import it.talvelix.ui.view.profile.ProfileActivity;
import it.talvelix.base.DraleLia;
import it.talvelix.data.model.MenuLoyalty;
import it.talvelix.feature.activities.ui.list.ActivitiesActivity;
import it.talvelix.models.EADebts;
import it.talvelix.models.EAPayments;
import it.talvelix.models.EAUser;
import it.talvelix.models.constants.PreferencesCodes;
import it.talvelix.ui.Navigator;
import it.talvelix.ui.view.EarnsCreditsActivity;
import it.talvelix.utility.GlideApp;
import it.talvelix.utility.Utils;
import it.talvelix.utility.utility_firebase.FirebaseAuthUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Listens both for menu taps and for the drawer's own open, close, slide and state events, so a
 * choice can be handled once the drawer has closed.
 */
class DrawerManager implements NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {

    private final DrawerLayout drawer;
    /**
     * Stays null when the activity does not implement IDrawerUser, and loginHandler then stays
     * null too.
     */
    private IDrawerUser _delegate;

    private NavigationView _navigationViewTop;

    private final AppCompatActivity _activity;
    private final Context _context;

    /**
     * Id of the menu item chosen while the drawer was open. onDrawerOpened sets it to 0 and
     * onDrawerClosed reads it to decide where to go.
     */
    private int actionId;

    private View userinfoContainer;
    private TextView drawerName;
    private TextView phone;
    private TextView signInInfo;
    private CircleImageView drawerProfileImg;

    private LoginHandler loginHandler;

    CustomListener customListener = null;
    private float lastSlideOffset = 0.f;
    /**
     * Read by configureActivities for the activities count when there are no debts.
     */
    HomeViewModel homeViewModel;

    public void setViewModel(HomeViewModel viewModel) {
        this.homeViewModel = viewModel;
    }

    /**
     * Registers this object as drawer listener only when a layout is given. The activity serves
     * both as the host for navigation and as the Context for intents.
     */
    DrawerManager(final AppCompatActivity activity, DrawerLayout drawerLayout) {
        this.drawer = drawerLayout;

        if (drawerLayout != null) drawerLayout.addDrawerListener(this);

        _activity = activity;
        if (activity instanceof IDrawerUser) {
            _delegate = (IDrawerUser) activity;
            loginHandler = new LoginHandler(_delegate);
        }
        _context = activity;
    }

    /**
     * The toggle only syncs its state with the toolbar. Its drawer indicator is turned off, and it
     * is neither stored nor added as a drawer listener here.
     */
    void initActionBarDrawerToggle(Toolbar toolbar) {
        if (getDrawer() == null) return;
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(_activity, getDrawer(), toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);

        actionBarDrawerToggle.syncState();
    }

    /**
     * Looks up the menu view and the header views inside the given layout and wires the header
     * click. It ends by showing the logged-out layout, so the menu always starts as the logged-out
     * menu.
     */
    void setNavigationView(Context context, NavigationView layout) {
        if (layout == null) return;

        _navigationViewTop = layout.findViewById(R.id.navigation_drawer);
        _navigationViewTop.setNavigationItemSelectedListener(this);

        View headerLayout = layout.findViewById(R.id.nav_header);

        userinfoContainer = headerLayout.findViewById(R.id.userinfo_container);
        // A tap on the header opens the profile for a valid user. Otherwise it flags the home
        // activity for login and starts login in the same mode as nav_signin. Either way the
        // drawer is then closed.
        userinfoContainer.setOnClickListener(view -> {

            if (EAUser.getInstance().isValid()) { // ha l'account
                Navigator.goToProfile(_activity);
            } else {
                setActivityLoginVar();
                FirebaseAuthUtils.getInstance(_activity, loginHandler).attemptLogin(_context, null, true);
                _activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);
            }

            _activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);

            closeDrawer();
        });

        drawerProfileImg = headerLayout.findViewById(R.id.profile_image);
        drawerName = headerLayout.findViewById(R.id.name);
        phone = headerLayout.findViewById(R.id.phone);
        signInInfo = headerLayout.findViewById(R.id.info_login);


        layoutWithoutUser(context); //Mostro il menu senza utente

    }

    /**
     * Applies the app font to each top-level item of the menu. It must run again after every clear
     * and inflate, because those calls replace the items.
     */
    private void setFontToMenuItems(Context context, NavigationView navigationView) {
        if (navigationView == null) return;

        final Menu m = navigationView.getMenu();
        if (m.size() > 0) {
            MenuItem mi;
            for (int i = 0, count = m.size(); i < count; i++) {
                mi = m.getItem(i);
                Utils.applyFontToMenuItem(context, mi);
            }
        }
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Only stores the id here. The real navigation waits for onDrawerClosed, so a new screen
        // starts after the drawer has finished closing. Returning true marks the item as selected.
        actionId = item.getItemId();

        if (drawer != null) drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    void openDrawer() {
        if (drawer != null) {
            // Asks the drawer to open only when it is not open already.
            if (!drawer.isDrawerOpen(GravityCompat.START)) drawer.openDrawer(GravityCompat.START);
        }
    }

    void forceOpenDrawer() {   // aperto a prescindere
        // Calls openDrawer with no check of the current state.
        if (drawer != null) drawer.openDrawer(GravityCompat.START);
    }

    void closeDrawer() {
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    public boolean isOpen() {
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    public void lockUnlockDrawer(boolean lock) {
        if (drawer != null) {
            // LOCKED_CLOSED keeps the drawer shut and blocks swipe gestures. UNLOCKED gives the
            // user control back.
            drawer.setDrawerLockMode(lock ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Always resets to the logged-out layout first, so a null or invalid user leaves the
     * logged-out menu and header. Only a valid user gets the user menu, the avatar, the name and
     * the phone.
     */
    void setUserInfo(Context context, EAUser user) {

        layoutWithoutUser(context);

        if (user == null) return;

        if (user.isValid()) {

            layoutWithUser(context);

            if (context != null && context instanceof AppCompatActivity) {
                AppCompatActivity compatContext = (AppCompatActivity) context;
                // Glide cannot start a request for an activity that is finishing or destroyed. The
                // avatar load is skipped then, but the name and phone are still set.
                if (!compatContext.isFinishing() && !compatContext.isDestroyed()) {
                    // Clearing first cancels any earlier request still aimed at this image view
                    // before the new one starts.
                    GlideApp.with(context).clear(getDrawerProfileImg());
                    GlideApp.with(context).load(user.getProfileUrl())
                            .dontTransform()
                            .dontAnimate()
                            .placeholder(R.drawable.ic_android_menu)
                            .into(getDrawerProfileImg());
                }
            }


            getDrawerName().setText(user.getCompleteName());
            // showUserInfo has just made the phone visible. Here it is hidden again and shown only
            // when the user has a mobile number.
            getDrawerPhone().setVisibility(View.GONE);
            if (user.hasMobile()) {
                getDrawerPhone().setText(user.getMobileNumber());
                getDrawerPhone().setVisibility(View.VISIBLE);
            }
        }
    }

    private void layoutWithUser(Context context) {

        showUserInfo();

        showItems(context);
    }

    private void layoutWithoutUser(Context context) {

        hideUserInfo(context);

        hideItems(context);
    }

    /**
     * The container stays VISIBLE so the header can still be tapped to log in. Only the name and
     * phone are hidden, and the sign-in prompt is shown instead.
     */
    private void hideUserInfo(Context context) {
        if (userinfoContainer != null) userinfoContainer.setVisibility(View.VISIBLE);

        if (getDrawerName() != null) getDrawerName().setVisibility(View.GONE);
        if (getDrawerPhone() != null) getDrawerPhone().setVisibility(View.GONE);

        if (getDrawerSignInInfo() != null)
            getDrawerSignInInfo().setVisibility(View.VISIBLE);

        if (context instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) context;
            // The avatar goes back to the placeholder only while the activity is alive. In the
            // other case it keeps whatever image it had.
            if (!compatActivity.isFinishing() && !compatActivity.isDestroyed()) {
                getDrawerProfileImg().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_android_menu));
            }
        }
    }

    private void showUserInfo() {
        if (userinfoContainer != null) userinfoContainer.setVisibility(View.VISIBLE);

        if (getDrawerName() != null) getDrawerName().setVisibility(View.VISIBLE);
        if (getDrawerPhone() != null) getDrawerPhone().setVisibility(View.VISIBLE);

        if (getDrawerSignInInfo() != null) getDrawerSignInInfo().setVisibility(View.GONE);
    }

    /**
     * Replaces the whole menu with the logged-out version. The Dralelia privacy entry shows only
     * when its URL is not empty.
     */
    private void hideItems(Context context) { //Quando non c'è l'utente
        _navigationViewTop.getMenu().clear();
        _navigationViewTop.inflateMenu(R.menu.home_no_user_nav_drawer_top);

        setFontToMenuItems(context, _navigationViewTop);

        _navigationViewTop.getMenu().findItem(R.id.nav_privacy_dralelia).setVisible(!Utils.getDraleliaPrivacyUrl().isEmpty());
    }

    /**
     * Replaces the menu with the logged-in version, then adds one entry per loyalty card and sets
     * the visibility and badges that depend on the user.
     */
    private void showItems(Context context) {
        _navigationViewTop.getMenu().clear();
        _navigationViewTop.inflateMenu(R.menu.home_user_nav_drawer_top);
        final MenuItem nav_privacy = _navigationViewTop.getMenu().findItem(R.id.nav_privacy_dralelia);
        nav_privacy.setVisible(!Utils.getDraleliaPrivacyUrl().isEmpty());

        // The earn-credits entry is shown only when the user has a non-empty referral code.
        _navigationViewTop.getMenu().findItem(R.id.nav_get_credit).setVisible(!EAUser.getInstance().getReferral_code().isEmpty());

        // Inserisco le voci delle carte fedeltà
        ArrayList<MenuLoyalty> menuLoyalties = PreferencesCodes.getMenuLoyalties();
        final int iconSize = Utils.dp2px(context, 24);

        for (int i = 0; i < menuLoyalties.size(); i++) {
            final MenuLoyalty item = menuLoyalties.get(i);

            // Loyalty entries get item ids i+1, that is 1..n, and onDrawerClosed maps them back
            // with actionId - 1. For example, the card at index 2 gets id 3, and choosing it gives
            // index 3 - 1 = 2. All of them share order 5 inside the menu_middle group.
            final MenuItem menuItem = _navigationViewTop.getMenu().add(R.id.menu_middle, i + 1, 5, item.getTitle());

            if (item.getActive()) {
                // Only active cards get the extra action view layout.
                menuItem.setActionView(R.layout.menu_action_carte_fedelta);
            }

            // When the activity is going away, the entry is kept but its icon is not loaded.
            if (context instanceof AppCompatActivity && (((AppCompatActivity) context).isFinishing() || ((AppCompatActivity) context).isDestroyed())) continue;
            // The icon is fetched at 24dp square, as computed in iconSize above. It is set on the
            // item only when loading succeeds; on failure the item keeps no icon.
            Glide.with(context).asDrawable().load(item.getIconUrl()).into(new CustomTarget<Drawable>(iconSize, iconSize) {
                @Override
                public void onResourceReady(@NonNull Drawable bm, @Nullable Transition<? super Drawable> transition) {
                    menuItem.setIcon(bm);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                }
            });

        }

        // The business profile entry is visible only when the biz payment method is available.
        // With a payment profile, the alert shows when no business method is linked, and the title
        // depends on the disable-edit flag.
        MenuItem item = _navigationViewTop.getMenu().findItem(R.id.nav_business_profile);
        boolean bizActive = EAPayments.getAvailableMethods().getBiz();
        item.setVisible(bizActive);
        if (bizActive && EAUser.getInstance().hasPaymentProfile()) {
            ImageView alertBusiness = (ImageView) MenuItemCompat.getActionView(item).findViewById(R.id.alert_iv);
            if (EAUser.getInstance().countBusinessLinkedMethod() == 0) {
                alertBusiness.setVisibility(View.VISIBLE);
            }
            item.setTitle(EAUser.getInstance().getPaymentProfile().getIsDisableEdit() ? R.string.nav_edit_biz : R.string.nav_edit_business);
        }

        _navigationViewTop.getMenu().findItem(R.id.nav_voucher).setVisible(true);

        // The badge helpers run after the loyalty items are added and before the font pass, which
        // then covers every item, including the badged ones.
        configureActivities();
        configureMaas4Italy();

        setFontToMenuItems(context, _navigationViewTop);
    }

    /**
     * Marks the home activity as waiting for login before a login flow starts. Other activities
     * are left unchanged.
     */
    private void setActivityLoginVar() {
        if (_activity != null && _activity instanceof SupportHomeActivity) {
            ((SupportHomeActivity) _activity).setToLogIn(true);
        }
    }

    private DrawerLayout getDrawer() {
        return drawer;
    }

    private TextView getDrawerName() {
        return drawerName;
    }

    private TextView getDrawerPhone() {
        return phone;
    }

    private TextView getDrawerSignInInfo() {
        return signInInfo;
    }

    private CircleImageView getDrawerProfileImg() {
        return drawerProfileImg;
    }

    /**
     * Static, and holds the delegate only weakly, so a message still waiting in the queue does not
     * keep the activity alive. The no-argument Handler constructor binds it to the looper of the
     * thread that builds DrawerManager.
     */
    private static class LoginHandler extends Handler {

        WeakReference<IDrawerUser> weakReference;

        LoginHandler(IDrawerUser delegate) {
            weakReference = new WeakReference<>(delegate);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A delegate that has already been collected makes the message a no-op.
            IDrawerUser delegate = this.weakReference.get();
            if (delegate != null) {
                // What 1 forces a new user fetch with no delay, and what 2 shows a generic error.
                // Any other code is ignored.
                switch (msg.what) {
                    case 1:
                        delegate.callGetUser(true, 0);
                        break;
                    case 2:
                        delegate.showUnknownError();
                        break;

                }
            }
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        lastSlideOffset = slideOffset;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Clears the earlier choice so that closing without a tap does nothing. The value 0
        // reaches the default branch, where index -1 fails the range check.
        actionId = 0;
        if (customListener != null) customListener.onDrawerOpened();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // The outside listener hears about the close before any navigation starts.
        if (customListener != null) customListener.onDrawerClosed();
        // One Intent is shared by the cases that only need setClass and startActivity. The other
        // cases ignore it.
        Intent intent = new Intent();

        switch (actionId) {

            case R.id.nav_activities:
                intent.setClass(_context, ActivitiesActivity.class);
                _context.startActivity(intent);
                _activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);
                break;


            case R.id.nav_my_places:
                ProfileActivity.openAddressManagerActivity(_activity, 34);

                _activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);
                break;
            case R.id.nav_get_credit:
                intent.setClass(_context, EarnsCreditsActivity.class);
                _context.startActivity(intent);
                _activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);
                break;
            case R.id.nav_payments:
                // Passes the id of the first payment profile, or an empty string when there is
                // none or the first entry is null.
                String paymentProfileId = "";
                if (DraleLia.getCurrentUser().hasPaymentProfile()) {
                    if (DraleLia.getCurrentUser().getPaymentProfiles().get(0) != null) {
                        paymentProfileId = DraleLia.getCurrentUser().getPaymentProfiles().get(0).getId();
                    }
                }
                Navigator.goToPaymentsList(_activity, true, false, false, false, false, false, paymentProfileId, 0, false);
                break;
            case R.id.nav_promotions:
                intent.setClass(_context, PromoAgreementActivity.class);
                _context.startActivity(intent);
                _activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);
                break;
            case R.id.nav_signin:
                setActivityLoginVar();
                // The third argument is true for sign-in and false for sign-up, which is the only
                // difference from the next case.
                FirebaseAuthUtils.getInstance(_activity, loginHandler).attemptLogin(_context, null, true);
                _activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);
                break;
            case R.id.nav_signup:
                setActivityLoginVar();
                FirebaseAuthUtils.getInstance(_activity, loginHandler).attemptLogin(_context, null, false);
                _activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);
                break;
            case R.id.nav_logout:
                _delegate.showDialogLogout();
                break;
            case R.id.nav_tos:
                // The terms and both privacy entries open their URL in an external viewer through
                // ACTION_VIEW.
                _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.getTAndCUrl())));
                break;
            case R.id.nav_privacy:
                _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.getPrivacyUrl())));
                break;
            case R.id.nav_privacy_dralelia:
                _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.getDraleliaPrivacyUrl())));
                break;
            case R.id.nav_help_contactus:
                _delegate.setDialogHelpAndShow();
                break;
            case R.id.nav_voucher:
                Navigator.goToVoucher(_activity);
                break;
            case R.id.nav_business_profile:
                Navigator.goToBusinessProfileWithPars(_activity, EAUser.getInstance().hasPaymentProfile() && EAUser.getInstance().getPaymentProfile().getIsDisableEdit());
                break;
            case R.id.nav_maas4italy:
                Navigator.goToMaas4ItalyBackMode(_context);
                break;
            // Any other id is taken as a loyalty card. Ids outside 1..n, including 0, do nothing.
            default: //Carta fedelta
                ArrayList<MenuLoyalty> menuLoyalties = PreferencesCodes.getMenuLoyalties();
                int index = actionId - 1;
                if (index >= 0 && index < menuLoyalties.size()) {
                    Navigator.goToCartaFedelta(_activity, menuLoyalties.get(index).getId());
                    _activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);
                }
                break;
        }

    }

    @Override
    public void onDrawerStateChanged(int newState) {
        if (customListener != null) customListener.onDrawerStateChanged(newState);
        // The activities badge is refreshed on every drawer state change, so it shows the latest
        // count and debts whenever the drawer moves.
        configureActivities();
    }

    public void setCustomListener(CustomListener listener) {
        this.customListener = listener;
    }

    interface IDrawerUser {
        void callGetUser(boolean force, int delay);

        void showDialogLogout();

        void setDialogHelpAndShow();

        void showUnknownError();
    }

    /**
     * Debts win over the count. If there is any debt, the alert shows and the number badge hides.
     * With no debt, a count above 0 shows the number: a count of 3 shows "3". A count of 0 hides
     * both.
     */
    private void configureActivities() {
        // Configuro Badge
        MenuItem menuItem = _navigationViewTop.getMenu().findItem(R.id.nav_activities);
        // Returns when the current menu has no activities entry, so no action view is looked up.
        if (menuItem == null) return;

        View actionView = MenuItemCompat.getActionView(menuItem);
        FrameLayout badge = actionView.findViewById(R.id.menu_badge);
        TextView tvBadge = actionView.findViewById(R.id.menu_badge_tv);
        View alert = actionView.findViewById(R.id.alert_iv);

        if (EADebts.getInstance().size() > 0) {
            badge.setVisibility(View.GONE);
            alert.setVisibility(View.VISIBLE);
        } else {
            // Needs homeViewModel to be set and its UI state to hold a value by the time this
            // runs.
            int badgeVal = homeViewModel.getUiState().getValue().getActivitiesCount();
            if (badgeVal > 0) {
                badge.setVisibility(View.VISIBLE);
                tvBadge.setText(Integer.toString(badgeVal));
                alert.setVisibility(View.GONE);
            } else {
                badge.setVisibility(View.GONE);
                alert.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The Maas4Italy entry follows the user's show flag. When it is shown, the check badge appears
     * only while the service is active for the user.
     */
    private void configureMaas4Italy() {
        // Configuro Badge
        MenuItem menuItem = _navigationViewTop.getMenu().findItem(R.id.nav_maas4italy);
        if (menuItem == null) return;

        boolean visible = EAUser.getInstance().getShowMaas();

        menuItem.setVisible(visible);
        if (visible) {
            FrameLayout badge = MenuItemCompat.getActionView(menuItem).findViewById(R.id.menu_check);
            badge.setBackgroundResource(R.drawable.maasdesign_ic_check_black_on_yellow_12dp);
            badge.setVisibility(EAUser.getInstance().isMaas4ItalyActive() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Lets outside code follow the drawer opening, closing and changing state. It is called before
     * this class does its own handling on close and on state change.
     */
    interface CustomListener {
        void onDrawerOpened();

        void onDrawerClosed();

        void onDrawerStateChanged(int newState);
    }
}
