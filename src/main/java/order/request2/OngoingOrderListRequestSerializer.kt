package order.request2

import Wb.a_2
import Wb.k_2

import Yb.g_2

import Zb.b_2

import ac.D_2
import ac.K
import ac.b0_2
import ac.d0_2
import ac.o0_2

import cc.B_2

/**
 * Fields are pl, pn, filter and token, with indices 0 to 3. Bit i of seen0 marks that field i was
 * read, so 12 (4+8) covers the two required fields.
 */
object OngoingOrderListRequestSerializer : D_2<OngoingOrderListRequest> {
    private val descriptor: g_2 =
            d0_2("ir.bravifen.melmevik.data.model.orderList.request.OngoingOrderListRequest", this, 4).apply {
        k("pl", true)
        k("pn", true)
        k("filter", false)
        k("token", false)
    }

    override fun b(decoder: b_2): OngoingOrderListRequest {
        val dec = decoder.n(descriptor)
        var seen0 = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: FilterOrderListRequest? = null
        var local3: String? = null
        var index = 0
        // Fields may come in any order. A value of -1 ends the loop, and an unknown index throws.
        while (dec.B(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> {
                    local0 = dec.h(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    local1 = dec.k(descriptor, 1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    local2 =
                            dec.u(descriptor, 2, FilterOrderListRequestSerializer, local2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    local3 = dec.k(descriptor, 3)
                    seen0 = seen0 or 8
                }
                else -> throw k_2(index)
            }
        }
        dec.A(descriptor)
        // "filter" and "token" are required
        if (12 != (seen0 and 12)) {
            b0_2.k(seen0, 12, descriptor)
        }
        // A missing field gets its default. For example, seen0 = 12 gives pl 10 and pn "1".
        return OngoingOrderListRequest(
                if ((seen0 and 1) == 0) 10 else local0!!,
                if ((seen0 and 2) == 0) "1" else local1!!,
                local2!!,
                local3!!
        )
    }
    override fun c(): Array<a_2<*>> = arrayOf(
            K,
            o0_2,
            FilterOrderListRequestSerializer,
            o0_2
    )

    override fun d(encoder: B_2, value: OngoingOrderListRequest) {
        val comp = encoder.a(descriptor)
        // A default value is left out unless the encoder asks for defaults. That keeps encoding
        // and decoding symmetric.
        if(comp.w(descriptor) || value.pl != 10)
            comp.m(0, value.pl, descriptor)
        if(comp.w(descriptor) || value.pn != "1")
            comp.u(descriptor, 1, value.pn)
        comp.q(descriptor, 2, FilterOrderListRequestSerializer, value.filter)
        comp.u(descriptor, 3, value.token)
        comp.v(descriptor)
    }

    override fun e(): g_2 = descriptor
}
