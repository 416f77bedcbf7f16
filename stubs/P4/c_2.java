// Stand-in for Google's data transport (TransportImpl) under its shortened name, which no registry
// here serves: events sent are kept on this device.
package P4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c_2 {
    /** Every event sent through any transport. */
    public static final List<E2.a_2> SENT = Collections.synchronizedList(new ArrayList<>());

    private final Object context;
    private final E2.c_2 encoding;
    private final B4.m_2 transformer;
    private final Object sink;

    public c_2(Object context, E2.c_2 encoding, B4.m_2 transformer, Object sink) {
        this.context = context;
        this.encoding = encoding;
        this.transformer = transformer;
        this.sink = sink;
    }

    /** send. */
    public void C(E2.a_2 event) {
        // Stores the raw event, where the library encodes and schedules it for upload.
        SENT.add(event);
    }
}
