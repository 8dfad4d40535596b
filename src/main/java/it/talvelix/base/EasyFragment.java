/*
 * Base fragment that connects to its host activity's listener interfaces, supplies default start,
 * success and error callbacks for network calls, and offers helpers for the toolbar, the refresh
 * spinner, the keyboard, icons and buttons. onAttach stores whichever listeners the host
 * implements and builds a text watcher. Subclasses attach that watcher to form fields and override
 * checkSaveBtn, so each edit rechecks the form. The three callback fields are handed out through
 * the NetworkListener getters. Pausing cancels all requests of the REST client, and destroying the
 * view hides the soft keyboard.
 */
package it.talvelix.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.talvelix.R;
import it.talvelix.activities_sharing.SharingActivity;
import it.talvelix.activities_sharing.SharingActivityListener;
import it.talvelix.activities_tracking.TrackingActivityListener;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.TalvelixRestClient;
import it.talvelix.connection.NetworkListener;
import it.talvelix.connection.handlers.OnErrorResponse;
import it.talvelix.connection.handlers.OnStartFunction;
import it.talvelix.connection.handlers.OnSuccessResponse;
import it.talvelix.utility.LogUtils;
import it.talvelix.utility.Utils;

/**
 * Subclasses must supply initNetworkHandler and manageMissingConnection, and may replace the
 * callback fields below.
 */
public abstract class EasyFragment extends Fragment implements NetworkListener {
    /**
     * Null until setLogTag is called, and only used when logging a failure in onAttach.
     */
    private String LOG_TAG;
    /**
     * Each listener stays null when the host does not implement the matching interface, so code
     * that calls them assumes a suitable host.
     */
    protected ActivityListener activityListener;
    protected SharingActivityListener sharingActivityListener;
    protected TrackingActivityListener trackingActivityListener;
    private TextWatcher textWatcher;
    protected SwipeRefreshLayout swipeRefreshLayout;

    // empty onStartFunction by default, should be overridden as needed
    protected OnStartFunction onStartFunction = handler -> {

    };

    // basic onSuccessResponse, should be overridden as needed
    protected OnSuccessResponse onSuccessResponse = (handler, statusCode, response) -> {
        // Stops the pull-to-refresh spinner after any successful response, so an override that
        // drops this line leaves the spinner running.
        hideRefreshing();
    };

    // basic onErrorResponse, should be overridden as needed
    protected OnErrorResponse onErrorResponse = new OnErrorResponse() {
        @Override
        public void onErrorResponse(BasicJsonHandler handler, int statusCode) {
            hideRefreshing();
            // A 401 status ends the session through Utils.sessionExpired. Any other status shows
            // the server message if the handler carries one, or a generic error otherwise. This
            // relies on activityListener having been set in onAttach.
            if (statusCode == 401) {
                Utils.sessionExpired(getActivity());
            } else {
                if (handler.isMsgSet())
                    activityListener.showAlert(handler.getMsg());
                else
                    activityListener.showUnknownError();
            }
        }
    };

    protected abstract void initNetworkHandler();
    protected abstract void manageMissingConnection(boolean isRefreshing, BasicJsonHandler handler);

    /**
     * Falls back to the application context when the fragment has no host context, for example
     * before attach or after detach. Helpers that call it, such as drawGreyCheckbox, then still
     * get a context.
     */
    public Context getContext() {
        Context parentContext = super.getContext();
        if (parentContext != null) {
            return parentContext;
        } else {
            return DraleLia.getInstance().getApplicationContext();
        }
    }

    /**
     * Listener fields are filled only for the interfaces the host implements. Any exception from a
     * cast is logged and attachment continues to the text watcher setup.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof ActivityListener) {
                activityListener = (ActivityListener) context;
            }
            if (context instanceof TrackingActivityListener) {
                trackingActivityListener = (TrackingActivityListener) context;
            }
            // The test is on the SharingActivity type, while the cast is to the listener
            // interface.
            if (context instanceof SharingActivity) {
                sharingActivityListener = (SharingActivityListener) context;
            }
        } catch (Exception e) {
            LogUtils.traceE(LOG_TAG, e.toString());
        }
        initTextWatcher();
    }

    /**
     * Performs the same listener lookup and watcher setup as the Context variant, for hosts
     * delivered through this callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            if (activity instanceof ActivityListener) {
                activityListener = (ActivityListener) activity;
            }
            if (activity instanceof TrackingActivityListener) {
                trackingActivityListener = (TrackingActivityListener) activity;
            }
            if (activity instanceof SharingActivity) {
                sharingActivityListener = (SharingActivityListener) activity;
            }
        } catch (Exception e) {
            LogUtils.traceE(LOG_TAG, e.toString());
        }
        initTextWatcher();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard while the activity is still reachable, before the view goes away.
        closeKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        // All pending requests of the shared client are cancelled whenever this fragment pauses.
        // Work that needs a result after resuming must issue its request again.
        TalvelixRestClient.cancelAllRequests();
    }

    /**
     * Call before attach so that onAttach failures are logged under this tag.
     */
    protected void setLogTag(String tag) {
        LOG_TAG = tag;
    }

