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
 * All four fields are nullable strings, yet each key must be present. An explicit null is allowed,
 * but an absent key is not.
 */
object FilterListParcelModelSerializer : D_2<FilterListParcelModel> {
    private val descriptor: g_2 =
            d0_2("ir.bravifen.melmevik.data.model.orderList.request.FilterListParcelModel", this, 4).apply {
        k("destinationCityId", false)
        k("fromDate", false)
        k("originCityId", false)
        k("toDate", false)
    }

    override fun b(decoder: b_2): FilterListParcelModel {
        val dec = decoder.n(descriptor)
        var seen0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var index = 0
        while (dec.B(descriptor).also { index = it } != -1) {
            when (index) {
                0 -> {
                    // The nullable string serializer is used so that a JSON null decodes to null
                    // instead of failing.
                    local0 =
                            dec.v(descriptor, 0, o0_2, local0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    local1 =
                            dec.v(descriptor, 1, o0_2, local1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    local2 =
                            dec.v(descriptor, 2, o0_2, local2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    local3 =
                            dec.v(descriptor, 3, o0_2, local3)
                    seen0 = seen0 or 8
                }
                else -> throw k_2(index)
            }
        }
        dec.A(descriptor)
        // all four elements are required, even though they may be null
        if (15 != (seen0 and 15)) {
            b0_2.k(seen0, 15, descriptor)
        }
        return FilterListParcelModel(
                local0,
                local1,
                local2,
                local3
        )
    }
    /**
     * Each element serializer is wrapped to accept null, matching the nullable decode above.
     */
    override fun c(): Array<a_2<*>> = arrayOf(
            Hc.d.C(o0_2),
            Hc.d.C(o0_2),
            Hc.d.C(o0_2),
            Hc.d.C(o0_2)
    )

    override fun d(encoder: B_2, value: FilterListParcelModel) {
        val comp = encoder.a(descriptor)
        // Null values are written explicitly, so the output always contains all four keys that the
        // decoder requires.
        comp.p(descriptor, 0, o0_2, value.destinationCityId)
        comp.p(descriptor, 1, o0_2, value.fromDate)
        comp.p(descriptor, 2, o0_2, value.originCityId)
        comp.p(descriptor, 3, o0_2, value.toDate)
        comp.v(descriptor)
    }

    override fun e(): g_2 = descriptor
}
