/*
 * Screen where the user adjusts the extras of a ride request: passengers, bags, accessibility
 * options, pets, POS, vouchers, notes, vehicle quality and fleet group. onCreateView inflates the
 * layout, wires the widget listeners and binds every provider and setter to the
 * RequestConfiguration singleton, choosing the sharing limits when a shared ride is selected.
 * onResume calls configure, which loads the supported options and stored values into the widgets.
 * From then on the widgets hold the working state, and counters are kept as label text that is
 * parsed back. Only the confirm button writes that state back, through setExtras, setPassengers
 * and setFleetGroup, and then finishes the activity.
 */
package it.talvelix.activities_planning;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import it.talvelix.R;
import it.talvelix.base.EasyFragment;
import it.talvelix.components.WTComponent;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.data.model.FleetGroup;
import it.talvelix.data.model.FleetGroups;
import it.talvelix.models.WTExtras;
import it.talvelix.models.WTTaxiFleet;
import it.talvelix.models.WTTaxiFleets;
import it.talvelix.models.enums.ExtrasPetEnum;
import it.talvelix.models.enums.ExtrasWheelchairEnum;
import it.talvelix.models.temp.RequestConfiguration;
import it.talvelix.ui.ext.ActivityExtKt;
import it.talvelix.utility.DialogUtils;
import it.talvelix.utility.functions.Supplier;

import java.util.List;

import kotlin.Unit;

public class ExtraOptionsFragment extends EasyFragment {

    public static final String TAG = "ExtraOptionsFragment";

    /**
     * Each provider and setter stays null until onCreateView binds it, and every getter below
     * falls back to a default while its provider is null.
     */
    private WTComponent.SupportedExtrasProvider supportedExtrasProvider;
    private WTComponent.ExtrasProvider extrasProvider;
    private WTComponent.ExtrasSetter extrasSetter;

    private WTComponent.PassengersProvider passengersProvider;
    private WTComponent.MaxPassengersProvider maxPassengersProvider;
    private WTComponent.MaxBagsProvider maxBagsProvider;
    private WTComponent.FleetProvider fleetProvider;
    private WTComponent.PassengersSetter passengersSetter;

    private WTComponent.FleetGroupSetter fleetGroupSetter;
    /**
     * configure and refreshSelectedFleetGroup dereference this provider without a null check, so
     * it must be set before onResume runs; onCreateView sets it.
     */
    private WTComponent.FleetGroupProvider fleetGroupProvider;

    private View passengersView;
    private View bagsView;
    private View posView;
    private View blindView;
    private View fleetView;
    private View petView;
    private View wheelchairView;
    private View lowCarView;
    private View notesView;
    private View vouchersView;


    /**
     * Both fields are looked up with the same id, so they refer to the same view.
     */
    private View nccView;
    private LinearLayout nccLayout;
    private TextView nccFirstChoice;
    private TextView nccSecondChoice;

    private TextView sharedTaxiHint;

    private TextView extraPassengersValue;
    private TextView extraBaggageValue;

    private SwitchCompat extraPos;
    private SwitchCompat vouchers;
    private SwitchCompat extraBlind;
    private SwitchCompat extraLowCar;

    private LinearLayout segmentWheelchairContainer;
    private SwitchCompat extraDisabled;
    private View extraWheelFold;
    private View extraWheelNotFold;

    private LinearLayout segmentPetsContainer;
    private SwitchCompat extraPets;
    private View extraPetsSmall;
    private View extraPetsLarge;

    private TextView extraFleet;

    /**
     * Working fleet-group choice. configure seeds it from the provider, the selection dialog
     * updates it, and confirm writes it out. configure's first-group fallback changes only the
     * displayed name, not this field.
     */
    private String fleetGroupId;

    /**
     * Note dialog state: the dialog is built once on first use and then reused. currentNotes is
     * loaded from the stored extras in configure and written back only on confirm.
     */
    private MaterialDialog noteDialog;
    private TextView digitsCount;
    private Button noteConfirmButton;
    private EditText noteDialogEditText;
    private String currentNotes;

