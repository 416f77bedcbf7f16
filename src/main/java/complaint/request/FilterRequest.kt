package complaint.request

import kotlinx.serialization.Serializable

/**
 * The complaint list's filter; it has no fields, so it is sent as an empty object.
 */
@Serializable(with = FilterRequestSerializer::class)
class FilterRequest
