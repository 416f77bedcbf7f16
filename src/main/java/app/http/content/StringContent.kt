/*
 * Holds a raw string body alongside the headers passed to ContentBase.
 */
package app.http.content

import b5.q_2
import qb.a_2

class StringContent(val value: String, headersLoader: a_2, headers: q_2) : ContentBase(headersLoader, headers)
