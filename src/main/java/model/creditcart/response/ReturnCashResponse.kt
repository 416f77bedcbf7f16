@file:OptIn(InternalSerializationApi::class)

package model.creditcart.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ReturnCashResponseSerializer::class)
data class ReturnCashResponse(
    val accountCellNumber: String?, // حساب:شماره موبایل
    val accountLastName: String?, // حساب:نام خانوادگی
    val accountName: String?, // حساب:نام
    val bankCardNumber: String?, // شماره کارت
    val calculatedAmount: String?, // مبلغ محانسه شده
    val settledAmount: String?, // مبلغ صحه شده
    val id: String, // شناسه رکورد
    val registerDate: String,
    val settled: String // تسویه شده؟
) {

    // used by the serializer; fails when any field was missing in the input
    constructor(
        seen: Int,
        accountCellNumber: String?,
        accountLastName: String?,
        accountName: String?,
        bankCardNumber: String?,
        calculatedAmount: String?,
        settledAmount: String?,
        id: String?,
        registerDate: String?,
        settled: String?
    ) : this(
        kotlin.run {
            // 511 is 0x1ff, the nine field bits; e.g. a mask of 0x1bf means settledAmount (bit
            // 0x40 clear) is missing... the missing bit is index 6, id.
            if (511 != (seen and 0x1ff)) {
                throwMissingFieldException(seen, 511, ReturnCashResponseSerializer.descriptor)
            }
            accountCellNumber
        },
        accountLastName,
        accountName,
        bankCardNumber,
        calculatedAmount,
        settledAmount,
        id!!,
        registerDate!!,
        settled!!
    )

    companion object
}
