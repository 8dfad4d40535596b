/*
 * Lists the available promos and lets a logged-in user enter an agreement code in a dialog. It
 * also reacts to promos that carry a trip planning. onCreate builds the layout and the dialog and
 * assigns the network callbacks; onStart creates the two request handlers once; every onResume
 * reloads the list; onStop cancels all requests. Both requests report through the shared
 * onStartFunction, onSuccessResponse and onErrorResponse lambdas, which tell them apart by handler
 * type. A trip planning, whether from a tapped promo or from an accepted code, is stored through
 * UserViewModel and then drives a confirmation dialog in manageTripPlanning.
 */
package it.talvelix;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import it.talvelix.adapters.PromosAdapter;
import it.talvelix.base.EasyAppCompatActivity;
import it.talvelix.base.DraleLia;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.TalvelixRestClient;
import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.AddPromoAgreementHandler;
import it.talvelix.connection.handlers.GetAvailablePromosHandler;
import it.talvelix.data.model.RemoteDialog;
import it.talvelix.data.model.TripPlanning;
import it.talvelix.models.EAPromo;
import it.talvelix.models.EAPromos;
import it.talvelix.models.enums.PromoActionTypeEnum;
import it.talvelix.ui.Navigator;
import it.talvelix.ui.ext.ActivityExtKt;
import it.talvelix.ui.viewmodel.UserViewModel;
import it.talvelix.utility.DialogUtils;
import it.talvelix.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

/**
 * The activity is its own item-click and click listener, so one onClick routes both the add button
 * and the dialog's save button by view id.
 */
