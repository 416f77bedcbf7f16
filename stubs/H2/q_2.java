// Stand-in for Google's data transport factory (TransportFactoryImpl) under its shortened name, which
// no registry here serves: the encodings it supports, its context and its sink.
package H2;

import java.util.Set;

public final class q_2 implements E2.e_2 {
    /** The supported encodings. */
    public final Set<E2.c_2> a;
    /** The transport context. */
    public final Object b;
    /** The transport sink. */
    public final Object c;

    public q_2(Set<E2.c_2> supportedEncodings, Object context, Object sink) {
        this.a = supportedEncodings;
        this.b = context;
        this.c = sink;
    }
}