    /**
     * configure clears this on every call, and only a tap on one of the two NCC choices sets it.
     * setExtras writes a vehicle quality only when this is non-null, so an untouched choice keeps
     * the stored quality.
     */
    private WTExtras.VehicleQuality.Type selectedQuality;

    public static ExtraOptionsFragment newInstance() {
        return new ExtraOptionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Keeps the soft keyboard hidden when the screen opens, so no field grabs it on entry.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        setHasOptionsMenu(true);
        initNetworkHandler();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setLogTag(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_extra_options, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);

        configureToolbar(toolbar, R.string.extra_dialog_title);

        passengersView = view.findViewById(R.id.dialog_passengers);
        bagsView = view.findViewById(R.id.dialog_baggage);
        posView = view.findViewById(R.id.dialog_pos);
        blindView = view.findViewById(R.id.dialog_blind);
        fleetView = view.findViewById(R.id.dialog_fleet);
        wheelchairView = view.findViewById(R.id.wheelchair_container);
        lowCarView = view.findViewById(R.id.dialog_low_car);
        petView = view.findViewById(R.id.dialog_pets_container);
        notesView = view.findViewById(R.id.cell_notes);
        vouchersView = view.findViewById(R.id.dialog_buoni);

        nccView = view.findViewById(R.id.a_extra_options_ll_ncc_quality);
        nccLayout = view.findViewById(R.id.a_extra_options_ll_ncc_quality);
        nccFirstChoice = view.findViewById(R.id.a_extra_options_ll_ncc_quality_first);
        nccSecondChoice = view.findViewById(R.id.a_extra_options_ll_ncc_quality_second);

        sharedTaxiHint = view.findViewById(R.id.shared_hint);

        extraPassengersValue = view.findViewById(R.id.dialog_value_passengers);

        // The minus and plus buttons change the number shown in the label. That label text is the
        // counter's only storage.
        view.findViewById(R.id.dialog_minus_passengers).setOnClickListener(v -> decrementPassengers());
        view.findViewById(R.id.dialog_plus_passengers).setOnClickListener(v -> incPassengers());

        extraBaggageValue = view.findViewById(R.id.dialog_value_baggage);

        view.findViewById(R.id.dialog_minus_baggage).setOnClickListener(v -> decrementBaggage());
        view.findViewById(R.id.dialog_plus_baggage).setOnClickListener(v -> incBaggage());

        extraPos = view.findViewById(R.id.dialog_switch_pos);
        vouchers = view.findViewById(R.id.dialog_switch_buoni);
        extraBlind = view.findViewById(R.id.dialog_switch_blind);
        extraLowCar = view.findViewById(R.id.dialog_switch_low_car);

        segmentWheelchairContainer = view.findViewById(R.id.segment_wheelchair_container);
        extraDisabled = view.findViewById(R.id.dialog_switch_disabled);
        // The switch only shows or hides the segment chooser. The chosen kind lives in the
        // selected flag of the segment views, which getRightWheelchair reads.
        extraDisabled.setOnCheckedChangeListener((buttonView, isChecked) -> {
            segmentWheelchairContainer.setVisibility((isChecked) ? View.VISIBLE : View.GONE);
        });
        extraWheelFold = view.findViewById(R.id.wheelchair_fold);
        extraWheelFold.setOnClickListener(v -> {
            // setRightWheelchair keeps exactly one segment selected, so tapping one deselects the
            // other.
            setRightWheelchair(ExtrasWheelchairEnum.WHEELCHAIR_FOLDABLE);
        });
        extraWheelNotFold = view.findViewById(R.id.wheelchair_not_fold);
        extraWheelNotFold.setOnClickListener(v -> {
            setRightWheelchair(ExtrasWheelchairEnum.WHEELCHAIR_NOT_FOLDABLE);
        });

        segmentPetsContainer = view.findViewById(R.id.segment_pets_container);
        extraPets = view.findViewById(R.id.dialog_switch_pets);
        extraPets.setOnCheckedChangeListener((buttonView, isChecked) -> {
            segmentPetsContainer.setVisibility((isChecked) ? View.VISIBLE : View.GONE);
        });

        extraPetsSmall = view.findViewById(R.id.dialog_pets_little);
        extraPetsSmall.setOnClickListener(v -> setRightPets(ExtrasPetEnum.ANIMAL_SMALL));

        extraPetsLarge = view.findViewById(R.id.dialog_pets_big);
        extraPetsLarge.setOnClickListener(v -> setRightPets(ExtrasPetEnum.ANIMAL_LARGE));

        notesView.setOnClickListener(v -> setDialogNoteAndShow());

        extraFleet = view.findViewById(R.id.dialog_selected_fleet);

        // The layout may lack a confirm button. When it is present, the order is extras, then
        // passengers, then fleet group. RESULT_OK then lets the caller know the configuration
        // changed before the activity finishes.
        Button confirm = view.findViewById(R.id.button_confirm);
        if (confirm != null) {
            confirm.setText(R.string.confirm);
            confirm.setOnClickListener(v -> {
                setExtras();
                setPassengers();
                setFleetGroup();

                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            });
        }

        RequestConfiguration requestConfiguration = RequestConfiguration.getInstance();

        // Method references call the singleton at the moment of use, so each read and write hits
        // its current state.
        setSupportedExtrasProvider(requestConfiguration::getSupportedExtras);
        setExtrasProvider(requestConfiguration::getExtras);
        setExtrasSetter(requestConfiguration::setExtras);
        setPassengersProvider(requestConfiguration::getPassengers);
        setPassengersSetter(requestConfiguration::setPassengers);
        setFleetGroupSetter(requestConfiguration::setSelectedFleet);
        // The configuration object itself is passed as the FleetGroupProvider here and as the
        // FleetProvider below.
        setFleetGroupProvider(requestConfiguration);

        // For a shared ride, the limits come from the sharing getters and the hint is shown. Each
        // option the sharing getters reject gets its overlay shown.
        if (requestConfiguration.isSharedSelected()) {
            setMaxPassengersProvider(requestConfiguration::getMaxPassengersForSharing);
            setMaxBagsProvider(requestConfiguration::getMaxBagsForSharing);

            sharedTaxiHint.setVisibility(View.VISIBLE);
            sharedTaxiHint.setText(requestConfiguration.getMessageOptionsForSharing());

            updateEnable(blindView, requestConfiguration::getVisuallyImpairedSupportedForSharing);
            updateEnable(wheelchairView, requestConfiguration::getWheelchairSupportedForSharing);
            updateEnable(lowCarView, requestConfiguration::getLowCarSupportedForSharing);
            updateEnable(petView, requestConfiguration::getPetsSupportedForSharing);
        } else {
            setMaxPassengersProvider(requestConfiguration::getMaxPassengers);
            // This is a lambda, so the bag limit is read from the supported extras on each
            // increment rather than once here.
            setMaxBagsProvider(() -> getSupportedExtras().getMaxBags());

            sharedTaxiHint.setVisibility(View.GONE);

            // Outside sharing, every overlay is hidden.
            updateEnable(blindView, () -> true);
            updateEnable(wheelchairView, () -> true);
            updateEnable(lowCarView, () -> true);
            updateEnable(petView, () -> true);
        }

        setFleetProvider(requestConfiguration);

        return view;
    }

