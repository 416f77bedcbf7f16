// Stand-in for the courier's servers (see CourierServer.kt): the home's data, in memory.
package courier.server

import java.util.concurrent.CopyOnWriteArrayList

/** A banner as the server keeps it (BannerResult's fields); active banners show on the home's second strip. */
data class Banner(
    val id: Int,
    val description: String,
    val discountCode: String?,
    val originCityDescription: String?,
    val destinationCityDescription: String?,
    val fromDate: String,
    val toDate: String,
    val isMain: Boolean,
    val isActive: Boolean,
)

/** One of the account's orders; it is under way until delivered. */
data class HomeOrder(val orderNumber: String, val delivered: Boolean)

/** One of the account's notifications. */
data class HomeNotification(val id: Int, val title: String, val read: Boolean)

class HomeData {
    val banners: MutableList<Banner> = CopyOnWriteArrayList(
        listOf(
            Banner(1, "ارسال بسته با تخفیف ویژه", "BAHAR", "تهران", "مشهد", "1405/01/01", "1405/12/29", isMain = true, isActive = true),
            Banner(2, "تحویل در همان روز در تهران", null, "تهران", "تهران", "1405/01/01", "1405/12/29", isMain = true, isActive = false),
            Banner(3, "گردونه شانس هفتگی", null, null, null, "1405/01/01", "1405/12/29", isMain = false, isActive = true),
        )
    )

    val orders: MutableList<HomeOrder> = CopyOnWriteArrayList(
        listOf(HomeOrder("1001", delivered = false), HomeOrder("1002", delivered = false), HomeOrder("1000", delivered = true))
    )

    val notifications: MutableList<HomeNotification> = CopyOnWriteArrayList(
        listOf(
            HomeNotification(1, "سفارش شما ثبت شد", read = false),
            HomeNotification(2, "سفارش شما تحویل شد", read = true),
            HomeNotification(3, "پیشنهاد ویژه", read = false),
            HomeNotification(4, "پاسخ تیکت", read = false),
        )
    )
}
