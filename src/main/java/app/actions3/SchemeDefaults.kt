/*
 * Holds the FAQ drawables as lazy descriptors that share one builder, exposed as static fields for
 * Java callers.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.actions3

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Generated compose drawables (Res.drawable.*) under the shortened names FaqCatalog reads: the
 * FAQ sections' icons, each built on first use. Each image is a placeholder under
 * composeResources/app.generated.resources/drawable/.
 */
object SchemeDefaults {
    /**
     * The id and the path come from the same name, so they stay in step. For example,
     * "ic_faq_cancel" gives the id "drawable:ic_faq_cancel" and a path ending in
     * drawable/ic_faq_cancel.png. Kotlin's default lazy is synchronized, so concurrent first reads
     * still build only one instance.
     */
    private fun drawable(name: String): Lazy<DrawableResource> = lazy {
        DrawableResource(
            "drawable:$name",
            setOf(ResourceItem(setOf(), "composeResources/app.generated.resources/drawable/$name.png", -1, -1))
        )
    }

    /**
     * Reading .value builds the descriptor on first use.
     */
    @JvmField val T0 = drawable("ic_faq_cancel")
    @JvmField val U0 = drawable("ic_faq_damage")
    @JvmField val V0 = drawable("ic_faq_place_order")
    @JvmField val W0 = drawable("ic_faq_locker")
    @JvmField val X0 = drawable("ic_faq_other")
    @JvmField val Y0 = drawable("ic_faq_packaging")
    @JvmField val Z0 = drawable("ic_faq_password")
    @JvmField val a1 = drawable("ic_faq_order_cost")
    @JvmField val b1 = drawable("ic_faq_membership")
    @JvmField val c1 = drawable("ic_faq_abroad")
    @JvmField val d1 = drawable("ic_faq_shipping")
    @JvmField val e1 = drawable("ic_faq_services")
    @JvmField val f1 = drawable("ic_faq_support")
    @JvmField val g1 = drawable("ic_faq_tracking")
}