    // Shows the "overlay" child of the given view when the option is not supported
    private void updateEnable(View view, Supplier<Boolean> supplier) {
        // findViewWithTag also matches the view itself. A container without an overlay child is
        // left unchanged.
        View viewWithTag = view.findViewWithTag("overlay");
        if (viewWithTag == null) {
            return;
        }
        viewWithTag.setVisibility(supplier.get() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // configure runs on every resume, so each return to this screen reloads the widgets from
        // the configuration and drops any edits made before.
        configure();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going back removes only this fragment and writes none of the edited values.
            activityListener.removeCurrentFragment(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the provider's ExtrasInfo object, or null without a provider. setExtras changes this
     * same object and then hands it back to the setter.
     */
    private RequestConfiguration.ExtrasInfo getExtras() {
        if (extrasProvider != null) {
            return extrasProvider.getExtras();
        }
        return null;
    }

    private WTExtras getSupportedExtras() {
        if (supportedExtrasProvider != null) {
            return supportedExtrasProvider.getSupportedExtras();
        }
        return new WTExtras();
    }

    /**
     * Returns false when there is no fleet provider or no fleet, so POS visibility then depends
     * only on canPos.
     */
    private boolean isFleetAtLeastLSW3() {
        if (fleetProvider == null || fleetProvider.getFleet() == null) {
            return false;
        }

        return fleetProvider.getFleet().isLSWGte3();
    }

    /**
     * Nothing is written when the setter is missing or there are no extras. The bag label must
     * hold integer text, or parseInt throws NumberFormatException.
     */
    private void setExtras() {
        if (extrasSetter == null) {
            return;
        }

        RequestConfiguration.ExtrasInfo extras = getExtras();
        if (extras != null) {
            extras.setBlind(extraBlind.isChecked());
            extras.setPos(extraPos.isChecked());
            extras.setVouchers(vouchers.isChecked());
            extras.setLowCar(extraLowCar.isChecked());
            // The wheelchair and pet values combine each switch with its segment selection, and
            // become NONE when the switch is off.
            extras.setWheelchairType(getRightWheelchair());
            extras.setAnimalType(getRightPets());

            if (selectedQuality != null) {
                extras.setVehicleQuality(selectedQuality);
            }


            extras.setBags(Integer.parseInt(extraBaggageValue.getText().toString()));
            extras.setNotes(currentNotes);

            extrasSetter.setExtras(extras);
        }
    }

    private void setPassengers() {
        // The label is parsed before the setter check, so it must hold integer text even when no
        // setter is bound.
        int p = Integer.parseInt(extraPassengersValue.getText().toString());
        if (passengersSetter != null) {
            passengersSetter.setPassengers(p);
        }
    }

    private void setFleetGroup() {
        if (fleetGroupSetter != null) {
            fleetGroupSetter.setFleetGroupId(fleetGroupId);
        }
    }

    /**
     * Resets the screen from the supported extras and the stored values. Passengers are always
     * shown, and each other option row is shown only if the supported extras allow it.
     */
    public void configure() {
        WTExtras e = getSupportedExtras();
        // This clears any quality tapped on an earlier visit, so a quality is written only if the
        // user picks one again.
        selectedQuality = null;

        passengersView.setVisibility(View.VISIBLE);
        notesView.setVisibility(e.canSendNotes() ? View.VISIBLE : View.GONE);

        bagsView.setVisibility(e.canBags() ? View.VISIBLE : View.GONE);
        blindView.setVisibility(e.canBlind() ? View.VISIBLE : View.GONE);
        wheelchairView.setVisibility(e.canWheelchair() ? View.VISIBLE : View.GONE);
        lowCarView.setVisibility(e.canLowCar() ? View.VISIBLE : View.GONE);
        petView.setVisibility(e.canAnimals() ? View.VISIBLE : View.GONE);
        vouchersView.setVisibility(e.canUseVouchers() ? View.VISIBLE : View.GONE);

        final List<WTExtras.VehicleQuality> qualities = e.getVehicleQualityList();
        // The NCC choice appears only with more than one quality and a current fleet of NCC type.
        // Only the first two qualities are offered; with three, the third cannot be picked. The
        // listeners capture this list.
        if (e.hasVehicleQuality() && qualities.size() > 1) {
            WTTaxiFleets taxiFleets = WTTaxiFleets.getInstance();
            if (taxiFleets != null) {
                WTTaxiFleet current = taxiFleets.getCurrent();

                if (current != null && current.getType() == WTTaxiFleet.Type.FLEET_TYPE_NCC) {
                    nccView.setVisibility(View.VISIBLE);
                    nccLayout.setVisibility(View.VISIBLE);
                    nccFirstChoice.setText(qualities.get(0).getLabel());
                    nccSecondChoice.setText(qualities.get(1).getLabel());

                    nccFirstChoice.setOnClickListener(v -> {
                        nccFirstChoice.setSelected(true);
                        nccSecondChoice.setSelected(false);
                        selectedQuality = qualities.get(0).getType();
                    });

                    nccSecondChoice.setOnClickListener(v -> {
                        nccFirstChoice.setSelected(false);
                        nccSecondChoice.setSelected(true);
                        selectedQuality = qualities.get(1).getType();
                    });
                }
            }
        }

        // For example, with no fleet and canPos true, hidePos is false and POS is shown. A fleet
        // whose isLSWGte3 is true hides POS whatever canPos says.
        boolean hidePos = this.isFleetAtLeastLSW3() || !e.canPos();
        posView.setVisibility(hidePos ? View.GONE : View.VISIBLE);

        // The shown value is 1 when there is no passengers provider.
        extraPassengersValue.setText(Integer.toString(getPassengers()));

        RequestConfiguration.ExtrasInfo extras = getExtras();
        if (extras != null) {
            extraBlind.setChecked(extras.isBlind());
            extraLowCar.setChecked(extras.isLowCar());
            extraPos.setChecked(extras.isPos());

            extraPets.setChecked(extras.isAnimals());
            // setRightPets runs even when the pets switch is off. NONE then selects the small
            // segment, so that segment is the preset if the user turns pets on.
            setRightPets(extras.getAnimalType());

            extraDisabled.setChecked(extras.isWheelchair());
            setRightWheelchair(extras.getWheelchairType());

            extraBaggageValue.setText(String.valueOf(extras.getBags()));
            currentNotes = extras.getNotes();

            vouchers.setChecked(extras.isVouchers());

            // This only highlights the stored quality and leaves selectedQuality null, so
            // confirming without a tap keeps the stored value.
            setNccQualitySelected(extras.getVehicleQuality(), qualities);
        }

        fleetView.setVisibility(fleetGroupProvider.canSelectFleetGroup() ? View.VISIBLE : View.GONE);

        fleetGroupId = fleetGroupProvider.getSelectedFleet();
        // The click listener is registered again on each configure. The dialog opens with the
        // current fleetGroupId, and its callback updates both the field and the label. The Kotlin
        // lambdas must return Unit.INSTANCE.
        ActivityExtKt.click(fleetView, v -> {
            DialogUtils.createDialogSelectFleet(getContext(), fleetGroupProvider.getFleetGroups(), fleetGroupId, id -> {
                this.fleetGroupId = id;
                refreshSelectedFleetGroup(id);

                return Unit.INSTANCE;
            }).show();

            return Unit.INSTANCE;
        });

        // This local shadows the field and is used for display only. For example, with a null
        // stored id and groups [A, B], the label shows A's name while the field stays null.
        String fleetGroupId = fleetGroupProvider.getSelectedFleet();
        FleetGroups groups = fleetGroupProvider.getFleetGroups();

        if (fleetGroupId == null && groups != null && groups.getFleetGroups().size() > 0) {
            fleetGroupId = groups.getFleetGroups().get(0).getId();
        }

        refreshSelectedFleetGroup(fleetGroupId);
    }

    private void refreshSelectedFleetGroup(String fleetGroupId) {
        // A null or unknown id leaves the label's previous text in place.
        FleetGroup g = fleetGroupProvider.getFleetGroup(fleetGroupId);
        if (g != null) {
            extraFleet.setText(g.getName());
        }
    }

    public void setSupportedExtrasProvider(WTComponent.SupportedExtrasProvider supportedExtrasProvider) {
        this.supportedExtrasProvider = supportedExtrasProvider;
    }

    public void setExtrasProvider(WTComponent.ExtrasProvider extrasProvider) {
        this.extrasProvider = extrasProvider;
    }

    public void setExtrasSetter(WTComponent.ExtrasSetter extrasSetter) {
        this.extrasSetter = extrasSetter;
    }

    public void setPassengersProvider(WTComponent.PassengersProvider passengersProvider) {
        this.passengersProvider = passengersProvider;
    }

    public void setMaxPassengersProvider(WTComponent.MaxPassengersProvider maxPeopleProvider) {
        this.maxPassengersProvider = maxPeopleProvider;
    }

    public void setMaxBagsProvider(WTComponent.MaxBagsProvider maxBagsProvider) {
        this.maxBagsProvider = maxBagsProvider;
    }

    public void setFleetProvider(WTComponent.FleetProvider fleetProvider) {
        this.fleetProvider = fleetProvider;
    }

    /**
     * Without a provider, the limit is 4 passengers.
     */
    public int getMaxPassengers() {
        if (maxPassengersProvider != null) {
            return maxPassengersProvider.getMaxPassengers();
        }

        return 4;
    }

    /**
     * Without a provider, the limit is 4 bags.
     */
    public int getMaxBags() {
        if (maxBagsProvider != null) {
            return maxBagsProvider.getMaxBags();
        }

        return 4;
    }

    private int getPassengers() {
        if (passengersProvider != null) {
            return passengersProvider.getPassengers();
        }

        return 1;
    }

    public void setPassengersSetter(WTComponent.PassengersSetter passengersSetter) {
        this.passengersSetter = passengersSetter;
    }

    public void setFleetGroupSetter(WTComponent.FleetGroupSetter fleetGroupSetter) {
        this.fleetGroupSetter = fleetGroupSetter;
    }

    public void setFleetGroupProvider(WTComponent.FleetGroupProvider fleetGroupProvider) {
        this.fleetGroupProvider = fleetGroupProvider;
    }

    /**
     * The count goes up by one only while it is below the limit. For example, with a limit of 4, a
     * count of 3 becomes 4 and a count of 4 stays 4. A count already above a lowered limit stays
     * unchanged rather than being clamped.
     */
    private void incBaggage() {
        int current = Integer.parseInt(extraBaggageValue.getText().toString());

        int max = getMaxBags();
        int scelta = current;
        if (scelta < max) {
            scelta++;
        }

        extraBaggageValue.setText(String.valueOf(scelta));
    }

    /**
     * The floor is 0, so 1 becomes 0 and 0 stays 0.
     */
    private void decrementBaggage() {
        int current = Integer.parseInt(extraBaggageValue.getText().toString());

        int scelta = current;
        if (scelta > 0) {
            scelta--;
        }

        extraBaggageValue.setText(String.valueOf(scelta));
    }

    private void incPassengers() {
        int current = Integer.parseInt(extraPassengersValue.getText().toString());

        int max = getMaxPassengers();
        int scelta = current;
        if (scelta < max) {
            scelta++;
        }

        extraPassengersValue.setText(String.valueOf(scelta));
    }

    /**
     * Like baggage, the floor here is 0, so a count of zero passengers can be shown and confirmed.
     */
    private void decrementPassengers() {
        int current = Integer.parseInt(extraPassengersValue.getText().toString());

        int scelta = current;
        if (scelta > 0) {
            scelta--;
        }

        extraPassengersValue.setText(String.valueOf(scelta));
    }

    /**
     * Returns NONE when the switch is off or neither segment is selected.
     */
    private ExtrasWheelchairEnum getRightWheelchair() {
        if (!extraDisabled.isChecked()) {
            return ExtrasWheelchairEnum.NONE;
        }

        if (extraWheelFold.isSelected()) {
            return ExtrasWheelchairEnum.WHEELCHAIR_FOLDABLE;
        } else if (extraWheelNotFold.isSelected()) {
            return ExtrasWheelchairEnum.WHEELCHAIR_NOT_FOLDABLE;
        }

        return ExtrasWheelchairEnum.NONE;
    }

    private void setRightWheelchair(ExtrasWheelchairEnum wheelchair) {
        // NONE and FOLDABLE both select the foldable segment. For example, NONE gives fold
        // selected and not-fold deselected, so exactly one segment is always selected.
        boolean w = (wheelchair == ExtrasWheelchairEnum.NONE) || (wheelchair == ExtrasWheelchairEnum.WHEELCHAIR_FOLDABLE);
        extraWheelFold.setSelected(w);
        extraWheelNotFold.setSelected(!w);
    }

    private ExtrasPetEnum getRightPets() {
        if (!extraPets.isChecked()) {
            return ExtrasPetEnum.NONE;
        }

        if (extraPetsSmall.isSelected()) {
            return ExtrasPetEnum.ANIMAL_SMALL;
        } else if (extraPetsLarge.isSelected()) {
            return ExtrasPetEnum.ANIMAL_LARGE;
        }

        return ExtrasPetEnum.NONE;
    }

    private void setRightPets(ExtrasPetEnum pets) {
        // As with wheelchairs, NONE maps to the small segment, so one of the two segments is
        // always selected.
        boolean w = (pets == ExtrasPetEnum.NONE) || (pets == ExtrasPetEnum.ANIMAL_SMALL);
        extraPetsSmall.setSelected(w);
        extraPetsLarge.setSelected(!w);
    }

    /**
     * Only the first two qualities are compared, matching the two NCC choices. With no match, or a
     * null quality or list, the selection state is left as it was.
     */
    private void setNccQualitySelected(WTExtras.VehicleQuality.Type quality, List<WTExtras.VehicleQuality> qualities) {
        if (quality != null && qualities != null && !qualities.isEmpty()) {
            if (quality.equals(qualities.get(0).getType())) {
                nccFirstChoice.setSelected(true);
                nccSecondChoice.setSelected(false);
            } else if (qualities.size() > 1 && quality.equals(qualities.get(1).getType())) {
                nccFirstChoice.setSelected(false);
                nccSecondChoice.setSelected(true);
            }
        }
    }

    /**
     * Empty: this screen makes no network requests.
     */
    @Override
    protected void initNetworkHandler() {
    }

    /**
     * The widget fields are assigned only when the custom view exists, so setDialogNoteAndShow
     * checks noteDialogEditText for null.
     */
    protected MaterialDialog createNoteDialog() {
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.custom_dialog_note, false)
                .cancelable(true)
                .build();

        View view = dialog.getCustomView();
        if (view != null) {
            noteDialogEditText = view.findViewById(R.id.note_edittext);
            noteDialogEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The count is 160 minus the length; for example, 150 characters show 10. The
                    // label is disabled at 0 or below. OK is enabled only for non-empty text.
                    noteConfirmButton.setEnabled(s.length() > 0);
                    digitsCount.setEnabled(160 - s.length() > 0);
                    digitsCount.setText(getString(R.string.note_count, String.valueOf(160 - s.length())));
                }
            });

            digitsCount = view.findViewById(R.id.note_count);
            digitsCount.setText(getString(R.string.note_count, String.valueOf(160)));

            noteConfirmButton = view.findViewById(R.id.dialog_button_confirm);
            noteConfirmButton.setEnabled(false);
            noteConfirmButton.setText(R.string.ok);
            noteConfirmButton.setOnClickListener(v -> {
                // The confirmed text goes only into currentNotes. It reaches the extras when the
                // screen's confirm runs setExtras.
                currentNotes = noteDialogEditText.getText().toString();

                DialogUtils.closeDialog(noteDialog);
            });

            View noteDeleteButton = view.findViewById(R.id.note_erase_btn);
            noteDeleteButton.setOnClickListener(v -> {
                // Erasing clears currentNotes right away, without pressing OK.
                noteDialogEditText.setText("");
                currentNotes = "";
            });

            Button close = view.findViewById(R.id.dialog_button_close);
            close.setText(R.string.cancel);
            // Cancel closes the dialog without touching currentNotes.
            close.setOnClickListener(v ->
                    DialogUtils.closeDialog(noteDialog));
        }

        return dialog;
    }

    private void setDialogNoteAndShow() {
        // The dialog is built on the first tap and reused afterwards.
        if (noteDialog == null) {
            noteDialog = createNoteDialog();
        }

        // The field is prefilled only when notes exist. With empty notes, the field keeps whatever
        // text it last held.
        if (!TextUtils.isEmpty(currentNotes) && noteDialogEditText != null) {
            noteDialogEditText.setText(currentNotes);
        }

        DialogUtils.showDialog(noteDialog);
    }

    /**
     * Empty: losing the connection needs no handling on this screen.
     */
    @Override
    protected void manageMissingConnection(boolean hasAtLeastOneConnection, BasicJsonHandler jsonHandler) {

    }
}
