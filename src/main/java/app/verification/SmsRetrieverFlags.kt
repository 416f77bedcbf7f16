/*
 * Serves two unrelated roles. b() returns one configuration value chosen by id, and accept() sends
 * a request to the phone SMS retriever service over a raw binder transaction. In b(), each case
 * first calls get() on a holder's b field and then reads a value, returning it as a Long, an Int
 * or a Boolean. log only compares levels, so debug produces no visible effect.
 */
package app.verification

import android.os.Parcel
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.f3
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.m4
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.q3_2

class SmsRetrieverFlags(val id: Int) : b3.j_2, cache.A_2 {
    companion object{
        @JvmField
        var instance: SmsRetrieverFlags? = null
    }

    /**
     * options is ignored and id is set to 3. No case in b() matches 3, so such an instance returns
     * the else value.
     */
    constructor(options: p3.b_2) : this(3)

    /**
     * Long values passed through toInt() keep only their low 32 bits, and the others are returned
     * as read.
     */
    override fun b(): Any = when (id) {
        6 -> { X2_2.b.get(); Z2_2.a.a() as Long }
        7 -> { e4_2.b.get(); g4_2.j.a() as Boolean }
        8 -> { e4_2.b.get(); g4_2.i.a() as Boolean }
        9 -> { e4_2.b.get(); g4_2.k.a() as Boolean }
        10 -> { k4_2.b.get(); m4.a.a() as Boolean }
        11 -> { o3_2.b.get(); q3_2.c.a() as Boolean }
        12 -> { M3_2.b.get(); O3_2.a.a() as Boolean }
        13 -> { X2_2.b.get(); (Z2_2.V.a() as Long).toInt() }
        14 -> { i3_2.b.get(); k3_2.a.a() as Boolean }
        15 -> { H3_2.b.get(); J3_2.a.a() as Boolean }
        16 -> { e4_2.b.get(); g4_2.f.a() as Boolean }
        17 -> { X2_2.b.get(); (Z2_2.S.a() as Long).toInt() }
        18 -> { X2_2.b.get(); (Z2_2.Y.a() as Long).toInt() }
        19 -> { X2_2.b.get(); Z2_2.d0.a() as Long }
        20 -> { d3_2.b.get(); f3.b.a() as Boolean }
        21 -> { X2_2.b.get(); Z2_2.x.a() as Long }
        22 -> { X2_2.b.get(); Z2_2.w.a() as Long }
        23 -> { d3_2.b.get(); f3.c.a() as Boolean }
        24 -> { X2_2.b.get(); (Z2_2.a0.a() as Long).toInt() }
        25 -> { X2_2.b.get(); (Z2_2.r.a() as Long).toInt() }
        26 -> { X2_2.b.get(); Z2_2.D.a() as Long }
        27 -> { Y3_2.b.get(); a4_2.b.a() as Long }
        28 -> { Y3_2.b.get(); (a4_2.d.a() as Long).toInt() }
        else -> { X2_2.b.get(); (Z2_2.o.a() as Long).toInt() }
    }

    fun debug(msg: String){
        log(sc.a_2.DEBUG, msg)
    }

    /**
     * client must be a p3.a_2 and taskSource a D3.i_2, or the casts throw. source is used only by
     * passing it to n3.f, whose binder is written into the request.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val gmsClient: c3.e_2 = client as p3.a_2
        val source = taskSource as D3.i_2
        val service = gmsClient.t() as p3.e_2
        val callback = n3.f(source, 1)
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
        // static field read, kept for its class initialization
        p3.d.a
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            // Transaction code 1 with flags 0 is a blocking call, and readException rethrows an
            // error reported by the service. The finally block recycles both parcels even when
            // transact or readException throws.
            service.a.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    fun log(level: sc.a_2, msg: String) {
        // only the level comparison is done, nothing is printed
        sc.a_2.NONE.compareTo(level)
    }
}
