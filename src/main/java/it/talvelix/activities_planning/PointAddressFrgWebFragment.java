/*
 * Builds one scrolling list of address choices and returns the one the user picks to the host
 * activity through setResult and finish. The places list is the concatenation, in a fixed order,
 * of four sections: favorites, search matches, a map-picker entry and suggested promos and POIs.
 * Each section is rebuilt by its own init method before initAdapter joins them. Typed text flows
 * from applySearch into autocomplete, which gathers local favorite and POI matches and then
 * queries the places client, dropping stale replies by a request counter. A tapped remote
 * prediction is resolved to full place detail; non-destination picks then go through a fleet
 * lookup by coordinates before being sent. In favorite mode the pick is saved through
 * UserViewModel or handed to FavoriteAddressActivity instead.
 */
package it.talvelix.activities_planning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import it.talvelix.R;
import it.talvelix.activities_fav_addresses.FavoriteAddressActivity;
import it.talvelix.adapters.DepartureDestinationAdapter;
import it.talvelix.base.EasyFragment;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.connection.RestClientManager;
import it.talvelix.connection.handlers.GetFleetsHandler;
import it.talvelix.data.source.exception.ApiException;
import it.talvelix.models.EAAddress;
import it.talvelix.models.EALocation;
import it.talvelix.models.EALocations;
import it.talvelix.models.EAPrediction;
import it.talvelix.models.EAPromos;
import it.talvelix.models.EAUUID;
import it.talvelix.models.EAUser;
import it.talvelix.models.WTPOIs;
import it.talvelix.models.WTPickup;
import it.talvelix.models.WTPickups;
import it.talvelix.models.enums.AddressSourceEnum;
import it.talvelix.models.enums.AddressTypeEnum;
import it.talvelix.ui.ext.ActivityExtKt;
import it.talvelix.ui.view.base.BaseActivity;
import it.talvelix.ui.view.base.HdxLoader;
import it.talvelix.ui.viewmodel.UserViewModel;
import it.talvelix.util.PlacesProxy;
import it.talvelix.utility.DialogUtils;
import it.talvelix.utility.PlacesRxAdapterKt;
import it.talvelix.utility.Utils;
import it.talvelix.utility.utility_firebase.FirebaseAnalyticsUtils;
import it.dralelia.map.LatLng;
import it.dralelia.places.AutocompletePrediction;
import it.dralelia.places.AutocompleteSessionToken;
import it.dralelia.places.FetchPlaceListener;
import it.dralelia.places.FetchPlaceResponse;
import it.dralelia.places.FindAutocompleteListener;
import it.dralelia.places.FindAutocompletePredictionsRequest;
import it.dralelia.places.FindAutocompletePredictionsRequestBuilder;
import it.dralelia.places.FindAutocompletePredictionsResponse;
import it.dralelia.places.GoogleFetchPlaceRequestProxy;
import it.dralelia.places.Place;
import it.dralelia.places.PlacesClient;
import it.dralelia.places.RectangularBounds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public class PointAddressFrgWebFragment extends EasyFragment

	implements DepartureDestinationAdapter.FavoriteUpdateRequestListener,
	DepartureDestinationAdapter.ItemClickListener {

	private static final String LOG_TAG = PointAddressFrgWebFragment.class.getName();

	/**
	 * Request code for FavoriteAddressActivity; onActivityResult closes this screen only when it
	 * returns OK in favorite mode.
	 */
	private static final int CREATE_FAVORITE_REQUEST_CODE = 300;
	private AddressSelectionType addressType;

	private PlacesClient placesClient = null;
	private FragmentActivity activity;
	private ListView listView;

	private GetFleetsHandler fleetsHandler;
	/**
	 * Search matches for the current query: favorites and POIs matched locally, plus accepted
	 * remote predictions; emptied at the start of each search.
	 */
	private List<Object> googleAddressesCustom;
	private EAAddress currentAddress;
	/**
	 * The pick in progress, shared between sendAddressAsResult, getPlaceDetail, the street-number
	 * dialog and the fleet success handler, which may swap it for a pickup point.
	 */
	private EAAddress addressToBeSent;

	/**
	 * Favorites section: an optional header string, up to four favorites or all of them, and
	 * possibly a MORE entry.
	 */
	private ArrayList<Object> addresses;
	private ArrayList<Object> places;
	private ArrayList<AddressSourceEnum> sources;
	private ArrayList<Object> suggested;
	/**
	 * Created once and bound to the places list itself, so later refills of that same list reach
	 * the screen through notifyDataSetChanged.
	 */
	private DepartureDestinationAdapter mAdapter;

	private View attributionContainer;
	private ImageView attributionLogo;

	private LatLng userPosition;
	private View mainView;
	private SearchViewListener listener;
	private String currentSearch;
	/**
	 * While true, favorites are capped at four and a MORE row is offered; tapping MORE sets it to
	 * false.
	 */
	private boolean showMore;
	/**
	 * Incremented for each remote autocomplete; a callback whose captured id no longer matches
	 * this value is ignored.
	 */
	private int autocompleteRequestId;

	private boolean showExtraInfo;

	private UserViewModel userViewModel;
	/**
	 * A String label paired with NORMAL, or an AddressTypeEnum paired with SELECTED; read by
	 * sendAddressAsResult to choose the analytics event.
	 */
	private Serializable analyticsObject;
	private AnalyticsType analyticsType;

	public PointAddressFrgWebFragment() {

		// Defaults: the favorites list starts capped and analytics starts in NORMAL mode.
		this.showMore = true;
		this.analyticsType = AnalyticsType.NORMAL;
	}

	/**
	 * Packs the arguments under the same keys that restoreState reads back. When the address
	 * carries an original, that original is stored instead of the address itself. Position and
	 * address are optional; the extra-info flag is always written.
	 */
	public static PointAddressFrgWebFragment newInstance(AddressSelectionType addressType, EAAddress currentAddress, LatLng latLng, boolean showExtraInfo) {

		Bundle bundle = new Bundle();
		bundle.putSerializable("extra_param1", addressType);
		if (currentAddress != null) {
			bundle.putSerializable("extra_param2", currentAddress.getOriginal() != null ? currentAddress.getOriginal() : currentAddress);
		}
		if (latLng != null) {
			bundle.putParcelable("extra_param3", (Parcelable) latLng);
		}
		bundle.putBoolean("extra_param4", showExtraInfo);

		PointAddressFrgWebFragment pointAddressFragment = new PointAddressFrgWebFragment();
		pointAddressFragment.setArguments(bundle);

		return pointAddressFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Saved state wins over the creation arguments, so both must use the same keys.
		restoreState(savedInstanceState == null ? getArguments() : savedInstanceState);
		initNetworkHandler();
		placesClient = PlacesProxy.createClient(getContext());
		userViewModel = ViewModelStoreOwnerExtKt.getViewModel(this, JvmClassMappingKt.getKotlinClass(UserViewModel.class), null, null);

		// Failure and loading callbacks are shared by both observers and do nothing unless the
		// host is a BaseActivity.
		Function1<Throwable, Unit> failureDialogHandler = e -> {
			FragmentActivity activity = this.getActivity();
			if (activity instanceof BaseActivity) {
				((BaseActivity) activity).showFailureDialog(e);
			}
			return Unit.INSTANCE;
		};
		Function1<HdxLoader, Unit> loaderHandler = loader -> {
			FragmentActivity activity = this.getActivity();
			if (activity instanceof BaseActivity) {
				((BaseActivity) activity).hdxLoader(loader);
			}
			return Unit.INSTANCE;
		};

		// A favorite saved through the view model ends the screen with RESULT_OK and no address
		// extra.
		ActivityExtKt.observe(this, userViewModel.getAddedOrUpdatedFavoriteResource(), unit -> {
			favoriteAddedOrUpdated();
			return Unit.INSTANCE;
		}, failureDialogHandler, loaderHandler);

		// After a removal the favorites section and the list are rebuilt, unless the fragment is
		// no longer attached to a context.
		ActivityExtKt.observe(this, userViewModel.getRemovedFavoriteResource(), s -> {
			Context context = this.getContext();
			if (context == null) {
				return Unit.INSTANCE;
			}

			initAddresses();
			initAdapter(context);
			return Unit.INSTANCE;
		}, failureDialogHandler, loaderHandler);
	}

	private void restoreState(Bundle savedState) {

		if (savedState != null) {

			this.addressType = (AddressSelectionType) savedState.getSerializable("extra_param1");

			this.currentAddress = (EAAddress) savedState.getSerializable("extra_param2");
			// Seeding the query with the existing address makes onResume run a search for it
			// straight away.
			this.currentSearch = currentAddress != null ?
				currentAddress.getFormattedAddress() :
			    null;

			if (savedState.containsKey("extra_param3")) {
				this.userPosition = (LatLng) savedState.getParcelable("extra_param3");
			}

			if (savedState.containsKey("extra_param4")) {
				this.showExtraInfo = savedState.getBoolean("extra_param4");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		this.mainView = inflater.inflate(R.layout.fragment_sel_request_point, container, false);
		this.setHasOptionsMenu(true);
		this.attributionLogo = mainView.findViewById(R.id.provider_logo);

		// An attribution resource id of 0 means no logo, and the layout's own image is kept.
		int attribution = PlacesProxy.getAttribution();
		if (attribution != 0) {
			this.attributionLogo.setImageDrawable(ContextCompat.getDrawable(mainView.getContext(), attribution));
		}

		this.listView = this.mainView.findViewById(R.id.place_list);
		if (this.listView != null) {
			this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// Starting a finger drag on the list hides the soft keyboard.
					if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
						PointAddressFrgWebFragment.this.closeKeyboard();
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				}
			});
		}

		this.attributionContainer = this.mainView.findViewById(R.id.attribution);
		return mainView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// Cached for sendData, onAddToFavoriteRequested and onTapByMap, which use this field
		// rather than calling getActivity again.
		this.activity = this.getActivity();

		// All sections must be filled before initAdapter, which only concatenates them.
		this.initGoogleAddresses();
		this.initAddresses();
		this.initSources();
		this.initSuggested();
		this.initAdapter(activity);

		if (this.attributionContainer != null) {
			this.attributionContainer.setBackgroundColor(Utils.getColor(this.getContext(), R.color.white));
		}

		// Must exist before any remote pick reaches sendAddressAsResult, which gives it the
		// address and sends it with the fleet request.
		this.fleetsHandler = new GetFleetsHandler(this.getContext(), this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		closeKeyboard();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		if (context instanceof SearchViewListener) {
			this.listener = (SearchViewListener) context;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed child screens are ignored whatever the request code.
		if (resultCode != Activity.RESULT_OK) return;

		switch (requestCode) {
			// 32 is the map picker started by onTapByMap; its address is sent as a local one, so
			// no fleet lookup runs.
			case 32:
				if (data != null && data.hasExtra("extra_param1")) {
					EAAddress address = (EAAddress) data.getSerializableExtra("extra_param1");
					analyticsType = AnalyticsType.NORMAL;
					analyticsObject = "FROM_MAP_SELECTED";
					sendAddressAsResult(address, false);
				}
				break;

			case CREATE_FAVORITE_REQUEST_CODE:
				if (addressType instanceof AddressSelectionType.Favorite) {
					favoriteAddedOrUpdated();
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume starts a new places session token, rebuilds every section, and reruns the
		// search when text is present.
		EAUUID.getInstance().newUUIDSessionTokenGoogle();

		this.initGoogleAddresses();
		this.initAddresses();
		this.initSources();
		this.initSuggested();

		if (getContext() != null) {
			this.initAdapter(getContext());
		}

		if ((this.currentSearch != null) && (this.currentSearch.trim().length() > 0)) {
			this.autocomplete(this.currentSearch);
		}
	}

	@Override
	public void onItemClicked(int viewItemPosition) {

		// Guards against a position from a row set that has since been replaced by a shorter list.
		if (places.size() <= viewItemPosition) return;

		Object viewItem = places.get(viewItemPosition);
		if (viewItem instanceof EAPrediction){
			EAPrediction prediction = (EAPrediction)viewItem;
			// Predictions wrapping a local address are sent directly; remote ones first need place
			// detail for coordinates.
			if (prediction.getCustomAddress() == null) {
				this.getPlaceDetail(prediction);
			}
			else {
				analyticsType = AnalyticsType.NORMAL;
				analyticsObject = "ADDRESS_SELECTED";
				this.sendAddressAsResult(prediction.getCustomAddress(), true);
			}

		}
		else if(viewItem instanceof EAAddress){
			analyticsType = AnalyticsType.SELECTED;
			EAAddress address = (EAAddress) viewItem;
			analyticsObject = address.getType();
			this.sendAddressAsResult(address, true);
		}
		else if(viewItem instanceof AddressSourceEnum){

			// MAP opens the map picker; MORE lifts the four-favorite cap, which also drops the
			// MORE row on rebuild.
			switch ((AddressSourceEnum)viewItem){

				case MAP:
					onTapByMap();
					break;

				case MORE:
					this.showMore = false;
					this.initAddresses();
					this.initAdapter(this.getContext());
					break;
			}
		}
	}

	@Override
	public void onAddToFavoriteRequested(EAPrediction prediction) {
		// Fetches the place on the io scheduler, turns it into an EAAddress, and on the main
		// thread passes it to the EAAddress overload. Any error shows the place-detail failure
		// dialog when the host is a BaseActivity.
		PlacesRxAdapterKt.getPlaceDetail(placesClient, prediction.getPlaceId())
			.map(response -> {
				Place place = response.getPlace();
				EAAddress address = new EAAddress();
				address.setFromPlace(place);
				return address;
			})
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(this::onAddToFavoriteRequested, e -> {
				Activity activity = this.getActivity();
				if (activity instanceof BaseActivity) {
					((BaseActivity) activity).showFailureDialog(ApiException.createFake(activity.getString(R.string.place_detail_error)));
				}
			});
	}

	@Override
	public void onAddToFavoriteRequested(EAAddress address) {
		// Skipped when the fragment is detached, since starting an activity for a result needs an
		// attached fragment.
		if (this.isAdded()) {
			startActivityForResult(FavoriteAddressActivity.getIntent(activity, address, new AddressSelectionType.Favorite()), CREATE_FAVORITE_REQUEST_CODE);
		}
	}

	@Override
	public void onRemoveFromFavoriteRequested(EAAddress address) {
		// Only starts the removal; the list refresh happens in the removed-favorite observer set
		// up in onCreate.
		this.userViewModel.removeFavoriteAddress(address.getId());
	}

	public void initSearchAddress() {
		if (this.listener != null) {
			this.listener.setSearchViewQuery(currentSearch);
		}
	}

	private void favoriteAddedOrUpdated() {
		FragmentActivity activity = this.getActivity();
		if (activity == null) {
			return;
		}

		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	/**
	 * Routes a pick. In favorite mode, HOME or WORK is saved through the view model, and the
	 * screen closes when the observer fires. Any other favorite without an id opens
	 * FavoriteAddressActivity; one with an id is returned directly. Outside favorite mode, a
	 * remote pick that is not a destination triggers a fleet lookup. The fleet success handler
	 * then calls back here with isGoogleAddress false. That second pass takes the else branch,
	 * logs analytics and sends the address.
	 */
	private void sendAddressAsResult(EAAddress selectedAddress, boolean isGoogleAddress){

		FragmentActivity activity = this.getActivity();
		if (activity == null) {
			return;
		}

		if (addressType instanceof AddressSelectionType.Favorite) {

			AddressSelectionType.Favorite type = (AddressSelectionType.Favorite) addressType;

			if (((type.getType() == AddressTypeEnum.HOME) || (type.getType() == AddressTypeEnum.WORK))) {
				userViewModel.addOrUpdateFavoriteAddress(selectedAddress, type);
				return;
			}

			if (type.getFavoriteId() == null) {

				startActivityForResult(FavoriteAddressActivity.getIntent(activity, selectedAddress, (AddressSelectionType.Favorite) addressType), CREATE_FAVORITE_REQUEST_CODE);
			}
			else {
				sendData(selectedAddress);
			}
			return;
		}

		// Stored before the fleet request, because the success handler reads coordinates from this
		// field.
		this.addressToBeSent = selectedAddress;

		if (isGoogleAddress && !(addressType instanceof AddressSelectionType.Destination)) {

			double latitude = selectedAddress.getLatitude();
			double longitude = selectedAddress.getLongitude();

			this.fleetsHandler.setAddress(selectedAddress);
			// If the request could not be sent, manageMissingConnection shows the no-internet
			// alert and nothing is returned.
			this.manageMissingConnection(RestClientManager.getFleetByCoordinate(this.getContext(), latitude, longitude, this.fleetsHandler), this.fleetsHandler);
		}
		else {
			// A NORMAL label sends the plain address action; an address type sends the
			// selected-address action. Any other pairing sends no event.
			if(analyticsObject != null){
				if((analyticsType == AnalyticsType.NORMAL) && (analyticsObject instanceof String)){
					FirebaseAnalyticsUtils.sendActionAddresses((String) analyticsObject);
				}
				else if(analyticsObject instanceof AddressTypeEnum) {
					FirebaseAnalyticsUtils.sendActionAddressesSelected((AddressTypeEnum) analyticsObject);
				}
			}
			sendData(selectedAddress);
		}
	}

	private void sendData(EAAddress address) {
		// The chosen address goes back under extra_param1, the same key this fragment reads from
		// the map picker result.
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("extra_param1", address));
		activity.finish();
	}

	private void initAddresses() {

		if (this.addresses == null) {
			this.addresses = new ArrayList<>();
		}

		// Favorite and Home modes show no favorites section.
		this.addresses.clear();
		if ((addressType instanceof AddressSelectionType.Favorite) ||
			(addressType instanceof AddressSelectionType.Home)) {
			return;
		}

		List<EAAddress> result = EAUser.getInstance().getFavAddresses(true);

		// Flags are reset first because a favorite marked last in an earlier build may no longer
		// be last.
		this.clearLastElement(result);

		int size = result.size();
		// Example: with 6 favorites and showMore true, the rows are the header, 4 favorites and
		// MORE; with showMore false, the header and all 6.
		int max = this.showMore ? Math.min(4, size) : size;
		this.addresses.addAll(result.subList(0, max));

		if (this.addresses.size() > 0) {
			this.addresses.add(0, this.getString(R.string.favorites_label));
		}

		if (this.showMore && (size > 4)) {
			this.addresses.add(AddressSourceEnum.MORE);
		}

		// When MORE ends the list, no row gets the last-element flag, because MORE is an enum
		// value.
		this.setLastElement(this.addresses);
	}

	private void initSources() {

		if (this.sources == null) {
			this.sources = new ArrayList<>();
		}

		this.sources.clear();

		// The map entry is offered only when extra info is shown.
		if (this.showExtraInfo) {
			this.sources.add(AddressSourceEnum.MAP);
		}
	}

	private void initGoogleAddresses() {

		// Emptied at every rebuild and before each new search, so matches never pile up across
		// queries.
		if (this.googleAddressesCustom == null) {
			this.googleAddressesCustom = new ArrayList<>();
		}
		this.googleAddressesCustom.clear();
	}

	/**
	 * Marks only the final entry, and only when it is an address or prediction; headers and enum
	 * rows stay unmarked.
	 */
	private void setLastElement(List<Object> list) {

		int size = list.size();
		if (size == 0) return;

		Object lastItem = list.get(size - 1);
		if(lastItem instanceof EAAddress) {
			((EAAddress) lastItem).setLastElement(true);
		}
		if(lastItem instanceof EAPrediction) {
			((EAPrediction) lastItem).setLastElement(true);
		}
	}

	private void clearLastElement(List<EAAddress> list) {

		for (EAAddress element : list) {
			element.setLastElement(false);
		}
	}

	private void initSuggested() {

		if (suggested == null) {
			this.suggested = new ArrayList<>();
		}

		this.suggested.clear();

		// Home mode shows no suggestions.
		if (this.mustHideEverything(this.addressType)) {
			return;
		}

		// The distance reference is the current address, then the user position, and may stay null
		// when neither is known.
		LatLng latLng = this.currentAddress != null ? this.currentAddress.getLatLng() : null;
		if (latLng == null) {

			if (this.userPosition != null) {
				latLng = this.userPosition;
			}
		}

		EALocation currentLocation = EALocations.getInstance().getCurrentLocation();

		// With no current location, each location by distance gets its own block. A city header is
		// followed by its promos, and its POIs when extra info is shown. Cities with neither are
		// skipped.
		if(currentLocation == null){
			List<EALocation> locations = EALocations.getInstance().getLocationsByDistance( latLng );
			for(EALocation location : locations){
				List<EAAddress> promos = EAPromos.getInstance().getAddressesToDraw(location.getId() );
				List<EAAddress> POIs = WTPOIs.getInstance().getByLocation(location.getId(), this.addressType);

				this.clearLastElement(promos);
				this.clearLastElement(POIs);

				int POISize = POIs.size();
				int promosSize = promos.size();


				if((POISize > 0) || (promosSize > 0) ) {

					this.suggested.add(this.getString(R.string.popular_places_in_city, location.getName()));
					this.suggested.addAll(promos);

					if (this.showExtraInfo) {
						this.suggested.addAll(POIs);
					}

					// Runs on the whole list after each block, so the last item of every city
					// block keeps its mark as later blocks are appended.
					this.setLastElement(this.suggested);
				}
			}
		}
		else {
			List<EAAddress> promos = EAPromos.getInstance().getAddressesToDraw(currentLocation.getId() );
			// With a current location, only that city is shown, using POIs near its centre within
			// it.
			List<EAAddress> POIs = WTPOIs.getInstance().getCloseByAndInLocation(currentLocation.getId(), currentLocation.getCityCenterLatLng(), this.addressType);

			this.clearLastElement(promos);
			this.clearLastElement(POIs);

			int POISize = POIs.size();
			int promosSize = promos.size();

			if((POISize > 0) || (promosSize > 0) ) {

				this.suggested.add(this.getString(R.string.popular_places_in_city, currentLocation.getName()));
				this.suggested.addAll(promos);

				if (this.showExtraInfo) {
					this.suggested.addAll(POIs);
				}

				this.setLastElement(this.suggested);
			}
		}
	}

	/**
	 * Row order: favorites (only while the query is blank), search matches, the map entry, then
	 * suggestions. Example: blank query, two favorites, extra info on, and one city with one promo
	 * give header, 2 favorites, MAP, city header and promo: 6 rows.
	 */
	private void initAdapter(@NonNull Context context) {

		if (this.places == null) {
			this.places = new ArrayList<>();
		}

		this.places.clear();

		if ((this.currentSearch == null) || (this.currentSearch.trim().length() == 0)) {

			if ((this.addresses != null) && !this.addresses.isEmpty()) {
				this.places.addAll(this.addresses);
			}
		}

		if ((this.googleAddressesCustom != null) && !this.googleAddressesCustom.isEmpty()) {
			this.places.addAll(this.googleAddressesCustom);
		}

		if ((this.sources != null) && (!this.sources.isEmpty())) {
			this.places.addAll(this.sources);
		}

		if ((this.suggested != null) && !this.suggested.isEmpty()) {
			this.places.addAll(this.suggested);
		}

		// The favorite-star setting is decided only when the adapter is first built; later mode
		// changes do not reach it.
		if (this.mAdapter == null) {
			this.mAdapter = new DepartureDestinationAdapter(context, this, this,
				shouldShowFavorite(addressType), this.places, this.showExtraInfo);
		}

		// Covers calls made before onCreateView found the list or after it was lost.
		if (this.listView == null && this.mainView != null) {
			this.listView = this.mainView.findViewById(R.id.place_list);
		}

		if (this.listView != null) {
			this.listView.setAdapter(this.mAdapter);
		}

		this.mAdapter.notifyDataSetChanged();
	}

	private Boolean shouldShowFavorite(AddressSelectionType addressType) {
		// True only outside favorite mode and with extra info on.
		return !((addressType instanceof AddressSelectionType.Favorite) || !showExtraInfo);
	}

	private Boolean mustHideEverything(AddressSelectionType addressType) {
		return (addressType instanceof AddressSelectionType.Home);
	}

	private void onTapByMap() {
		Intent intent = PlacePickerActivity.getIntent(this.getContext(), this.addressType, this.currentAddress);
		// The result returns to onActivityResult under request code 32.
		startActivityForResult(intent, 32);

		if (activity != null) {
			activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation);
		}
	}

	/**
	 * phrase must not be null. Three or more characters start a search with the trimmed text plus
	 * one trailing space; for example " via" becomes "via ". One or two characters change nothing.
	 * Empty text clears the matches and shows favorites again.
	 */
	public void applySearch(@NonNull Context context, String phrase) {

		int length = phrase.length();
		if (length >= 3) {
			this.currentSearch = phrase.trim().concat(" ");
			this.autocomplete(this.currentSearch);
		}
		else {
			if (TextUtils.isEmpty(phrase)) {
				this.currentSearch = "";
				this.initGoogleAddresses();
				this.initAdapter(context);
			}
		}
	}

	/**
	 * Builds the remote request with the current session token, biased to the current city bounds
	 * when known. Local favorite and POI matches are added first, so they lead the match section
	 * before remote results arrive.
	 */
	private void autocomplete(String phrase) {

		AutocompleteSessionToken token = EAUUID.getInstance().getUUIDSessionTokenGoogle();

		FindAutocompletePredictionsRequestBuilder builder = PlacesProxy.newFindAutocompletePredictionsRequestBuilder()
			.setSessionToken(token)
			.setQuery(phrase);

		EALocation location = EALocations.getInstance().getCurrentLocation();
		if (location != null) {

			RectangularBounds bounds = location.getCityBounds();
			if (bounds != null) {
				builder.setLocationBias(bounds);
			}
		}

		FindAutocompletePredictionsRequest request = builder.build();

		this.initGoogleAddresses();
		this.doAutocompleteWorkFavorites();
		this.doAutocompleteWorkPois();
		// Example: typing "via " then "via r " issues ids 1 and 2; a late reply to id 1 is then
		// dropped and cannot overwrite the newer matches.
		final int requestId = ++this.autocompleteRequestId;

		placesClient.findAutocompletePredictions(request, new FindAutocompleteListener<FindAutocompletePredictionsResponse>() {
			@Override
			public void onSuccess(FindAutocompletePredictionsResponse findAutocompletePredictionsResponse) {

				if (requestId != PointAddressFrgWebFragment.this.autocompleteRequestId) {
					return;
				}

				for (AutocompletePrediction item : findAutocompletePredictionsResponse.getAutocompletePredictions()) {

					// Only street addresses, routes, premises and points of interest are kept,
					// except on a Huawei build, where every prediction is accepted.
					if (Utils.isHuaweiBuild() || item.isPlaceTypeStreetAddress()
						|| item.isPlaceTypeRoute()
						|| item.isPlaceTypePremise()
						|| item.isPlaceTypePointOfInterest()) {

						PointAddressFrgWebFragment.this.googleAddressesCustom.add(new EAPrediction(item));
					}
				}
				PointAddressFrgWebFragment.this.setLastElement(PointAddressFrgWebFragment.this.googleAddressesCustom);
				PointAddressFrgWebFragment.this.initAdapter(PointAddressFrgWebFragment.this.getContext());
			}

			@Override
			public void onFailure(Exception e) {
				// A failed remote search still refreshes the list, so local matches added before
				// the request are shown.
				Log.d("prediction", "onFailure --> " + Arrays.toString(e.getStackTrace()));
				if (requestId != PointAddressFrgWebFragment.this.autocompleteRequestId) {
					return;
				}
				PointAddressFrgWebFragment.this.setLastElement(PointAddressFrgWebFragment.this.googleAddressesCustom);
				PointAddressFrgWebFragment.this.initAdapter(PointAddressFrgWebFragment.this.getContext());
			}
		});
	}

	/**
	 * The session token is consumed on success and on failure. A place without coordinates shows
	 * an error. One lacking a street number that is not a point of interest opens the
	 * street-number dialog; any other place is sent as a remote pick.
	 */
	private void getPlaceDetail(@NonNull EAPrediction prediction) {
		GoogleFetchPlaceRequestProxy fetchPlaceRequestProxy = PlacesProxy.newFetchPlaceRequest(
			prediction.getPlaceId(), EAUUID.getInstance().getUUIDSessionTokenGoogle());

		placesClient.fetchPlace(fetchPlaceRequestProxy, new FetchPlaceListener<FetchPlaceResponse>() {
			@Override
			public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
				EAUUID.getInstance().consumeUUIDSessionTokenGoogle();

				Place place = fetchPlaceResponse.getPlace();
				PointAddressFrgWebFragment.this.addressToBeSent = new EAAddress();

				// settaggio generale daindirizzo Google
				PointAddressFrgWebFragment.this.addressToBeSent.setFromPlace(place);
				if (!PointAddressFrgWebFragment.this.addressToBeSent.hasLatLng()) {
					showErrorMessage(R.string.place_detail_error);
					return;
				}

				if ((!PointAddressFrgWebFragment.this.addressToBeSent.hasStreetNumber()) &&
					!prediction.getTypes().contains("point_of_interest")) {
					String currentText = PointAddressFrgWebFragment.this.listener.getSearchViewQuery();
					// Detects whether the query text holds any digit, which is passed on to the
					// dialog.
					boolean containsDigits = Pattern.compile("\\d++").matcher(currentText).find();
					PointAddressFrgWebFragment.this.setAndShowStreetNumberDialog(PointAddressFrgWebFragment.this.getActivity(), PointAddressFrgWebFragment.this.addressToBeSent, containsDigits);
				}
				else {
					PointAddressFrgWebFragment.this.analyticsType = AnalyticsType.NORMAL;
					PointAddressFrgWebFragment.this.analyticsObject = "ADDRESS_SELECTED";
					PointAddressFrgWebFragment.this.sendAddressAsResult(PointAddressFrgWebFragment.this.addressToBeSent, true);
				}
			}

			@Override
			public void onFailure(Exception e) {
				EAUUID.getInstance().consumeUUIDSessionTokenGoogle();
				showErrorMessage(R.string.place_detail_error);
			}
		});
	}

	private List<EAAddress> getAddressesFromSuggested() {
		return Stream.of(this.suggested)
			.filter(item -> item instanceof EAAddress)
			.map(item -> (EAAddress) item)
			.toList();
	}

	private void doAutocompleteWorkSuggested() {

		if ((this.suggested == null) || this.suggested.isEmpty()) return;

		for (EAAddress address : getAddressesFromSuggested()) {

			String lowerCasePOIAddress = address.getAddress().toLowerCase();
			String lowerCaseCurrentSearch = this.currentSearch.toLowerCase();

			if (lowerCasePOIAddress.contains(lowerCaseCurrentSearch)) {
				EAPrediction googlePrediction = new EAPrediction(address);
				this.googleAddressesCustom.add(googlePrediction);
			}
		}
	}

	private List<EAAddress> getAddressesFromPois() {
		return WTPOIs.getInstance().getList(this.addressType);
	}

	/**
	 * Adds a POI when its address contains the trimmed query, ignoring case.
	 */
	private void doAutocompleteWorkPois() {

		for (EAAddress address : getAddressesFromPois()) {

			String lowerCasePOIAddress = address.getAddress().toLowerCase();
			String lowerCaseCurrentSearch = this.currentSearch.trim().toLowerCase();

			if (lowerCasePOIAddress.contains(lowerCaseCurrentSearch)) {
				EAPrediction googlePrediction = new EAPrediction(address);
				this.googleAddressesCustom.add(googlePrediction);
			}
		}
	}

	private void doAutocompleteWorkFavorites() {

		// Favorites are not offered as matches while choosing a favorite.
		if (this.addressType instanceof AddressSelectionType.Favorite) {
			return;
		}

		String lowerCaseCurrentSearch = this.currentSearch.trim().toLowerCase();
		// The trailing space from applySearch is trimmed off; a single pass of replace then turns
		// each pair of spaces into one, so "via  roma" becomes "via roma".
		lowerCaseCurrentSearch = lowerCaseCurrentSearch.replace("  ", " ");

		for (EAAddress eaFavAddress : EAUser.getInstance().getFavAddresses()) {

			// A name match adds the favorite and skips the address test, so one favorite is never
			// added twice.
			if (eaFavAddress.hasName() && eaFavAddress.getName().toLowerCase().contains(lowerCaseCurrentSearch)) {
				this.googleAddressesCustom.add(eaFavAddress);
				continue;
			}

			if (eaFavAddress.getAddress().toLowerCase().contains(lowerCaseCurrentSearch)) {

				this.googleAddressesCustom.add(eaFavAddress);
			}
		}
	}

	/********
	 * network
	 **/

	@Override
	protected void initNetworkHandler() {

		// Runs only while the host is alive. When the fleet has pickup points, the nearest one
		// becomes current and replaces the pick. The address then goes back through
		// sendAddressAsResult as a non-remote pick, which sends it.
		this.onSuccessResponse = (clientHandler, responseCode, responseString) -> {
			Activity activity = getActivity();
			Context context = getContext();
			if ((activity != null) && (context != null) && !activity.isFinishing() && !activity.isDestroyed()) {

				if (clientHandler instanceof GetFleetsHandler) {

					if (((GetFleetsHandler) clientHandler).hasPickupPoints()) {

						double latitude = this.addressToBeSent.getLatitude();
						double longitude = this.addressToBeSent.getLongitude();

						WTPickups items = WTPickups.getInstance();
						WTPickup wtPickup = items.getCurrentNearest(latitude, longitude);

						if (wtPickup != null) {
							items.setCurrent(wtPickup);
							this.addressToBeSent = wtPickup.toConfirmedAddress(false);
						}
					}
					this.sendAddressAsResult(this.addressToBeSent, false);
				}
			}
		};

		// Errors only alert, and only when an activity listener is set; the pick stays unsent.
		this.onErrorResponse = (clientHandler, errorResponse) -> {

			if (activityListener != null) {
				activityListener.showAlert(clientHandler.getMsg());
			}

		};
	}

	@Override
	protected void manageMissingConnection(boolean requestDone, BasicJsonHandler jsonHandler) {

		// requestDone false means no request went out, so the user is told there is no connection.
		if (!requestDone && activityListener != null) {
			activityListener.showAlert(R.string.error_no_internet);
		}
	}

	private void setAndShowStreetNumberDialog(Context context, EAAddress address, boolean containsDigits) {

		if ((context == null) || (address == null)) {
			return;
		}

		// The number is not sent as a result. A copy of the pending address gets the number, and
		// its simple text is written into the host search view.
		MaterialDialog dialog = DialogUtils.createStreetNumberDialog(context, address.getPrimaryAddress(), streetNumber -> {

			EAAddress addressWithNumber = new EAAddress();
			addressWithNumber.setFromEAAddress(this.addressToBeSent);
			addressWithNumber.setStreetNumber(streetNumber);
			this.listener.setSearchViewQuery(addressWithNumber.getSimpleAddress());
		});

		dialog.show();

		Window window = dialog.getWindow();
		if (window != null) {
			// Clears the flags that block keyboard focus and forces the keyboard open, so the
			// number can be typed at once.
			window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	/**
	 * NORMAL pairs with a String label, SELECTED with an AddressTypeEnum, in analyticsObject.
	 */
	private enum AnalyticsType {
		NORMAL,
		SELECTED
	}
}