public class PromoAgreementActivity extends EasyAppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	public static final String LOG_TAG = "it.talvelix.PromoAgreementActivity";

	private GetAvailablePromosHandler promosHandler;
	private AddPromoAgreementHandler addPromoHandler;
	private ListView listView;
	/**
	 * Shared with PromosAdapter; initPromos clears and refills this same list instance, so the
	 * adapter sees the new entries after notifyDataSetChanged.
	 */
	private List<Object> promos;
	private MaterialDialog dialogAddAgreement;
	private EditText agreementET;

	private Button addAgreementBtn, buttonSaveDialog;
	private View errorView, loader, fallbackContainer;
	private PromosAdapter adapter;
    /**
     * Stays null until onCreate resolves it, so the item-click handler and the network callbacks
     * depend on onCreate having run first.
     */
    private UserViewModel userViewModel = null;
    private TripPlanning mTripPlanning;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promo_agreement);
		setRootContent(R.id.root_content);
		// The callbacks are assigned here, before onResume issues the first request, so the
		// earliest response already has handlers to call.
		initNetworkHandler();
		Toolbar toolbar = findViewById(R.id.toolbar);
		configureToolbar(toolbar, R.id.toolbar_title, R.string.title_activity_promo_agreement, true);

		configureLayout();

		loader = findViewById(R.id.standard_loader);
		// The dialog is built once and reused. createDialogAgreement also assigns agreementET,
		// errorView and buttonSaveDialog, which setDialogAgreementAndShow and callAddPromo read
		// later.
		dialogAddAgreement = createDialogAgreement();

		fallbackContainer = findViewById(R.id.fallback_container);

        userViewModel = ViewModelStoreOwnerExtKt.getViewModel(this, JvmClassMappingKt.getKotlinClass(UserViewModel.class), null, null);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Clears the loader in case the trip-planning confirm path left it visible before the
		// screen was stopped.
		loader.setVisibility(View.GONE);
		// The handlers are created lazily and survive stop/start cycles; onResume, which follows
		// onStart, passes them to the requests.
		if (promosHandler == null)
			promosHandler = new GetAvailablePromosHandler(this, this);
		if (addPromoHandler == null)
			addPromoHandler = new AddPromoAgreementHandler(this, this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// set visibility
		addAgreementBtn.setVisibility(DraleLia.getCurrentUser().isLogged() ? View.VISIBLE : View.GONE);
		addAgreementBtn.setText(R.string.add_agreement_code);
		// The list is reloaded on every resume, including a return from another screen.
		callGetAvailablePromos();
	}

	@Override
	protected void onStop() {
		super.onStop();
		hideRefreshing();
		DialogUtils.closeDialog(progressDialog);
		// Any request still in flight is cancelled, so no callback touches this screen's views
		// after it is hidden.
		TalvelixRestClient.cancelAllRequests();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions past the end of the list are ignored, and only EAPromo entries are acted on.
		if (promos.size() > position) {
			Object o = promos.get(position);
			if (o instanceof EAPromo) {
				EAPromo promo = (EAPromo) o;

				if (promo.hasAction())
					PromoActionTypeEnum.goTo(this, promo.getAction(), promo.getId(), false, null);

                // A tapped promo with a trip planning stores it and starts the confirmation flow,
                // and this runs even when an action was opened just above. A tapped promo without
                // one clears any stored planning.
                if (promo.getTrip_planning() != null) {
                    userViewModel.setTripPlanningInLS(promo.getTrip_planning());
                    mTripPlanning = promo.getTrip_planning();
                    userViewModel.setTripPlanningInLS(mTripPlanning);
                    manageTripPlanning();
                } else userViewModel.clearTripPlanningFromLS();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.add_agreement_btn:
				setDialogAgreementAndShow();
				break;
			case R.id.save_agreement_code:
				callAddPromo();
				break;
		}
	}

	private void configureLayout() {
		swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setColorSchemeResources(R.color.primary);
			// The user must pull 200 before a refresh fires, and the refresh reruns the same
			// request that onResume makes.
			swipeRefreshLayout.setDistanceToTriggerSync(200);
			// After refresh action is triggered at top position of scrollView, a new call is performed to set/reset data
			swipeRefreshLayout.setOnRefreshListener(this::callGetAvailablePromos);
		}

		listView = findViewById(R.id.promo_list);
		listView.setOnItemClickListener(this);

		addAgreementBtn = findViewById(R.id.add_agreement_btn);
		addAgreementBtn.setOnClickListener(this);
	}

	private MaterialDialog createDialogAgreement() {
		MaterialDialog dialog = new MaterialDialog.Builder(this)
			.customView(R.layout.custom_dialog_add_agreement, false)
			.cancelable(true).autoDismiss(false).build();

		View view = dialog.getCustomView();
		// agreementET, errorView and buttonSaveDialog are assigned only when the custom view
		// exists.
		if (view != null) {
			agreementET = view.findViewById(R.id.agreement_code_et);
			agreementET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			agreementET.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Typing any character fades a visible error out over 500 ms; deleting back to
					// empty leaves the alpha unchanged.
					if (s.length() > 0)
						if (errorView != null && errorView.getAlpha() > 0)
							errorView.animate().alpha(0f).setDuration(500).start();
				}
			});

			errorView = view.findViewById(R.id.layout_error);
			buttonSaveDialog = view.findViewById(R.id.save_agreement_code);
			buttonSaveDialog.setOnClickListener(this);
		}

		return dialog;
	}

	private void setDialogAgreementAndShow() {
		// Each time the dialog opens, the error is hidden at once and the button text is reset,
		// while the typed code is kept.
		errorView.setAlpha(0f);
		buttonSaveDialog.setText(R.string.save);

		DialogUtils.showDialog(dialogAddAgreement);
		Window dialogWindow = dialogAddAgreement.getWindow();
		if (dialogWindow != null) {
			// Clearing these two flags lets the dialog window take focus and the input method,
			// which the keyboard request below needs.
			dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			// show keyboard after dialog open
			dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	private void initPromos() {
		fallbackContainer.setVisibility(View.GONE);
		if (promos == null) promos = new ArrayList<>();
		// The old entries are removed, so repeated loads do not append duplicates.
		promos.clear();

		// The singleton's promos are copied into a new list. An empty result shows the fallback
		// container instead of list rows.
		List<EAPromo> list = new ArrayList<>(EAPromos.getInstance().getPromos());
		if (!list.isEmpty()) {
			promos.addAll(list);

		} else
			fallbackContainer.setVisibility(View.VISIBLE);


		if (adapter == null) {
			adapter = new PromosAdapter(this, promos);
		}

		// The adapter is created once, then re-attached and notified on every call.
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	//
	// CONNECTIONS
	//========================================

	public void callGetAvailablePromos() {
		// A false result means no request was issued, and manageMissingConnection then shows the
		// no-internet warning.
		boolean requestDone = RestClientManager.getAvailablePromos(this, promosHandler);
		manageMissingConnection(requestDone, promosHandler);
	}

	public void callAddPromo() {
		boolean requestDone = false;
		String code = agreementET.getText().toString();
		// A code that Utils.isFieldValid rejects only fades the error in over 500 ms; no request
		// is sent and the dialog stays open.
		if (!Utils.isFieldValid(code)) {
			if (errorView != null && errorView.getAlpha() < 1f)
				errorView.animate().alpha(1f).setDuration(500).start();
			return;
		}

		// If building the request throws JSONException, requestDone stays false, so the failure is
		// handled like a missing connection: the dialog closes and the no-internet warning
		// appears.
		try {
			requestDone = RestClientManager.addPromoAgreementToUser(this, code, addPromoHandler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		manageMissingConnection(requestDone, addPromoHandler);
	}

	@Override
	protected void initNetworkHandler() {
		onStartFunction = requestHandler -> {
			// Only the list request shows the pull-to-refresh spinner; the add request starts
			// without it.
			if (requestHandler instanceof GetAvailablePromosHandler) showRefreshing();
		};

		onSuccessResponse = (requestHandler, responseCode, jsonResponse) -> {
			// Both successful responses rebuild the list from EAPromos before branching.
			initPromos();
			if (requestHandler instanceof GetAvailablePromosHandler) {
				hideRefreshing();
			} else if (requestHandler instanceof AddPromoAgreementHandler) {
				JSONObject jsonObject ;
				try {
					// getJSONObject throws if "info" is absent. The catch below then skips the
					// trip-planning step, but the dialog still closes and any remote dialog is
					// still shown.
					jsonObject = jsonResponse.getJSONObject("info");
					if (jsonObject.length() > 0) {
						// check deals trip_planning
						JSONArray agreement = jsonObject.optJSONArray("agreement");
						if (agreement != null && agreement.length() > 0) {
							// Each agreement entry either stores its trip planning and starts the
							// flow or clears the stored planning, so the last entry decides what
							// remains stored. For example, [A with trip_planning, B without] saves
							// A's planning, starts the flow, then clears it.
							for (int i = 0; i < agreement.length(); i++) {
								JSONObject object = agreement.optJSONObject(i);
								if (object.has("trip_planning")) {
									mTripPlanning = TripPlanning.fromJson(object.getJSONObject("trip_planning"));
									userViewModel.setTripPlanningInLS(mTripPlanning);
									manageTripPlanning();
								} else userViewModel.clearTripPlanningFromLS();

							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				DialogUtils.closeDialog(dialogAddAgreement);
				showPromoDialogIfPresent(requestHandler);
			}
		};

		onErrorResponse = (requestHandler, responseCode) -> {
			// For a failed add request the dialog is closed and any remote dialog is shown first;
			// every failure then shows the generic error and stops the spinner.
			if (requestHandler instanceof AddPromoAgreementHandler) {
				DialogUtils.closeDialog(dialogAddAgreement);
				showPromoDialogIfPresent(requestHandler);
			}
			showUnknownError();
			hideRefreshing();
		};
	}

	@Override
	protected void manageMissingConnection(boolean requestDone, BasicJsonHandler requestHandler) {
		if (!requestDone) {
			if (requestHandler instanceof GetAvailablePromosHandler) hideRefreshing();
			else if (requestHandler instanceof AddPromoAgreementHandler)
				DialogUtils.closeDialog(dialogAddAgreement);

			// The retry action reissues only the list request; for the add request it calls
			// nothing.
			showWarningAndRetry(R.string.error_no_internet, view -> {
				if (requestHandler instanceof GetAvailablePromosHandler) {
					callGetAvailablePromos();
				}
			});
		}
	}

    /**
     * The view model is asked to evaluate the show-dialog flag before its value is observed. On
     * true, confirming shows the loader, swaps the show flag for the set-address flag and finishes
     * the activity, while cancelling clears the stored planning. On false, it evaluates the
     * set-address flag instead.
     */
    private void manageTripPlanning() {
        userViewModel.isTripPlanningSetToShowDialog();
        ActivityExtKt.observe(this, userViewModel.getTripPlanningSetToShowDialog(),
                aBoolean -> {
                    if (aBoolean) {
                        Navigator.openBaseDialogFragment(getSupportFragmentManager(), () -> {
                            loader.setVisibility(View.VISIBLE);
                            userViewModel.setTripPlanningSetToShowDialog(false);
                            userViewModel.setTripPlanningSetToSetAddress(true);
                            finish();
                            return null;
                        }, () -> {
                            userViewModel.clearTripPlanningFromLS();
                            return null;
                        });

                    } else userViewModel.isTripPlanningSetToSetAddress();
                    return null;
                }, errorThrowable -> null, loading -> null);
    }

	private void showPromoDialogIfPresent(BasicJsonHandler handler) {
		// The cast holds because both call sites pass this method only an
		// AddPromoAgreementHandler. A null dialog from the server means nothing is shown.
		RemoteDialog dialog = ((AddPromoAgreementHandler)handler).getDialog();
		if (dialog == null) {
			return;
		} else {
			showDialog(dialog.getTitle(), dialog.getMessage(), dialog.getButton());
		}


	}
}
