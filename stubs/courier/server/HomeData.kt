// Stand-in for the courier's servers (see CourierServer.kt): the home's banners and wheels of
// fortune, in memory (the counts are read from OrdersData and ProfileData, per account).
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

/** One slice of a wheel of fortune: its prize (null: nothing is won) and its weight in the draw. */
data class WheelItem(val id: Int, val title: String, val color: String, val prize: String?, val chance: Int = 1)

data class Wheel(val id: Int, val title: String, val items: List<WheelItem>)

/** One use of a wheel by an account: the item the draw gave. */
data class WheelUse(val account: String, val wheelId: Int, val item: WheelItem)

class HomeData {
    val banners: MutableList<Banner> = CopyOnWriteArrayList(
        listOf(
            Banner(1, "ارسال بسته با تخفیف ویژه", "BAHAR", "تهران", "مشهد", "1405/01/01", "1405/12/29", isMain = true, isActive = true),
            Banner(2, "تحویل در همان روز در تهران", null, "تهران", "تهران", "1405/01/01", "1405/12/29", isMain = true, isActive = false),
            Banner(3, "گردونه شانس هفتگی", null, null, null, "1405/01/01", "1405/12/29", isMain = false, isActive = true),
        )
    )

    /** The wheels of fortune; an account may use each once. */
    val wheels: MutableList<Wheel> = CopyOnWriteArrayList(
        listOf(
            Wheel(
                1, "گردونه شانس هفتگی",
                listOf(
                    WheelItem(1, "۲۰٪ تخفیف", "#E53935", "کد تخفیف ۲۰ درصدی WHEEL20"),
                    WheelItem(2, "پوچ", "#757575", null),
                    WheelItem(3, "ارسال رایگان", "#43A047", "کد ارسال رایگان FREESHIP"),
                    WheelItem(4, "پوچ", "#616161", null),
                ),
            ),
        )
    )

    /** Each account's device Firebase token (SaveTokenFirebase), the last one sent. */
    val firebaseTokens: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    /** Every use of a wheel, oldest first. */
    val wheelUses: MutableList<WheelUse> = CopyOnWriteArrayList()

    var random: java.util.Random = java.security.SecureRandom()

    /** The wheels the account has not used yet. */
    fun wheelsFor(account: String): List<Wheel> = wheels.filter { wheel -> wheelUses.none { it.account == account && it.wheelId == wheel.id } }

    /** Draws an item of the wheel by the items' weights and records the use; null for a wheel the account may not use. */
    fun use(account: String, wheelId: Int): WheelUse? {
        val wheel = wheelsFor(account).firstOrNull { it.id == wheelId } ?: return null
        var draw = random.nextInt(wheel.items.sumOf { it.chance })
        val item = wheel.items.first { draw -= it.chance; draw < 0 }
        return WheelUse(account, wheelId, item).also { wheelUses += it }
    }
}
