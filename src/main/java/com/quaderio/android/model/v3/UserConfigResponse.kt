package com.quaderio.android.model.v3

/**
 * Represents the user config response
 *
 * @property paymentModes List of the user's payment modes
 * @property subscriptions List of the user's subscriptions
 * @property wallets List of the user's wallets
 * @property company User's company data
 * @property consents Consents given by the user
 * @property drivingLicense Driving license check result
 * @property invoicing Data for invoicing
 * @property maasMilanoUserData Data for Milan MaaS service
 * @property maasRomaUserData Data for Rome MaaS service
 */
data class UserConfigResponse(
	val paymentModes: ArrayList<PaymentMode>,
	val subscriptions: ArrayList<Subscription>,
	val totals: Map<String, Int>,
	val wallets: ArrayList<UrbiWallet>,
	val company: Company?,
	val consents: Consents?,
	val drivingLicense: DrivingLicenseCheckResult?,
	val invoicing: Invoicing?,
	val maasMilanoUserData: MaasMilanoUserDataDto?,
	val maasRomaUserData: MaasRomaUserDataDto?
)
