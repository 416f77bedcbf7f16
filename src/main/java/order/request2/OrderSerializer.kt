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
 * Single required id field at index 0; seen0 bit 1 marks that it was read.
 */
object OrderSerializer : D_2<Order> {
    private val descriptor: g_2 =
            d0_2("ir.bravifen.melmevik.data.model.orderList.request.Order", this, 1).apply {
        k("id", false)
    }

    override fun b(decoder: b_2): Order {
        val dec = decoder.n(descriptor)
        var seen0 = 0
        var local0: String? = null
        var index = 0
        // Reads fields until -1; any index but 0 throws, so extra fields are rejected here.
        while (dec.B(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> {
                    local0 = dec.k(descriptor, 0)
                    seen0 = seen0 or 1
                }
                else -> throw k_2(index)
            }
        }
        dec.A(descriptor)
        // "id" is required
        if (1 != (seen0 and 1)) {
            b0_2.k(seen0, 1, descriptor)
        }
        return Order(
                local0!!
        )
    }
    override fun c(): Array<a_2<*>> = arrayOf(
            o0_2
    )

    override fun d(encoder: B_2, value: Order) {
        val comp = encoder.a(descriptor)
        comp.u(descriptor, 0, value.id)
        comp.v(descriptor)
    }

    override fun e(): g_2 = descriptor
}
