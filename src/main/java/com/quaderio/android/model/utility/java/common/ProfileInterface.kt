package com.quaderio.android.model.utility.java.common

/**
 * The user's profile as the flows read and fill it (UserMobility is the one the app keeps).
 */
interface ProfileInterface {
    var userId: String?
    var contactUserId: Int?
    var username: String?
    var email: String?
    var surname: String?
    var name: String?
    var businessName: String?
    var mobileNum: String?
    var birthCity: String?
    var birthCountry: String?
    var birthDate: Long
    var gender: String?
    var authKey: String?
    var maskedCustomerCode: String?
    var fiscalCode: String?
}
