// Stand-in for Firebase Cloud Messaging's client, which no registry here serves.
// It keeps the device token and the subscribed topics on this device: no server is reached.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    /** The data transport factory for delivery metrics; no transport exists here, so it gives null. */
    public static com.google.firebase.inject.Provider<E2.e_2> m = () -> null;

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /**
     * A new random value each process, unlike Firebase, whose token lasts across launches until
     * deleted.
     */
    private final String token = UUID.randomUUID().toString();
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

}
