package it.talvelix.feature.tripo

import com.quaderio.android.model.utility.java.common.ProfileInterface
import it.talvelix.models.EAUser

/**
 * The signed-in user as the Tripo SDK reads a profile: fromEAUser copies the account's id, name,
 * e-mail, mobile and social number; the fields the account does not hold stay empty.
 */
class TripoProfile : ProfileInterface {
    override var userId: String? = null
    override var contactUserId: Int? = null
    override var username: String? = null
    override var email: String? = null
    override var surname: String? = null
    override var name: String? = null
    override var businessName: String? = null
    override var mobileNum: String? = null
    override var birthCity: String? = null
    override var birthCountry: String? = null
    override var birthDate: Long = 0L
    override var gender: String? = null
    override var authKey: String? = null
    override var maskedCustomerCode: String? = null
    override var fiscalCode: String? = null

    fun fromEAUser(user: EAUser): TripoProfile = apply {
        userId = user.id
        username = user.email
        email = user.email
        name = user.name
        surname = user.surname
        mobileNum = listOfNotNull(user.mobilePrefix, user.mobileNumber).joinToString("").ifEmpty { null }
        fiscalCode = user.socialNumber
    }
}
