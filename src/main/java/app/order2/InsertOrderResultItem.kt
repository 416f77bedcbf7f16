/*
 * Holds one record of many nullable fields as a plain value object, with toString, equals and
 * hashCode written out by hand over every property. Nothing is parsed or checked: flags such as
 * canceled, hasCod and isPaid stay as strings, so they are compared and hashed as exact text. The
 * constructor takes the four collections as ArrayList and exposes them as read-only List
 * properties. equals and hashCode visit the same properties in the same order, so two items that
 * compare equal always produce the same hash. Adding a property means adding it to all three
 * methods by hand.
 */
package app.order2

/**
 * The class is final, as Kotlin classes are by default, and no setter exists, so the fields keep
 * the values passed in. The four ArrayList parameters are plain parameters rather than properties,
 * so they are only used to set the List properties declared in the body. Callers can pass null for
 * any argument, including the three Boolean flags.
 */
class InsertOrderResultItem(
	val validForBatchInsert: Boolean?,
	val validForInquiry: Boolean?,
	val validForInsert: Boolean?,

	val cancelReason: String?,
	val canceled: String?,
	val carrierDescription: String?,
	val carrierId: String?,
	val codIban: String?,
	val codNationalId: String?,
	val codValue: String?,
	val contractState: String?,
	val contractStateEnm: String?,
	val countryId: String?,
	val countryName: String?,
	val courierId: String?,
	val courierInfo: String?,
	val courierName: String?,
	val destinationCity: String?,
	val destinationCityDescription: String?,
	val destinationFloor: String?,
	val destinationLat: String?,
	val destinationLon: String?,
	val destinationNo: String?,
	val destinationPostalCode: String?,
	val destinationText: String?,
	val destinationTextDetail: String?,
	val destinationUnit: String?,
	val finalAmount: String?,
	val hasCod: String?,
	val id: String?,
	val isFavourite: String?,
	val isLockerOrder: String?,
	val isPaid: String?,
	val jetState: String?,
	val lockerId: String?,
	val lockerName: String?,
	val lockerOrderNumber: String?,
	val orderComment: String?,
	val orderNumber: String?,
	val originBranch: String?,
	val originBranchId: String?,
	val originCity: String?,
	val originCityDescription: String?,
	val originFloor: String?,
	val originLat: String?,
	val originLon: String?,
	val originNo: String?,
	val originPostalCode: String?,
	val originText: String?,
	val originTextDetail: String?,
	val originUnit: String?,
	val paidAmount: String?,
	val payType: String?,
	val pickupDate: String?,
	val pickupDatePassed: String?,
	val pickupFromTime: String?,
	val pickupToTime: String?,
	val receiverCellNumber: String?,
	val receiverLastName: String?,
	val receiverName: String?,
	val receiverNationalId: String?,
	val registerCellNumber: String?,
	val registerDate: String?,
	val registerLastName: String?,
	val registerName: String?,
	val registerTime: String?,
	val senderCellNumber: String?,
	val senderLastName: String?,
	val senderName: String?,
	val senderNationalId: String?,
	val serial: String?,
	val state: String?,
	val trackNumber: String?,
	val type: String?,
	val voiceNumber: String?,
	val zipCode: String?,
	val picked: String?,
	val senderIsForeign: String?,
	histories: ArrayList<Any>?,
	options: ArrayList<Any>?,
	pickupOptions: ArrayList<Any>?,
	parcels: ArrayList<Any>?,
) {

	// Assigning the parameter stores the same ArrayList object without copying it. If the caller
	// keeps its ArrayList reference and adds to it later, the change shows here and alters what
	// equals, hashCode and toString return. The List type only stops code that reads this property
	// from calling add without a cast.
	val histories: List<Any>? = histories
	val options: List<Any>? = options
	val pickupOptions: List<Any>? = pickupOptions
	// parcels, like the other three lists, holds elements typed as Any, so list equality below
	// depends on each element's own equals.
	val parcels: List<Any>? = parcels

	/**
	 * returns a string of the object.
	 */
	override fun toString(): String {
		// Prints every property, including the four lists, but in a different order from the
		// constructor, with the three valid flags placed near the end. A null field prints as the
		// text null, so a missing value and the string "null" look the same here. A list prints
		// through its own toString, for example [a, b].
		return "InsertOrderResultItem(" +
						"cancelReason=$cancelReason, " +
						"canceled=$canceled, " +
						"carrierDescription=$carrierDescription, " +
						"carrierId=$carrierId, " +
						"codIban=$codIban, " +
						"codNationalId=$codNationalId, " +
						"codValue=$codValue, " +
						"contractState=$contractState, " +
						"contractStateEnm=$contractStateEnm, " +
						"countryId=$countryId, " +
						"countryName=$countryName, " +
						"courierId=$courierId, " +
						"courierInfo=$courierInfo, " +
						"courierName=$courierName, " +
						"destinationCity=$destinationCity, " +
						"destinationCityDescription=$destinationCityDescription, " +
						"destinationFloor=$destinationFloor, " +
						"destinationLat=$destinationLat, " +
						"destinationLon=$destinationLon, " +
						"destinationNo=$destinationNo, " +
						"destinationPostalCode=$destinationPostalCode, " +
						"destinationText=$destinationText, " +
						"destinationTextDetail=$destinationTextDetail, " +
						"destinationUnit=$destinationUnit, " +
						"finalAmount=$finalAmount, " +
						"hasCod=$hasCod, " +
						"histories=$histories, " +
						"id=$id, " +
						"isFavourite=$isFavourite, " +
						"isLockerOrder=$isLockerOrder, " +
						"isPaid=$isPaid, " +
						"jetState=$jetState, " +
						"lockerId=$lockerId, " +
						"lockerName=$lockerName, " +
						"lockerOrderNumber=$lockerOrderNumber, " +
						"options=$options, " +
						"pickupOptions=$pickupOptions, " +
						"orderComment=$orderComment, " +
						"orderNumber=$orderNumber, " +
						"originBranch=$originBranch, " +
						"originBranchId=$originBranchId, " +
						"originCity=$originCity, " +
						"originCityDescription=$originCityDescription, " +
						"originFloor=$originFloor, " +
						"originLat=$originLat, " +
						"originLon=$originLon, " +
						"originNo=$originNo, " +
						"originPostalCode=$originPostalCode, " +
						"originText=$originText, " +
						"originTextDetail=$originTextDetail, " +
						"originUnit=$originUnit, " +
						"paidAmount=$paidAmount, " +
						"parcels=$parcels, " +
						"payType=$payType, " +
						"pickupDate=$pickupDate, " +
						"pickupDatePassed=$pickupDatePassed, " +
						"pickupFromTime=$pickupFromTime, " +
						"pickupToTime=$pickupToTime, " +
						"receiverCellNumber=$receiverCellNumber, " +
						"receiverLastName=$receiverLastName, " +
						"receiverName=$receiverName, " +
						"receiverNationalId=$receiverNationalId, " +
						"registerCellNumber=$registerCellNumber, " +
						"registerDate=$registerDate, " +
						"registerLastName=$registerLastName, " +
						"registerName=$registerName, " +
						"registerTime=$registerTime, " +
						"senderCellNumber=$senderCellNumber, " +
						"senderLastName=$senderLastName, " +
						"senderName=$senderName, " +
						"senderNationalId=$senderNationalId, " +
						"serial=$serial, " +
						"state=$state, " +
						"trackNumber=$trackNumber, " +
						"type=$type, " +
						"validForBatchInsert=$validForBatchInsert, " +
						"validForInquiry=$validForInquiry, " +
						"validForInsert=$validForInsert, " +
						"voiceNumber=$voiceNumber, " +
						"zipCode=$zipCode, " +
						"picked=$picked, " +
						"senderIsForeign=$senderIsForeign" +
						")"
	}

	/**
	 * Returns true if `other` is a object equal to this.
	 */
	override fun equals(other: Any?): Boolean {
		// Reference identity is checked first so an item compared with itself returns true without
		// walking every field.
		if (this === other)
			return true
		// The is-check also rejects null. Because the class cannot be subclassed, only another
		// InsertOrderResultItem gets past it, which keeps equality symmetric.
		if (other !is InsertOrderResultItem)
			return false
		
		// Kotlin's != on nullable strings calls equals with null handling. Two nulls match, while
		// null against "" does not match, and "true" against "True" does not match either, since
		// the text is compared exactly.
		if (cancelReason != other.cancelReason)
			return false
		if (canceled != other.canceled)
			return false
		if (carrierDescription != other.carrierDescription)
			return false
		if (carrierId != other.carrierId)
			return false
		if (codIban != other.codIban)
			return false
		if (codNationalId != other.codNationalId)
			return false
		if (codValue != other.codValue)
			return false
		if (contractState != other.contractState)
			return false
		if (contractStateEnm != other.contractStateEnm)
			return false
		if (countryId != other.countryId)
			return false
		if (countryName != other.countryName)
			return false
		if (courierId != other.courierId)
			return false
		if (courierInfo != other.courierInfo)
			return false
		if (courierName != other.courierName)
			return false
		// Location values such as city, floor, lat and lon are compared as text too. So "35.70"
		// and "35.7" count as different even though they name the same number.
		if (destinationCity != other.destinationCity)
			return false
		if (destinationCityDescription != other.destinationCityDescription)
			return false
		if (destinationFloor != other.destinationFloor)
			return false
		if (destinationLat != other.destinationLat)
			return false
		if (destinationLon != other.destinationLon)
			return false
		if (destinationNo != other.destinationNo)
			return false
		if (destinationPostalCode != other.destinationPostalCode)
			return false
		if (destinationText != other.destinationText)
			return false
		if (destinationTextDetail != other.destinationTextDetail)
			return false
		if (destinationUnit != other.destinationUnit)
			return false
		if (finalAmount != other.finalAmount)
			return false
		if (hasCod != other.hasCod)
			return false
		// ArrayList equality compares size and then each element pair in order. So [a, b] differs
		// from [b, a], and a null list differs from an empty one.
		if (histories != other.histories)
			return false
		if (id != other.id)
			return false
		if (isFavourite != other.isFavourite)
			return false
		if (isLockerOrder != other.isLockerOrder)
			return false
		if (isPaid != other.isPaid)
			return false
		if (jetState != other.jetState)
			return false
		if (lockerId != other.lockerId)
			return false
		if (lockerName != other.lockerName)
			return false
		if (lockerOrderNumber != other.lockerOrderNumber)
			return false
		// options and pickupOptions are checked next to each other here and in hashCode. Keeping
		// the two methods in the same order makes a missing field easier to spot.
		if (options != other.options)
			return false
		if (pickupOptions != other.pickupOptions)
			return false
		if (orderComment != other.orderComment)
			return false
		if (orderNumber != other.orderNumber)
			return false
		if (originBranch != other.originBranch)
			return false
		if (originBranchId != other.originBranchId)
			return false
		if (originCity != other.originCity)
			return false
		if (originCityDescription != other.originCityDescription)
			return false
		if (originFloor != other.originFloor)
			return false
		if (originLat != other.originLat)
			return false
		if (originLon != other.originLon)
			return false
		if (originNo != other.originNo)
			return false
		if (originPostalCode != other.originPostalCode)
			return false
		if (originText != other.originText)
			return false
		if (originTextDetail != other.originTextDetail)
			return false
		if (originUnit != other.originUnit)
			return false
		if (paidAmount != other.paidAmount)
			return false
		// parcels sits between paidAmount and payType here. Its position only affects which
		// comparison fails first, not the result.
		if (parcels != other.parcels)
			return false
		if (payType != other.payType)
			return false
		if (pickupDate != other.pickupDate)
			return false
		if (pickupDatePassed != other.pickupDatePassed)
			return false
		if (pickupFromTime != other.pickupFromTime)
			return false
		if (pickupToTime != other.pickupToTime)
			return false
		if (receiverCellNumber != other.receiverCellNumber)
			return false
		if (receiverLastName != other.receiverLastName)
			return false
		if (receiverName != other.receiverName)
			return false
		if (receiverNationalId != other.receiverNationalId)
			return false
		if (registerCellNumber != other.registerCellNumber)
			return false
		if (registerDate != other.registerDate)
			return false
		if (registerLastName != other.registerLastName)
			return false
		if (registerName != other.registerName)
			return false
		if (registerTime != other.registerTime)
			return false
		if (senderCellNumber != other.senderCellNumber)
			return false
		if (senderLastName != other.senderLastName)
			return false
		if (senderName != other.senderName)
			return false
		if (senderNationalId != other.senderNationalId)
			return false
		if (serial != other.serial)
			return false
		if (state != other.state)
			return false
		if (trackNumber != other.trackNumber)
			return false
		if (type != other.type)
			return false
		// The Boolean flags are nullable, so null and false count as different values here. An
		// item that omits validForBatchInsert does not equal one that sets it to false.
		if (validForBatchInsert != other.validForBatchInsert)
			return false
		if (validForInquiry != other.validForInquiry)
			return false
		if (validForInsert != other.validForInsert)
			return false
		if (voiceNumber != other.voiceNumber)
			return false
		if (zipCode != other.zipCode)
			return false
		if (picked != other.picked)
			return false
		// senderIsForeign is a string like the other flags, so any text other than an exact match
		// makes the items unequal.
		if (senderIsForeign != other.senderIsForeign)
			return false
		
		// Reached only when every property has matched. Any one difference returns false earlier,
		// at the first field that differs.
		return true
	}

	/**
	 * Return an hash code of this object.
	 */
	override fun hashCode(): Int {
		// Uses the usual multiply-by-31 scheme, starting from 0, over the same properties in the
		// same order as equals. That keeps the contract that equal items hash alike. For example,
		// cancelReason "a" gives 97, and a null canceled then gives 31 * 97 + 0 = 3007.
		var result = 0
		// A null field adds 0, so an item whose fields are all null hashes to 0.
		result = 31 * result + (cancelReason?.hashCode() ?: 0)
		result = 31 * result + (canceled?.hashCode() ?: 0)
		result = 31 * result + (carrierDescription?.hashCode() ?: 0)
		result = 31 * result + (carrierId?.hashCode() ?: 0)
		result = 31 * result + (codIban?.hashCode() ?: 0)
		result = 31 * result + (codNationalId?.hashCode() ?: 0)
		result = 31 * result + (codValue?.hashCode() ?: 0)
		result = 31 * result + (contractState?.hashCode() ?: 0)
		result = 31 * result + (contractStateEnm?.hashCode() ?: 0)
		result = 31 * result + (countryId?.hashCode() ?: 0)
		result = 31 * result + (countryName?.hashCode() ?: 0)
		result = 31 * result + (courierId?.hashCode() ?: 0)
		result = 31 * result + (courierInfo?.hashCode() ?: 0)
		result = 31 * result + (courierName?.hashCode() ?: 0)
		result = 31 * result + (destinationCity?.hashCode() ?: 0)
		result = 31 * result + (destinationCityDescription?.hashCode() ?: 0)
		result = 31 * result + (destinationFloor?.hashCode() ?: 0)
		result = 31 * result + (destinationLat?.hashCode() ?: 0)
		result = 31 * result + (destinationLon?.hashCode() ?: 0)
		result = 31 * result + (destinationNo?.hashCode() ?: 0)
		result = 31 * result + (destinationPostalCode?.hashCode() ?: 0)
		result = 31 * result + (destinationText?.hashCode() ?: 0)
		result = 31 * result + (destinationTextDetail?.hashCode() ?: 0)
		result = 31 * result + (destinationUnit?.hashCode() ?: 0)
		result = 31 * result + (finalAmount?.hashCode() ?: 0)
		result = 31 * result + (hasCod?.hashCode() ?: 0)
		// List hashCode depends on element order and element hashes. An empty list contributes 1,
		// while a null list contributes 0, which matches equals treating the two as different.
		result = 31 * result + (histories?.hashCode() ?: 0)
		result = 31 * result + (id?.hashCode() ?: 0)
		result = 31 * result + (isFavourite?.hashCode() ?: 0)
		result = 31 * result + (isLockerOrder?.hashCode() ?: 0)
		result = 31 * result + (isPaid?.hashCode() ?: 0)
		result = 31 * result + (jetState?.hashCode() ?: 0)
		result = 31 * result + (lockerId?.hashCode() ?: 0)
		result = 31 * result + (lockerName?.hashCode() ?: 0)
		result = 31 * result + (lockerOrderNumber?.hashCode() ?: 0)
		result = 31 * result + (options?.hashCode() ?: 0)
		result = 31 * result + (pickupOptions?.hashCode() ?: 0)
		result = 31 * result + (orderComment?.hashCode() ?: 0)
		result = 31 * result + (orderNumber?.hashCode() ?: 0)
		result = 31 * result + (originBranch?.hashCode() ?: 0)
		result = 31 * result + (originBranchId?.hashCode() ?: 0)
		result = 31 * result + (originCity?.hashCode() ?: 0)
		result = 31 * result + (originCityDescription?.hashCode() ?: 0)
		result = 31 * result + (originFloor?.hashCode() ?: 0)
		result = 31 * result + (originLat?.hashCode() ?: 0)
		result = 31 * result + (originLon?.hashCode() ?: 0)
		result = 31 * result + (originNo?.hashCode() ?: 0)
		result = 31 * result + (originPostalCode?.hashCode() ?: 0)
		result = 31 * result + (originText?.hashCode() ?: 0)
		result = 31 * result + (originTextDetail?.hashCode() ?: 0)
		result = 31 * result + (originUnit?.hashCode() ?: 0)
		result = 31 * result + (paidAmount?.hashCode() ?: 0)
		// parcels is hashed in the same place it is compared in equals. Moving it in one method
		// without the other would not break the contract, but keeping the orders aligned makes
		// them easier to check.
		result = 31 * result + (parcels?.hashCode() ?: 0)
		result = 31 * result + (payType?.hashCode() ?: 0)
		result = 31 * result + (pickupDate?.hashCode() ?: 0)
		result = 31 * result + (pickupDatePassed?.hashCode() ?: 0)
		result = 31 * result + (pickupFromTime?.hashCode() ?: 0)
		result = 31 * result + (pickupToTime?.hashCode() ?: 0)
		result = 31 * result + (receiverCellNumber?.hashCode() ?: 0)
		result = 31 * result + (receiverLastName?.hashCode() ?: 0)
		result = 31 * result + (receiverName?.hashCode() ?: 0)
		result = 31 * result + (receiverNationalId?.hashCode() ?: 0)
		result = 31 * result + (registerCellNumber?.hashCode() ?: 0)
		result = 31 * result + (registerDate?.hashCode() ?: 0)
		result = 31 * result + (registerLastName?.hashCode() ?: 0)
		result = 31 * result + (registerName?.hashCode() ?: 0)
		result = 31 * result + (registerTime?.hashCode() ?: 0)
		result = 31 * result + (senderCellNumber?.hashCode() ?: 0)
		result = 31 * result + (senderLastName?.hashCode() ?: 0)
		result = 31 * result + (senderName?.hashCode() ?: 0)
		result = 31 * result + (senderNationalId?.hashCode() ?: 0)
		result = 31 * result + (serial?.hashCode() ?: 0)
		result = 31 * result + (state?.hashCode() ?: 0)
		result = 31 * result + (trackNumber?.hashCode() ?: 0)
		result = 31 * result + (type?.hashCode() ?: 0)
		// On the JVM a Boolean hashes to 1231 for true and 1237 for false, and a null here adds 0.
		// So null, false and true each shift the result differently.
		result = 31 * result + (validForBatchInsert?.hashCode() ?: 0)
		result = 31 * result + (validForInquiry?.hashCode() ?: 0)
		result = 31 * result + (validForInsert?.hashCode() ?: 0)
		result = 31 * result + (voiceNumber?.hashCode() ?: 0)
		result = 31 * result + (zipCode?.hashCode() ?: 0)
		result = 31 * result + (picked?.hashCode() ?: 0)
		// senderIsForeign is the last property added. A new property should be appended in both
		// this method and equals.
		result = 31 * result + (senderIsForeign?.hashCode() ?: 0)
		
		// Int multiplication wraps on overflow without error, so large results simply cycle
		// through negative values, and the hash stays deterministic for the same field values.
		return result
	}

}
