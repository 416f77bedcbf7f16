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
 * All three strings are required, so after decoding seen0 must equal 7 (1+2+4).
 */
object CancelOrderRequestSerializer : D_2<CancelOrderRequest> {
    private val descriptor: g_2 =
            d0_2("ir.bravifen.melmevik.data.model.orderList.request.CancelOrderRequest", this, 3).apply {
        k("orderId", false)
        k("reasonId", false)
        k("token", false)
    }

    override fun b(decoder: b_2): CancelOrderRequest {
        val dec = decoder.n(descriptor)
        var seen0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var index = 0
        // A repeated key overwrites the earlier value, and an unknown index throws.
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
        return CancelOrderRequest(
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
     * Every field is always written because none of them has a default.
     */
    override fun d(encoder: B_2, value: CancelOrderRequest) {
        val comp = encoder.a(descriptor)
        comp.u(descriptor, 0, value.orderId)
        comp.u(descriptor, 1, value.reasonId)
        comp.u(descriptor, 2, value.token)
        comp.v(descriptor)
    }

    override fun e(): g_2 = descriptor
}
