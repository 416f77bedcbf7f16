package app.model.serializers

import kotlinx.serialization.KSerializer

/** A row of the parcel lists' replies (GetListParcelResponse): the order list's row. */
typealias ParcelOrder = OrderListResponse

/** ParcelOrder's serializer, GetListParcelResponse's child serializer for its rows. */
val ParcelOrderSerializer: KSerializer<ParcelOrder> get() = OrderListResponse.serializer()