    /**
     * Configure toolbar and, in case of showHome set true, add a back button to the activity
     * Warning: this function sets toolbar as supportActionBar in your activity (AppCompat activity)
     *
     * @param toolbar  => activity's toolbar
     * @param tvResId  => TextView res id
     * @param titleRes => title res id, to show in title placeholder (TextView)
     */
    protected void configureToolbar(Toolbar toolbar, int tvResId, int titleRes, boolean showHome) {
        // A null toolbar makes this a no-op. The TextView with tvResId must exist inside the
        // toolbar, or setText fails. The built-in title is hidden because the custom TextView
        // shows it.
        if (toolbar != null) {
            TextView tlbTitle = toolbar.findViewById(tvResId);
            tlbTitle.setText(titleRes);

            // The support action bar only exists for an AppCompatActivity host. For other hosts
            // only the title text is set.
            if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

                if (actionBar != null) {
                    actionBar.setDisplayShowTitleEnabled(false); // hide title
                    // showHome controls both the home icon and the up arrow together.
                    actionBar.setDisplayShowHomeEnabled(showHome); // show home
                    actionBar.setDisplayHomeAsUpEnabled(showHome); // add up button
                }
            }
        }
    }

    /**
     * Warning: look the toolbar by id R.id.toolbar_title in your XML
     *
     * @param toolbar
     * @param titleRes
     * @param hasBack
     */
    protected void configureToolbar(Toolbar toolbar, int titleRes, boolean hasBack) {
        // For example, configureToolbar(tb, R.string.x, false) looks up R.id.toolbar_title and
        // shows no up button.
        configureToolbar(toolbar, R.id.toolbar_title, titleRes, hasBack);
    }

    /**
     * Warning: look the toolbar by id R.id.toolbar_title in your XML
     *
     * @param toolbar
     * @param titleRes
     */
    protected void configureToolbar(Toolbar toolbar, int titleRes) {
        // Defaults to showing the back arrow. configureToolbar(tb, R.string.x) becomes
        // configureToolbar(tb, R.id.toolbar_title, R.string.x, true).
        configureToolbar(toolbar, titleRes, true);
    }

    protected void showRefreshing() {
        // Changes state only when it differs, and does nothing when the subclass set no
        // swipeRefreshLayout.
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    protected void hideRefreshing() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public OnStartFunction getOnStartFunction() {
        return onStartFunction;
    }

    @Override
    public OnSuccessResponse getOnSuccessResponse() {
        return onSuccessResponse;
    }

    @Override
    public OnErrorResponse getOnErrorResponse() {
        return onErrorResponse;
    }

    /**
     * When the activity was started for a result, the result is set on the activity and it
     * finishes. Otherwise the fragment is removed through activityListener, and the result goes
     * straight to the target fragment's onActivityResult with the request code stored at
     * setTargetFragment.
     */
    public void manageResult(Fragment fragment, int resultCode, Intent data) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity.getCallingActivity() != null) {
            activity.setResult(resultCode, data);
            activity.finish();
        } else {
            activityListener.removeCurrentFragment(fragment);
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, data);
            }
        }
    }

    protected void closeKeyboard() {
        FragmentActivity fgActivity = getActivity();
        // A focused view is needed to obtain the window token. Without one there is no keyboard to
        // hide and nothing is done.
        if (fgActivity != null && fgActivity.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) fgActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(fgActivity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    protected void drawGreyChevron(ImageView img) {
        img.setImageResource(R.drawable.ic_chevron_right_white_24dp);
        // Tints the vector chevron with the black_26 colour through Utils.setColor.
        Utils.setColor(img, Utils.getColor(getActivity(), R.color.black_26));
    }

    /// VECTOR ICON COLORING

    protected void drawGreenCheckbox(ImageView img) {
        img.setImageResource(R.drawable.ic_check_circle_white_24dp);
        Utils.setColor(img, Utils.getColor(getActivity(), R.color.colorAccentEasy));
    }

    protected void drawGreyCheckbox(ImageView img) {
        img.setImageResource(R.drawable.ic_check_circle_white_24dp);
        // Resolves the colour through getContext, which falls back to the application context,
        // while the sibling helpers use getActivity.
        Utils.setColor(img, Utils.getColor(getContext(), R.color.black_26));
    }

    protected void disableButton(Button btn) {
        btn.setBackgroundColor(Utils.getColor(getActivity(), R.color.light_hint));
        btn.setTextColor(Utils.getColor(getActivity(), R.color.white));
        // Greys the button and blocks clicks. enableButton reverses all three changes.
        btn.setEnabled(false);
    }

    protected void enableButton(Button btn) {
        btn.setBackgroundColor(Utils.getColor(getActivity(), R.color.buttonPrimary));
        btn.setTextColor(Utils.getColor(getActivity(), R.color.buttonPrimaryText));
        btn.setEnabled(true);
    }

    /**
     * Only afterTextChanged does work, so each finished edit on a field using this watcher calls
     * checkSaveBtn.
     */
    private void initTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSaveBtn();
            }
        };
    }

    /**
     * Check fields of your form and enable/disable save button.
     * This function should be overridden in the class that holds the form.
     */
    protected void checkSaveBtn() {

    }

    /**
     * Returns null until the fragment has been attached, because the watcher is built in onAttach.
     */
    protected TextWatcher getTextWatcher() {
        return textWatcher;
    }

    /**
     * Show an alert message
     *
     * @param message => the message to show
     */
    protected void showErrorMessage(int message) {
        // When the host has no ActivityListener, the message is silently dropped.
        if (activityListener != null) {
            activityListener.showAlert(message);
        }
    }
}
