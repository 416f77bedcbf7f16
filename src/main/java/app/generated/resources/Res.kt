/*
 * Exposes each bundled drawable as an extension property on Res.drawable. Each getter reads a lazy
 * field in the private Drawables object, so drawable(name) builds a DrawableResource on first
 * access and that instance is reused afterwards. The resource id and the classpath path both come
 * from the same name, with no qualifiers, so every configuration gets the same PNG.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The program's Compose resources. Each drawable is a placeholder image (a grey disc) under
 * composeResources/app.generated.resources/drawable/ on the classpath.
 */
object Res {
    /**
     * Declares no members and serves only as the receiver of the extension properties below, so
     * callers write Res.drawable.name and import each name on its own.
     */
    object drawable
}

/**
 * Builds both the id and the path from one name. For example, "ic_arrow_down" gives the id
 * "drawable:ic_arrow_down" and the path
 * composeResources/app.generated.resources/drawable/ic_arrow_down.png. The name must match the
 * file's name exactly, case included, or the path points at no file.
 */
private fun drawable(name: String): DrawableResource =
    DrawableResource(
        "drawable:$name",
        setOf(ResourceItem(setOf(), "composeResources/app.generated.resources/drawable/$name.png", -1, -1))
    )

/**
 * Private, so the lazy fields are reached only through the Res.drawable getters. Each field is
 * built once, on its first read, and the same instance is returned after that, so the resource
 * object stays the same across recompositions.
 */
private object Drawables {
    // Each field passes its own name to drawable(). A field whose string differed from its name
    // would load a different file.
    val button_icon by lazy { drawable("button_icon") }
    val card_image by lazy { drawable("card_image") }
    val change_destination_image by lazy { drawable("change_destination_image") }
    // Camel-case names keep their spelling in the path, so cheaperShipping loads
    // cheaperShipping.png, not a snake-case file.
    val cheaperShipping by lazy { drawable("cheaperShipping") }
    val customer_badge by lazy { drawable("customer_badge") }
    val customer_icon by lazy { drawable("customer_icon") }
    val empty_state by lazy { drawable("empty_state") }
    val envelope by lazy { drawable("envelope") }
    val header_icon by lazy { drawable("header_icon") }
    val ic_add by lazy { drawable("ic_add") }
    val ic_announcement by lazy { drawable("ic_announcement") }
    val ic_arrow by lazy { drawable("ic_arrow") }
    // Underscores pass through unchanged, so the file on disk must be named ic_arrow_down.png.
    val ic_arrow_down by lazy { drawable("ic_arrow_down") }
    val ic_carton by lazy { drawable("ic_carton") }
    val ic_chat by lazy { drawable("ic_chat") }
    val ic_complaint by lazy { drawable("ic_complaint") }
    val ic_complaint_tracking by lazy { drawable("ic_complaint_tracking") }
    val ic_copy by lazy { drawable("ic_copy") }
    val ic_dark_mode by lazy { drawable("ic_dark_mode") }
    val ic_delay by lazy { drawable("ic_delay") }
    val ic_device_mode by lazy { drawable("ic_device_mode") }
    val ic_email by lazy { drawable("ic_email") }
    val ic_envelope by lazy { drawable("ic_envelope") }
    val ic_faq by lazy { drawable("ic_faq") }
    val ic_filter by lazy { drawable("ic_filter") }
    val ic_light_mode by lazy { drawable("ic_light_mode") }
    val ic_location by lazy { drawable("ic_location") }
    val ic_new_order by lazy { drawable("ic_new_order") }
    val ic_notification by lazy { drawable("ic_notification") }
    val ic_order by lazy { drawable("ic_order") }
    val ic_phone by lazy { drawable("ic_phone") }
    val ic_sms by lazy { drawable("ic_sms") }
    val img_order_success by lazy { drawable("img_order_success") }
    val img_tracking by lazy { drawable("img_tracking") }
    val info_icon by lazy { drawable("info_icon") }
    val locationVariety by lazy { drawable("locationVariety") }
    val lockerArrow by lazy { drawable("lockerArrow") }
    val login_icon by lazy { drawable("login_icon") }
    val orderStatus by lazy { drawable("orderStatus") }
    val packageBox by lazy { drawable("packageBox") }
    val package_icon by lazy { drawable("package_icon") }
    val parcelIcon by lazy { drawable("parcelIcon") }
    val parcelTracking by lazy { drawable("parcelTracking") }
    val send by lazy { drawable("send") }
    val service_icon by lazy { drawable("service_icon") }
    // The two splash entries are separate resources and each has its own PNG.
    val splash_image_logo by lazy { drawable("splash_image_logo") }
    val splash_text_logo by lazy { drawable("splash_text_logo") }
    val title_icon by lazy { drawable("title_icon") }
}

