/*
 * Request contract that combines C_2 and t_2 and exposes attributes, method, URL and b().
 */
package app.http2;

import Bb.C_2;

import b5.F_2;
import b5.t_2;
import b5.u_2;

import util.multimap.e_2;

public interface Request extends C_2, t_2 {
    e_2 getAttributes();

    @Override
    fb.h b();

    u_2 getMethod();

    F_2 getUrl();
}
