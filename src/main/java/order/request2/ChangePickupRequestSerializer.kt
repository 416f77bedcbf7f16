package order.request2

import Wb.a_2
import Wb.k_2

import Yb.g_2

import Zb.b_2

import ac.D_2
import ac.b0_2
import ac.d0_2
import ac.o0_2

import cc.B_2

/**
 * Same shape as the cancel request: orderId, pickupId and token, all required, with full mask 7.
 */
object ChangePickupRequestSerializer : D_2<ChangePickupRequest> {
    private val descriptor: g_2 =
            d0_2("ir.bravifen.melmevik.data.model.orderList.request.ChangePickupRequest", this, 3).apply {
        k("orderId", false)
        k("pickupId", false)
        k("token", false)
    }

    override fun b(decoder: b_2): ChangePickupRequest {
        val dec = decoder.n(descriptor)
        var seen0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var index = 0
        // Fields may arrive in any order. A later duplicate wins, and an unknown index throws.
        while (dec.B(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> {
                    local0 = dec.k(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    local1 = dec.k(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    local2 = dec.k(descriptor, 2)
                    seen0 = seen0 or 4
                }
                else -> throw k_2(index)
            }
        }
        dec.A(descriptor)
        // all three elements are required
        if (7 != (seen0 and 7)) {
            b0_2.k(seen0, 7, descriptor)
        }
        return ChangePickupRequest(
                local0!!,
                local1!!,
                local2!!
        )
    }
    override fun c(): Array<a_2<*>> = arrayOf(
            o0_2,
            o0_2,
            o0_2
    )

    /**
     * All three fields are always encoded, in index order.
     */
    override fun d(encoder: B_2, value: ChangePickupRequest) {
        val comp = encoder.a(descriptor)
        comp.u(descriptor, 0, value.orderId)
        comp.u(descriptor, 1, value.pickupId)
        comp.u(descriptor, 2, value.token)
        comp.v(descriptor)
    }

    override fun e(): g_2 = descriptor
}