/**
 * Each getter forwards to the Drawables field of the same name. Adding an image needs a field
 * above, a getter here, and the PNG in the drawable folder.
 */
val Res.drawable.button_icon: DrawableResource
    get() = Drawables.button_icon
val Res.drawable.card_image: DrawableResource
    get() = Drawables.card_image
val Res.drawable.change_destination_image: DrawableResource
    get() = Drawables.change_destination_image
val Res.drawable.cheaperShipping: DrawableResource
    get() = Drawables.cheaperShipping
val Res.drawable.customer_badge: DrawableResource
    get() = Drawables.customer_badge
val Res.drawable.customer_icon: DrawableResource
    get() = Drawables.customer_icon
val Res.drawable.empty_state: DrawableResource
    get() = Drawables.empty_state
val Res.drawable.envelope: DrawableResource
    get() = Drawables.envelope
val Res.drawable.header_icon: DrawableResource
    get() = Drawables.header_icon
val Res.drawable.ic_add: DrawableResource
    get() = Drawables.ic_add
val Res.drawable.ic_announcement: DrawableResource
    get() = Drawables.ic_announcement
val Res.drawable.ic_arrow: DrawableResource
    get() = Drawables.ic_arrow
val Res.drawable.ic_arrow_down: DrawableResource
    get() = Drawables.ic_arrow_down
val Res.drawable.ic_carton: DrawableResource
    get() = Drawables.ic_carton
val Res.drawable.ic_chat: DrawableResource
    get() = Drawables.ic_chat
val Res.drawable.ic_complaint: DrawableResource
    get() = Drawables.ic_complaint
val Res.drawable.ic_complaint_tracking: DrawableResource
    get() = Drawables.ic_complaint_tracking
val Res.drawable.ic_copy: DrawableResource
    get() = Drawables.ic_copy
/**
 * The getters need not follow the order of the fields; each one pairs with its field by name only.
 */
val Res.drawable.ic_delay: DrawableResource
    get() = Drawables.ic_delay
val Res.drawable.ic_dark_mode: DrawableResource
    get() = Drawables.ic_dark_mode
val Res.drawable.ic_device_mode: DrawableResource
    get() = Drawables.ic_device_mode
val Res.drawable.ic_email: DrawableResource
    get() = Drawables.ic_email
val Res.drawable.ic_envelope: DrawableResource
    get() = Drawables.ic_envelope
val Res.drawable.ic_faq: DrawableResource
    get() = Drawables.ic_faq
val Res.drawable.ic_filter: DrawableResource
    get() = Drawables.ic_filter
val Res.drawable.ic_light_mode: DrawableResource
    get() = Drawables.ic_light_mode
val Res.drawable.ic_location: DrawableResource
    get() = Drawables.ic_location
val Res.drawable.ic_new_order: DrawableResource
    get() = Drawables.ic_new_order
val Res.drawable.ic_notification: DrawableResource
    get() = Drawables.ic_notification
val Res.drawable.ic_order: DrawableResource
    get() = Drawables.ic_order
val Res.drawable.ic_phone: DrawableResource
    get() = Drawables.ic_phone
val Res.drawable.ic_sms: DrawableResource
    get() = Drawables.ic_sms
/**
 * Names starting with img_ follow the same rule as the others: the name is the file name without
 * .png.
 */
val Res.drawable.img_order_success: DrawableResource
    get() = Drawables.img_order_success
val Res.drawable.img_tracking: DrawableResource
    get() = Drawables.img_tracking
val Res.drawable.info_icon: DrawableResource
    get() = Drawables.info_icon
val Res.drawable.locationVariety: DrawableResource
    get() = Drawables.locationVariety
val Res.drawable.lockerArrow: DrawableResource
    get() = Drawables.lockerArrow
val Res.drawable.login_icon: DrawableResource
    get() = Drawables.login_icon
val Res.drawable.orderStatus: DrawableResource
    get() = Drawables.orderStatus
val Res.drawable.packageBox: DrawableResource
    get() = Drawables.packageBox
val Res.drawable.package_icon: DrawableResource
    get() = Drawables.package_icon
val Res.drawable.parcelIcon: DrawableResource
    get() = Drawables.parcelIcon
val Res.drawable.parcelTracking: DrawableResource
    get() = Drawables.parcelTracking
val Res.drawable.send: DrawableResource
    get() = Drawables.send
val Res.drawable.service_icon: DrawableResource
    get() = Drawables.service_icon
val Res.drawable.splash_image_logo: DrawableResource
    get() = Drawables.splash_image_logo
val Res.drawable.splash_text_logo: DrawableResource
    get() = Drawables.splash_text_logo
/**
 * drawable() only builds the resource object. Nothing here checks that the PNG exists, so a
 * missing file shows up only when the image is loaded.
 */
val Res.drawable.title_icon: DrawableResource
    get() = Drawables.title_icon
