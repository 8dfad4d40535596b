/*
 * Converts the services feature's remote API models into UI state objects for the activity list,
 * the parking, TPL and train detail screens, the shop services and the badge counts. Each function
 * is a stateless extension that copies fields, often flattening a nested status, footer or badge
 * object into separate text and colour fields. The shop mapping chains downward: ShopApiModel,
 * then each ShopServiceApiModel, then its optional InfoPageDetail, then Animation, AnimationDetail
 * and AnimationSize. Along the way, the service type and action strings are resolved to enums by
 * the two String helpers at the end. No state is shared, so the functions can be called in any
 * order.
 */
package it.talvelix.feature.services

import it.talvelix.activities_home.shop.AnimationDetailUiState
import it.talvelix.activities_home.shop.AnimationSizeUiState
import it.talvelix.activities_home.shop.AnimationUiState
import it.talvelix.activities_home.shop.InfoPageDetailUiState
import it.talvelix.activities_home.shop.ShopServiceAction
import it.talvelix.activities_home.shop.ShopServiceType
import it.talvelix.activities_home.shop.ShopServiceUiState
import it.talvelix.activities_home.shop.ShopServicesUiState
import it.talvelix.feature.activities.ui.list.ActivityUiState
import it.talvelix.feature.activities.ui.list.BadgeCountsUiState
import it.talvelix.feature.activities.ui.parking.detail.ParkingDetailUiState
import it.talvelix.feature.activities.ui.tpl.detail.TplDetailUiState
import it.talvelix.feature.activities.ui.train.detail.TrainDetailUiState
import it.talvelix.feature.services.data.source.remote.model.ActivitiesCountApiModel
import it.talvelix.feature.services.data.source.remote.model.ActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.Animation
import it.talvelix.feature.services.data.source.remote.model.AnimationDetail
import it.talvelix.feature.services.data.source.remote.model.AnimationSize
import it.talvelix.feature.services.data.source.remote.model.InfoPageDetail
import it.talvelix.feature.services.data.source.remote.model.ParkingActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.ShopApiModel
import it.talvelix.feature.services.data.source.remote.model.ShopServiceApiModel
import it.talvelix.feature.services.data.source.remote.model.TplActivityApiModel
import it.talvelix.feature.services.data.source.remote.model.TrainActivityApiModel
import it.talvelix.feature.services.domain.model.ServiceType
import it.talvelix.utility.Utils

/**
 * Status and footer are flattened: when either is null, its text, background colour and text
 * colour all become null together. Departure and destination become address1 and address2, and
 * type is passed unchanged as serviceType.
 */
fun ActivityApiModel.toActivityUiState(): ActivityUiState =
    ActivityUiState(
        id = id,
        title = title,
        serviceType = type,
        state = status?.text,
        stateColor = status?.bgColor,
        stateTextColor = status?.textColor,
        address1 = departure,
        address2 = destination,
        date = date,
        timeEvent = timeEvent,
        price = price,
        footer = footer?.text,
        footerColor = footer?.bgColor,
        footerTextColor = footer?.textColor,
        expireAt = expireAt
    )

/**
 * Zone, vehicle, date and rate are passed through Utils.getFormattedHtml and then toString(), so
 * the UI state holds plain text and not the styled result. A missing receipt URL becomes an empty
 * string. The detail starts out not loading and not in error.
 */
fun ParkingActivityApiModel.toParkingDetailUiState(): ParkingDetailUiState =
    ParkingDetailUiState(
        id = id,
        type = ServiceType.PARKING,
        pnr = pnr,
        title = title,
        subtitle = subtitle,
        zone = Utils.getFormattedHtml(zone).toString(),
        vehicle = Utils.getFormattedHtml(vehicle).toString(),
        date = Utils.getFormattedHtml(date).toString(),
        rate = Utils.getFormattedHtml(rate).toString(),
        paymentMethod = paymentMethod,
        cost = totalAmount.description,
        currency = totalAmount.currency,
        badge = badge?.text,
        badgeColor = badge?.bgColor,
        badgeTextColor = badge?.textColor,
        receiptUrl = receiptUrl ?: "",
        allowAnomaly = allowAnomaly,
        isLoading = false,
        showError = false
    )

/**
 * Builds a TPL detail that mirrors the parking detail, with ServiceType.TPL fixed. Ticket, zone,
 * date and validity go through Utils.getFormattedHtml(...).toString(), while cost and currency
 * come from totalAmount's description and currency fields.
 */
