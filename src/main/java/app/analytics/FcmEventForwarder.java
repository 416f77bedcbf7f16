/*
 * Filters analytics events from the "fcm" origin against the shared block lists in EventFilters
 * and forwards the accepted ones to the measurement SDK's client. logEvent drops an event when the
 * origin "fcm" is blocked, when its name is blocked, or when its bundle holds any blocked
 * parameter key. A "_cmp" event must pass a second parameter check and gets a "_cis" tag before it
 * is forwarded. The SDK given at construction is kept as the one delegate for all calls.
 */
package app.analytics;

import android.os.Bundle;

import collect.IndexedList;

import common.Checks;

import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.m0_2;

import connector.EventFilters;

import java.util.concurrent.ConcurrentHashMap;

import sdk.MeasurementSdk;

public final class FcmEventForwarder implements AnalyticsConnector {
    public static volatile FcmEventForwarder instance;
    public final MeasurementSdk delegate;

    public FcmEventForwarder(MeasurementSdk sdk) {
        Checks.notNull(sdk);
        this.delegate = sdk;
        new ConcurrentHashMap<>();
    }

    /**
     * str is the event name and bundle its parameters; the bundle may be changed in place.
     * Example: "_cmp" with no blocked keys gains _cis=fcm_integration and is forwarded, while
     * "purchase" with no blocked keys is forwarded unchanged.
     */
    public final void logEvent(Bundle bundle, String str) {
        if (!EventFilters.blockedOrigins.contains("fcm")) {
            boolean allowed = false;
            if (!EventFilters.blockedEvents.contains(str)) {
                // Allowed only when the bundle carries none of the blocked parameter keys.
                allowed = true;
                IndexedList params = EventFilters.blockedParams;
                int size = params.count;
                // Stops at the first blocked key found; an empty blocked list leaves allowed true.
                for (int i = 0; i < size; i++) {
                    if (bundle.containsKey((String) params.get(i))) {
                        allowed = false;
                        break;
                    }
                }
            }
            if (allowed) {
                boolean forward = true;
                // forward is cleared first, so a "_cmp" event goes out only if the checks below
                // succeed.
                if ("_cmp".equals(str)) {
                    forward = false;
                    if (!EventFilters.blockedOrigins.contains("fcm")) {
                        boolean hasBlockedParam = false;
                        IndexedList params = EventFilters.blockedParams;
                        int size = params.count;
                        for (int i = 0; i < size; i++) {
                            if (bundle.containsKey((String) params.get(i))) {
                                hasBlockedParam = true;
                                break;
                            }
                        }
                        if (!hasBlockedParam) {
                            // Campaign events from FCM are tagged with their integration source.
                            bundle.putString("_cis", "fcm_integration");
                            forward = true;
                        }
                    }
                }
                if (forward) {
                    // The event is wrapped with origin "fcm", its name and bundle, and handed to
                    // the delegate's client.
                    i0_2 client = (i0_2) this.delegate.client;
                    client.b(new m0_2(client, "fcm", str, bundle, 1));
                }
            }
        }
    }
}
