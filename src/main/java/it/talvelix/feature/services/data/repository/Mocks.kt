/*
 * Builds a fixed, successful shop response as one top-level value, with no logic or state. It
 * holds five services with the types TPL, TRAIN, PARKING, PAY_ON_FLY and CONTACT_CENTER, using the
 * open modes OPEN_WEBVIEW, OPEN_MODULE and CALL_PHONE.
 */
package it.talvelix.feature.services.data.repository

import it.talvelix.feature.services.data.source.remote.model.ShopApiModel
import it.talvelix.feature.services.data.source.remote.model.ShopServiceApiModel
import it.talvelix.network.NetworkResult

/**
 * Only the CONTACT_CENTER entry is offline. Every entry has the same msisdn, publicUrl and urlId
 * "123", so an entry can be told apart only by serviceType or by its label, which ends with its
 * list index, 0 to 4. No entry allows payments, and configOpenModule is null in every entry,
 * including the OPEN_MODULE ones.
 */
val mockShopApiModel = NetworkResult.Success(
	ShopApiModel(
		listOf(
			ShopServiceApiModel(
				serviceType = "TPL",
				configOpenMode = "OPEN_WEBVIEW",
				isOnline = true,
				label = "Shop Service 0",
				msisdn = "1234567890",
				publicUrl = "http://example.com",
				urlId = "123",
				availablePayments = false,
				configOpenModule = null
			),
			ShopServiceApiModel(
				serviceType = "TRAIN",
				configOpenMode = "OPEN_WEBVIEW",
				isOnline = true,
				label = "Shop Service 1",
				msisdn = "1234567890",
				publicUrl = "http://example.com",
				urlId = "123",
				availablePayments = false,
				configOpenModule = null
			),
			ShopServiceApiModel(
				serviceType = "PARKING",
				configOpenMode = "OPEN_MODULE",
				isOnline = true,
				label = "Shop Service 2",
				msisdn = "1234567890",
				publicUrl = "http://example.com",
				urlId = "123",
				availablePayments = false,
				configOpenModule = null
			),
			ShopServiceApiModel(
				serviceType = "PAY_ON_FLY",
				configOpenMode = "OPEN_MODULE",
				isOnline = true,
				label = "Shop Service 3",
				msisdn = "1234567890",
				publicUrl = "http://example.com",
				urlId = "123",
				availablePayments = false,
				configOpenModule = null
			),
			ShopServiceApiModel(
				serviceType = "CONTACT_CENTER",
				configOpenMode = "CALL_PHONE",
				isOnline = false,
				label = "Shop Service 4",
				msisdn = "1234567890",
				publicUrl = "http://example.com",
				urlId = "123",
				availablePayments = false,
				configOpenModule = null
			)
		)
	)
)
