/*
 * Holds a customer's payment-account data parsed from server JSON, including the linked payment
 * profile ids. createOrUpdate copies only the keys that are present, so an existing object can be
 * refreshed with partial data, while reset clears it. isValid and the profile checks read the
 * fields that parsing filled, and togglePaymentProfileLinked turns the link state into the action
 * word to send next.
 */
package it.talvelix.models;

import it.talvelix.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EASatispayAccount {

	private String id;
	private String customerId;
	private String preAuthorizedPaymentsToken;
	private String mobile;
	private List<String> paymentProfileIds;
	private String preAuthorizationStatus;

	public EASatispayAccount() {

	}

	public EASatispayAccount(JSONObject json) {
		createOrUpdate(json);
	}

	@Override
	public int hashCode() {
		// The hash follows customerId when Utils.isFieldValid accepts it and is otherwise the
		// object's identity hash, so it changes when customerId is set.
		if (Utils.isFieldValid(customerId)) {
			return customerId.hashCode();
		} else {
			return super.hashCode();
		}
	}

	public void createOrUpdate(JSONObject json) {

		if (json != null) {

			// Keys are read in order, and a JSONException stops at the failing key: fields read
			// before it keep their new values, later ones keep their old values.
			try {

				if (json.has("id")) {
					setId(json.getString("id"));
				}

				if (json.has("customer_id")) {
					setCustomerId(json.getString("customer_id"));
				}

				if (json.has("phone_number")) {
					setMobile(json.getString("phone_number"));
				}

				if (json.has("p_profile_id")) {
					setPaymentProfileIds(json.getJSONArray("p_profile_id"));
				}

				if (json.has("pre_authorization_status")) {
					setPreAuthorizationStatus(json.getString("pre_authorization_status"));
				}

				if (json.has("pre_authorized_payments_token")) {
					setPreAuthorizedPaymentsToken(json.getString("pre_authorized_payments_token"));
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void reset() {
		id = null; 
		customerId = null;
		mobile = null;
		preAuthorizationStatus = null;
		preAuthorizedPaymentsToken = null;
		// The profile list is emptied rather than set to null, so hasPaymentProfileLinked returns
		// false after a reset.
		if (paymentProfileIds == null) {
			paymentProfileIds = new ArrayList<>();
		} else {
			paymentProfileIds.clear();
		}
	}

	/**
	 * Both the customer id and the mobile number must pass Utils.isFieldValid.
	 */
	public boolean isValid() {
		return Utils.isFieldValid(customerId) &&
				Utils.isFieldValid(mobile);
	}

	public boolean hasPaymentProfileLinked() {
		return paymentProfileIds != null && !paymentProfileIds.isEmpty();
	}

	public String togglePaymentProfileLinked() {
		// Gives the opposite of the current state: "unbind" when at least one profile is linked,
		// "bind" when none is.
		return hasPaymentProfileLinked() ? "unbind" : "bind";
	}

	public boolean hasPaymentProfileLinked(String paymentProfileId) {
		// Returns false for an id that fails Utils.isFieldValid or when no profile is linked,
		// before the list is searched.
		return hasPaymentProfileLinked() && Utils.isFieldValid(paymentProfileId) && paymentProfileIds.contains(paymentProfileId);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public List<String> getPaymentProfileIds() {
		// Returns the live list, so changes made by the caller affect the account.
		return paymentProfileIds;
	}

	public void setPaymentProfileIds(List<String> paymentProfileIds) {
		this.paymentProfileIds = paymentProfileIds;
	}

	public void setPaymentProfileIds(JSONArray paymentProfileIdsJson) throws JSONException {
		// The current list is reused: if one was passed to the List setter, that same list is
		// cleared and refilled; a null or empty array leaves it empty.
		if (paymentProfileIds == null) {
			paymentProfileIds = new ArrayList<>();
		} else {
			paymentProfileIds.clear();
		}

		if (paymentProfileIdsJson != null && paymentProfileIdsJson.length() > 0) {
			for (int i = 0; i < paymentProfileIdsJson.length(); i++) {
				paymentProfileIds.add(paymentProfileIdsJson.getString(i));
			}
		}
	}

	public String getPreAuthorizationStatus() {
		return preAuthorizationStatus;
	}

	public void setPreAuthorizationStatus(String preAuthorizationStatus) {
		this.preAuthorizationStatus = preAuthorizationStatus;
	}

	public String getPreAuthorizedPaymentsToken() {
		return preAuthorizedPaymentsToken;
	}

	public void setPreAuthorizedPaymentsToken(String preAuthorizedPaymentsToken) {
		this.preAuthorizedPaymentsToken = preAuthorizedPaymentsToken;
	}
}
