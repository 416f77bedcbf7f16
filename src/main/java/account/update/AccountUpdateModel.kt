package account.update

import app.profile2.ProfileFields

/**
 * Copies the current value of each profile field once, when the object is built; later changes to
 * the fields are not seen here.
 */
data class  AccountUpdateModel (
    val profileFields: ProfileFields
) {
    /**
     * Each value is nullable and is null wherever the matching profile field holds no value.
     */
    val address : String? = profileFields.address.value
    val birthday : String? = profileFields.birthday.value
    val email : String? = profileFields.email.value
    val isReal : String? = profileFields.isReal.value
    val cellNumber : String? = profileFields.cellNumber.value
    val job : String? = profileFields.job.value
    val lastName : String? = profileFields.lastName.value
    val name : String? = profileFields.name.value
    val sex : String? = profileFields.sex.value
    val nationalId : String? = profileFields.nationalId.value
    val economicCode : String? = profileFields.economicCode.value
    val certificate : String? = profileFields.certificate.value
    val telNumber : String? = profileFields.telNumber.value
    val orgName : String? = profileFields.orgName.value
}
