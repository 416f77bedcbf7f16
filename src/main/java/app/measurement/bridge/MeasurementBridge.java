/*
 * Implements P0_2 by forwarding each call to the wrapped i0_2 client: every method builds a task
 * object from its arguments and passes it to client.b. Methods with no return value stop there.
 * Methods that return something also create a U_2 result, hand it to the task, read a Bundle from
 * result.d with a method-specific argument (5000, 10000, 500 or 50) and pull a typed value out
 * with U_2.f. When that yields null, the map, list, int and long getters substitute an empty map,
 * an empty list, 25 or a generated long, while the string getters return null.
 */
package app.measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.q0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cache.P0_2;

public final class MeasurementBridge implements P0_2 {
    public final i0_2 service;

    public MeasurementBridge(i0_2 delegate) {
        this.service = delegate;
    }

    @Override
    public final void a(String first, String second, Bundle bundle) {
        i0_2 client = this.service;
        // a and k build the same m0_2 task and differ only in its last argument, 0 here and 1 in
        // k.
        client.b(new m0_2(client, first, second, bundle, 0));
    }

    @Override
    public final void b(String value) {
        i0_2 client = this.service;
        // b and f share o0_2 the same way, with 1 here and 0 in f.
        client.b(new o0_2(client, value, 1));
    }

    @Override
    public final Map c(String first, String second, boolean flag) {
        U_2 result = new U_2();
        i0_2 client = this.service;
        client.b(new q0_2(client, first, second, flag, result));
        Bundle bundle = result.d(5000L);
        // A null or empty Bundle yields the shared immutable empty map, so callers must not modify
        // the result.
        if (bundle == null || bundle.size() == 0) {
            return Collections.EMPTY_MAP;
        }
        HashMap hashMap = new HashMap(bundle.size());
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only Double, Long and String values are copied. For example, a Bundle with a Long
            // under "a" and a Boolean under "b" gives a map holding only "a".
            if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                hashMap.put(key, value);
            }
        }
        return hashMap;
    }

    @Override
    public final int d(String value) {
        U_2 result = new U_2();
        i0_2 client = this.service;
        client.b(new f0_2(client, value, result, 1));
        Bundle bundle = result.d(10000L);
        Integer count = (Integer) U_2.f(bundle, Integer.class);
        // 25 is used when no value came back
        if (count == null) {
            return 25;
        }
        return count.intValue();
    }

    @Override
    public final String e() {
        U_2 result = new U_2();
        i0_2 client = this.service;
        // e, g, j and l all build p0_2 and differ only in its last argument (1, 4, 2 and 0); l
        // also reads its result with 50 instead of 500.
        client.b(new p0_2(client, result, 1));
        return (String) U_2.f(result.d(500L), String.class);
    }

    @Override
    public final void f(String value) {
        i0_2 client = this.service;
        client.b(new o0_2(client, value, 0));
    }

    @Override
    public final String g() {
        U_2 result = new U_2();
        i0_2 client = this.service;
        client.b(new p0_2(client, result, 4));
        return (String) U_2.f(result.d(500L), String.class);
    }

    @Override
    public final long h() {
        U_2 result = new U_2();
        i0_2 client = this.service;
        client.b(new p0_2(client, result, 3));
        Bundle bundle = result.d(500L);
        Long value = (Long) U_2.f(bundle, Long.class);
        if (value == null) {
            // No value came back: build one from the clocks and a counter
            long raw = System.nanoTime() ^ System.currentTimeMillis();
            // The incremented client counter is added to the seeded random value. For example, a
            // counter at 2 becomes 3 and the result is nextLong() plus 3; long overflow wraps.
            client.d++;
            return new Random(raw).nextLong() + client.d;
        }
        return value.longValue();
    }

    @Override
    public final void i(Bundle bundle) {
        i0_2 client = this.service;
        client.b(new j0_2(client, bundle, 0));
    }

    @Override
    public final String j() {
        U_2 result = new U_2();
        i0_2 client = this.service;
        client.b(new p0_2(client, result, 2));
        return (String) U_2.f(result.d(500L), String.class);
    }

    @Override
    public final void k(String first, String second, Bundle bundle) {
        i0_2 client = this.service;
        client.b(new m0_2(client, first, second, bundle, 1));
    }

    @Override
    public final String l() {
        U_2 result = new U_2();
        i0_2 client = this.service;
        client.b(new p0_2(client, result, 0));
        return (String) U_2.f(result.d(50L), String.class);
    }

    @Override
    public final List m(String first, String second) {
        U_2 result = new U_2();
        i0_2 client = this.service;
        client.b(new l0_2(client, first, second, result));
        List list = (List) U_2.f(result.d(5000L), List.class);
        // A null list is replaced by the shared immutable empty list.
        return list == null ? Collections.EMPTY_LIST : list;
    }
}
