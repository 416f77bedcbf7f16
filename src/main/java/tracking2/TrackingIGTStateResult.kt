/*
 * Holds one tracking state step with locker and operation details, identified by its state number.
 */
package tracking2

import p8.Identifiable

data class TrackingIGTStateResult(
    val lockerAddress: String,
    val lockerLocation: String,
    val lockerName: String?,
    val operationCityName: String,
    val operationDateTime: String?,
    val operationNodeName: String,
    val operationUserFullName: String,
    val receiverName: String?,
    val stateNo: Int,
    val stateTitle: String,
) : Identifiable {
    /**
     * Two states with the same stateNo get the same id.
     */
    override fun getId() = stateNo
}
