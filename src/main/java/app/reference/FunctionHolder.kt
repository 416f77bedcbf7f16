/*
 * Stores a Producer cast to Lambda. Construction throws ClassCastException if the producer is not
 * a Lambda.
 */
package app.reference

import kotlin.jvm.internal.Lambda
import functions.Producer

class FunctionHolder(producer: Producer) {
    val function: Lambda<Any> = producer as Lambda<Any>
}