fun TplActivityApiModel.toTplDetailUiState(): TplDetailUiState =
    TplDetailUiState(
        id = id,
        type = ServiceType.TPL,
        pnr = pnr,
        title = title,
        subtitle = subtitle,
        ticket = Utils.getFormattedHtml(ticket).toString(),
        zone = Utils.getFormattedHtml(zone).toString(),
        date = Utils.getFormattedHtml(date).toString(),
        validity = Utils.getFormattedHtml(validity).toString(),
        paymentMethod = paymentMethod,
        cost = totalAmount.description,
        currency = totalAmount.currency,
        badge = badge?.text,
        badgeColor = badge?.bgColor,
        badgeTextColor = badge?.textColor,
        receiptUrl = receiptUrl ?: "",
        allowAnomaly = allowAnomaly,
        isLoading = false,
        showError = false
    )

/**
 * Builds a train detail with ServiceType.TRAIN fixed, where only date, ticket and trip pass
 * through Utils.getFormattedHtml. As in the other detail mappers, a null receiptUrl becomes "" and
 * the detail starts with isLoading and showError false.
 */
fun TrainActivityApiModel.toTrainDetailUiState(): TrainDetailUiState =
    TrainDetailUiState(
        id = id,
        type = ServiceType.TRAIN,
        pnr = pnr,
        title = title,
        subtitle = subtitle,
        paymentMethod = paymentMethod,
        cost = totalAmount.description,
        currency = totalAmount.currency,
        badge = badge?.text,
        badgeColor = badge?.bgColor,
        badgeTextColor = badge?.textColor,
        receiptUrl = receiptUrl ?: "",
        allowAnomaly = allowAnomaly,
        isLoading = false,
        showError = false,
        date = Utils.getFormattedHtml(date).toString(),
        ticket = Utils.getFormattedHtml(ticket).toString(),
        trip = Utils.getFormattedHtml(trip).toString()
    )

/**
 * Keeps the order and count of shopServices, so an empty list yields a state holding an empty
 * list.
 */
fun ShopApiModel.toShopServicesUiState(): ShopServicesUiState =
    ShopServicesUiState(shopServices = shopServices.map { it.toShopServiceUiState() })

/**
 * Type and action become null when their strings match no enum constant, and the other fields
 * still map. A missing infoPageDetails stays null; otherwise it is converted down the whole
 * animation chain.
 */
fun ShopServiceApiModel.toShopServiceUiState(): ShopServiceUiState =
    ShopServiceUiState(
        type = type.toShopServiceType(),
        action = action.toShopServiceAction(),
        isLoginRequired = isLoginRequired,
        label = label,
        phone = phone,
        url = url,
        cityId = cityId,
        serviceAvailable = serviceAvailable,
        infoPageDetails = infoPageDetails?.toInfoPageDetailUiState()
    )

/**
 * Animation is mapped unconditionally, so its detail and size are converted in the same call.
 */
fun InfoPageDetail.toInfoPageDetailUiState(): InfoPageDetailUiState =
    InfoPageDetailUiState(
        id = id,
        type = type,
        animation = animation.toAnimationUiState(),
        title = title,
        message = message,
        footer = footer,
        button = button,
        headerImage = headerImage
    )

fun Animation.toAnimationUiState(): AnimationUiState =
    AnimationUiState(
        id = id,
        type = type,
        url = url,
        detail = detail.toAnimationDetailUiState()
    )

/**
 * Animated, loop, start and stop are copied unchanged, and only size is converted.
 */
fun AnimationDetail.toAnimationDetailUiState(): AnimationDetailUiState =
    AnimationDetailUiState(
        animated = animated,
        loop = loop,
        start = start,
        stop = stop,
        size = size.toAnimationSizeUiState()
    )

/**
 * Copies width and height as they are, with no scaling or unit conversion.
 */
fun AnimationSize.toAnimationSizeUiState(): AnimationSizeUiState =
    AnimationSizeUiState(
        width = width,
        height = height
    )

// Unknown values map to null.
fun String.toShopServiceType(): ShopServiceType? =
    try {
        // Enum valueOf needs an exact, case-sensitive match of a constant name, so a name
        // differing only in letter case throws IllegalArgumentException.
        ShopServiceType.valueOf(this)
    } catch (e: IllegalArgumentException) {
        // Returning null instead of rethrowing means one unrecognised type cannot make the whole
        // shop list mapping fail.
        null
    }

// Unknown values map to null.
fun String.toShopServiceAction(): ShopServiceAction? =
    try {
        // Actions follow the same exact-name rule as types.
        ShopServiceAction.valueOf(this)
    } catch (e: IllegalArgumentException) {
        null
    }

/**
 * Scheduled maps to scheduledBadgeCount and ongoing maps to ongoingBadgeCount, both copied
 * unchanged.
 */
fun ActivitiesCountApiModel.toBadgeCountsUiState(): BadgeCountsUiState =
    BadgeCountsUiState(scheduledBadgeCount = scheduled, ongoingBadgeCount = ongoing)
