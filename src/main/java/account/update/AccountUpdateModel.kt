/*
 * Turns a ProfileFields object into one nullable String property for each profile field. Each
 * value is read once, when the model is built. Only the profileFields constructor parameter takes
 * part in equals, hashCode, toString and copy, so two models are equal exactly when their
 * ProfileFields are equal.
 */
package account.update

import app.profile2.ProfileFields

data class  AccountUpdateModel (
    val profileFields: ProfileFields
) {
    /**
     * Each cast throws ClassCastException if a field's value is non-null but not a String. The
     * values are fixed at construction, so later changes to a field's value are not seen here.
     */
    val address : String? = profileFields.address.value as String?
    val birthday : String? = profileFields.birthday.value as String?
    val email : String? = profileFields.email.value as String?
    val isReal : String? = profileFields.isReal.value as String?
    val cellNumber : String? = profileFields.cellNumber.value as String?
    val job : String? = profileFields.job.value as String?
    val lastName : String? = profileFields.lastName.value as String?
    val name : String? = profileFields.name.value as String?
    val sex : String? = profileFields.sex.value as String?
    val nationalId : String? = profileFields.nationalId.value as String?
    val economicCode : String? = profileFields.economicCode.value as String?
    val certificate : String? = profileFields.certificate.value as String?
    val telNumber : String? = profileFields.telNumber.value as String?
    val orgName : String? = profileFields.orgName.value as String?
}
