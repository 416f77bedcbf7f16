/*
 * Holds one contact's address, phone, identity and coordinate fields, all as nullable strings, for
 * kotlinx.serialization to decode and encode. Since this is a plain class and not a data class,
 * equality, hashing and the text form are written by hand over the same nineteen properties. Two
 * instances with matching values therefore compare equal and hash alike. Coordinates stay strings
 * and nothing here parses them.
 */
package app.contact.response

import kotlinx.serialization.Serializable

/**
 * Under the default Json settings, only countryId and id may be missing from input. A missing
 * countryId decodes as "1" and a missing id as null.
 */
@Serializable
class ContactResponse(
    val addressFloor: String?,
    val addressNo: String?,
    val addressUnit: String?,
    val cellNumber: String?,
    val cityId: String?,
    val cityName: String?,
    // Optional in the payload; omitted when it equals the default.
    val countryId: String? = "1",
    val displayName: String?,
    // Optional in the payload; omitted when null.
    val id: String? = null,
    val lastName: String?,
    val lat: String?,
    val lon: String?,
    val name: String?,
    val nationalId: String?,
    val provinceName: String?,
    val postalCode: String?,
    val text: String?,
    val textDetail: String?,
    val zipCode: String?
) {

    /**
     * The identity check comes first. Any object that is not a ContactResponse, null included, is
     * unequal. Otherwise every property is compared with ==, which handles nulls, so two null
     * fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactResponse) return false
        if (addressFloor != other.addressFloor) return false
        if (addressNo != other.addressNo) return false
        if (addressUnit != other.addressUnit) return false
        if (cellNumber != other.cellNumber) return false
        if (cityId != other.cityId) return false
        if (cityName != other.cityName) return false
        // A contact decoded without countryId holds "1", so it equals one whose payload sent "1"
        // explicitly.
        if (countryId != other.countryId) return false
        if (displayName != other.displayName) return false
        if (id != other.id) return false
        if (lastName != other.lastName) return false
        if (lat != other.lat) return false
        if (lon != other.lon) return false
        if (name != other.name) return false
        if (nationalId != other.nationalId) return false
        if (provinceName != other.provinceName) return false
        if (postalCode != other.postalCode) return false
        if (text != other.text) return false
        if (textDetail != other.textDetail) return false
        if (zipCode != other.zipCode) return false
        return true
    }

    /**
     * Hashes exactly the fields that equals compares, so equal contacts land in the same bucket in
     * sets and maps.
     */
    override fun hashCode(): Int {
        // On a nullable String, hashCode is the Kotlin extension that returns 0 for null, so no
        // field can throw here and an all-null contact hashes to 0.
        var result = addressFloor.hashCode()
        // Each step multiplies the running value by 31 before adding the next field, so field
        // order matters. Swapping the values of addressNo and addressUnit usually changes the
        // result. Int overflow simply wraps.
        result = 31 * result + addressNo.hashCode()
        result = 31 * result + addressUnit.hashCode()
        result = 31 * result + cellNumber.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + cityName.hashCode()
        result = 31 * result + countryId.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lon.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + nationalId.hashCode()
        result = 31 * result + provinceName.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + textDetail.hashCode()
        result = 31 * result + zipCode.hashCode()
        return result
    }


    /**
     * Lists all nineteen fields in declaration order, and null values render as the word null.
     */
    override fun toString(): String {
        return "ContactResponse(" +
                "addressFloor=$addressFloor, " +
                "addressNo=$addressNo, " +
                "addressUnit=$addressUnit, " +
                "cellNumber=$cellNumber, " +
                "cityId=$cityId, " +
                "cityName=$cityName, " +
                "countryId=$countryId, " +
                "displayName=$displayName, " +
                "id=$id, " +
                "lastName=$lastName, " +
                "lat=$lat, " +
                "lon=$lon, " +
                "name=$name, " +
                "nationalId=$nationalId, " +
                "provinceName=$provinceName, " +
                "postalCode=$postalCode, " +
                "text=$text, " +
                "textDetail=$textDetail, " +
                "zipCode=$zipCode" +
                ")"
    }
}
