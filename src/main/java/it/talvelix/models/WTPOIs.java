/*
 * Keeps one process-wide list of EAAddress points of interest and answers filtered, sorted views
 * of it for an AddressSelectionType. Callers fill the list with setPOI and empty it with reset.
 * Each query streams the whole list, keeps the addresses visible for the type, and returns a new
 * list. The proximity queries also write a freshly computed distance into each address they
 * measure, so those shared objects change as a side effect.
 */
package it.talvelix.models;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import it.talvelix.activities_planning.AddressSelectionType;
import it.dralelia.map.LatLng;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class WTPOIs {

	private static WTPOIs instance = null;
	private ArrayList<EAAddress> pois;

	private WTPOIs() {
		init();
	}

	/**
	 * Created lazily on the first call and reused afterwards; reset empties the list but keeps
	 * this instance.
	 */
	public static WTPOIs getInstance() {

		if (instance == null)
			instance = new WTPOIs();

		return instance;
	}

	public void reset() {
		pois.clear();
	}

	private void init() {
		pois = new ArrayList<>();
	}

	public int size() {
		return pois.size();
	}

	public void setPOI(EAAddress address) {

		if (address == null) return;

		// Appends without a duplicate check, so an address added twice appears twice in every
		// result.
		pois.add(address);

	}

	public List<EAAddress> getList(AddressSelectionType type) {
		return Stream.of(pois)
				.filter(address -> address.isVisible(type))
				.sorted(Comparator.comparing(EAAddress::getAddress))
				.collect(Collectors.toList());
	}

	public List<EAAddress> getByLocation(String location, AddressSelectionType type) {

		// Objects.equals treats two nulls as equal, so a null location selects the addresses that
		// have none.
		return Stream.of(pois)
				.filter(address -> address.isVisible(type) && Objects.equals(address.getLocation(), location))
				.sorted(EAAddress::comparePois)
				.collect(Collectors.toList());

	}

	public List<EAAddress> getCloseByLocation(String location, LatLng latlng, AddressSelectionType type) {

		final List<EAAddress> list = Stream.of(pois)
				.filter(address -> address.isVisible(type) && !Objects.equals(address.getLocation(), location))
				.collect(Collectors.toList());

		// Distances are stored on the addresses themselves; the filter below reads them back and
		// drops any address farther than its own maxDistanceKm.
		Stream.of(list).forEach(address -> address.setDistanceFromLatLang(latlng));

		return Stream.of(list)
				.filter(address -> address.getDistanceFromLatLang() <= address.getMaxDistanceKm())
				.sorted(EAAddress::comparePois)
				.collect(Collectors.toList());
	}

	public List<EAAddress> getCloseByAndInLocation(String location, LatLng latlng, AddressSelectionType type) {

		final List<EAAddress> inLocation = Stream
				.of(pois)
				.filter(address -> address.isVisible(type) && Objects.equals(address.getLocation(), location))
				.collect(Collectors.toList());

		final List<EAAddress> outLocation = Stream
				.of(pois)
				.filter(address -> address.isVisible(type) && !Objects.equals(address.getLocation(), location))
				.collect(Collectors.toList());

		Stream.of(outLocation).forEach(address -> address.setDistanceFromLatLang(latlng));

		// In-location addresses are kept whatever their distance and are not re-measured; only the
		// others must fall within their own limit.
		inLocation.addAll(
				Stream
						.of(outLocation)
						.filter(address -> address.getDistanceFromLatLang() <= address.getMaxDistanceKm())
						.collect(Collectors.toList())
		);

		return Stream.of(inLocation)
				.sorted(EAAddress.getAddressComparator(location))
				.collect(Collectors.toList());

	}

}
