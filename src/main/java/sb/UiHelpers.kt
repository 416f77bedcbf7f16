/*
 * Collects stateless helpers on a companion object, plus an abstract base whose c and d only
 * return a neighbour offset when a second step from it also exists. The helpers cover lenient %s
 * formatting, NaN-checked rounding, reading a stream into growing chunks that joinChunks stitches
 * together, and packing two floats into one Long with bit tests on such pairs. They also map raw
 * records into model objects and choose a channel implementation from a capacity and overflow
 * mode. Several composables share one pattern: flag bits decide whether composer.P() runs or the
 * body is emitted, lambdas are rebuilt only when their inputs change, and a restart lambda is
 * stored on the scope from composer.u(). The only shared state is cachedCloseIcon, filled on first
 * read of CloseIcon.
 */
package sb

import A9.J
import B4.S_2
import B4.d
import B6.c_2
import B6.i_2
import D.e_2
import Db.t_2
import F7.b_2
import K0.F_2
import K0.H_2
import M0.f
import N.W0_2
import N.f0_2
import N.g1_2
import N.h1_2
import N.w1_2
import N.x1_2
import N.y1_2
import N6.G_2
import N6.o_2
import Nb.x_2
import P0.s_2
import P0.v_2
import Q.I0_2
import Q.b0_2
import ac.k0_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import bb.C_2
import bb.p_2
import bb.y_2
import cb.l_2
import cb.n_2
import ic.m_2
import ic.r_2
import ic.u_2
import j0.X_2
import j0.w_2
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import app.ui3.g_2
import w.T_2

/**
 * Shared helpers: lenient formatting, rounding, stream reading, float packing and a few composables.
 */
abstract class UiHelpers : f {

    companion object {
        @JvmField var longInterval: Long = 40000000L
        @JvmField var shortInterval: Long = 400000L

        /**
         * Produces the same type that createPolicy returns for ordinal 0.
         */
        @JvmStatic fun createLazy(initializer: qb.a_2): p_2 = p_2(initializer)

        /**
         * Each %s takes the next argument, and unmatched %s sequences stay literal. For example,
         * ("a=%s b=%s", 1) gives "a=1 b=%s", and ("x=%s", 1, 2, 3) gives "x=1 [2, 3]". A null
         * argument prints as "null".
         */
        @JvmStatic fun formatTemplate(template: String, vararg args: Any?): String {
            // Lenient %s formatting; arguments are replaced in place by their string forms
            @Suppress("UNCHECKED_CAST")
            val strings = args as Array<Any?>
            val numArgs = strings.size
            for (i in 0 until numArgs) {
                val arg = strings[i]
                strings[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // Only Exception is caught, so an Error from toString still propagates. A
                        // failing argument is logged at WARNING and shown as "<Class@hash threw
                        // ExceptionClass>", so one bad argument cannot abort the whole message.
                        val origObjectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        val logger = Logger.getLogger("com.google.common.base.Strings")
                        logger.log(Level.WARNING, "Exception during lenientFormat for $origObjectToString", e)
                        "<$origObjectToString threw ${e.javaClass.name}>"
                    }
                }
            }
            // Initial capacity guesses 16 characters per argument; the builder grows if the guess
            // is short.
            val builder = java.lang.StringBuilder(template.length + 16 * numArgs)
            var templateStart = 0
            var i = 0
            // Stops at whichever runs out first, arguments or %s sequences; i then counts the
            // arguments already placed.
            while (i < numArgs) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) break
                builder.append(template, templateStart, placeholderStart)
                builder.append(strings[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            // Arguments left over after the last %s are listed in square brackets, separated by ",
            // ".
            if (i < numArgs) {
                builder.append(" [")
                builder.append(strings[i])
                i++
                while (i < numArgs) {
                    builder.append(", ")
                    builder.append(strings[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * The returned list has exactly one element and rejects every modification with
         * UnsupportedOperationException.
         */
        @JvmStatic fun <T> singletonOf(value: T): List<T> = Collections.singletonList(value)

        @JvmStatic fun finishWriter(writer: x_2) {
            writer.f()
        }

        /**
         * NaN is rejected up front. Other values follow Math.round, which rounds half up (2.5f
         * gives 3, -2.5f gives -2) and clamps infinities to the Int bounds.
         */
        @JvmStatic fun roundToInt(value: Float): Int {
            if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
            return Math.round(value)
        }

        /**
         * Behaves like roundToInt, but for Double to Long, clamping to the Long bounds.
         */
        @JvmStatic fun roundToLong(value: Double): Long {
            if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
            return Math.round(value)
        }

        @JvmStatic fun flushWriter(writer: x_2) {
            writer.h()
        }

        /**
         * Reads until source.read returns -1 and returns exactly the bytes read. An empty input
         * yields an empty array.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(source: d): ByteArray {
            val buffers = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so this evaluates to 128: the first chunk is 128 bytes.
            var initialSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalRead = 0
            // 2147483639 is the largest array size the VM reliably allows
            while (totalRead < 2147483639) {
                // Shrinks the final chunk so totalRead can never pass the 2147483639 cap.
                val newLength = Math.min(initialSize, 2147483639 - totalRead)
                val b = ByteArray(newLength)
                buffers.add(b)
                var newRead = 0
                // A chunk is filled completely before the next one is allocated, so only the last
                // chunk can be partly filled; joinChunks depends on this. A read returning 0 just
                // loops again.
                while (newRead < newLength) {
                    val n = source.read(b, newRead, newLength - newRead)
                    if (n == -1) {
                        // totalRead counts only the bytes actually read, so a partly filled last
                        // chunk is trimmed when joined.
                        return joinChunks(buffers, totalRead)
                    }
                    newRead += n
                    totalRead += n
                }
                // Growth is 4x while the chunk is below 4096 and 2x afterwards: 128, 512, 2048,
                // 8192, 16384 and so on. The product is taken in Long and then clamped, so it
                // cannot wrap to a negative Int.
                val futureSize = initialSize.toLong() * (if (initialSize < 4096) 4 else 2)
                initialSize = if (futureSize > Int.MAX_VALUE) Int.MAX_VALUE else if (futureSize < Int.MIN_VALUE) Int.MIN_VALUE else futureSize.toInt()
            }
            // The loop leaves only after exactly 2147483639 bytes have been read. A one-byte probe
            // tells an input of exactly that size apart from a larger one.
            if (source.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return joinChunks(buffers, 2147483639)
        }

        /**
         * Copies the nineteen fields a through s positionally; the order must match the F7.a_2
         * constructor's parameter order.
         */
        @JvmStatic fun toSettings(raw: c_2): F7.a_2 {
            return F7.a_2(
                raw.a,
                raw.b,
                raw.c,
                raw.d,
                raw.e,
                raw.f,
                raw.g,
                raw.h,
                raw.i,
                raw.j,
                raw.k,
                raw.l,
                raw.m,
                raw.n,
                raw.o,
                raw.p,
                raw.q,
                raw.r,
                raw.s
            )
        }

        @JvmStatic fun toFontList(raw: i_2): b_2 {
            // The !! throws NullPointerException when raw.c is null. Each element is cast to c_2,
            // so an element of another type throws ClassCastException.
            val items = raw.c!!
            val list = ArrayList<F7.a_2>(n_2.Y(items, 10))
            for (item in items) {
                list.add(toSettings(item as c_2))
            }
            return b_2(l_2.A0(list))
        }

        /**
         * Keeps raw.b as the title and copies the six fields a through f of each element, cast to
         * G_2, into an O7.o_2.
         */
        @JvmStatic fun toLibraryModel(raw: o_2): O7.d {
            val title = raw.b
            val items = raw.c
            val list = ArrayList<O7.o_2>(n_2.Y(items, 10))
            for (item in items) {
                val row = item as G_2
                list.add(O7.o_2(
                    row.a,
                    row.b,
                    row.c,
                    row.d,
                    row.e,
                    row.f
                ))
            }
            return O7.d(title, list)
        }

        /**
         * Each element of raw.b must be an i7.i_2; its ten fields a through j are copied in order.
         */
        @JvmStatic fun toDataModel(raw: i7.f): c8.b_2 {
            val items = raw.b
            val list = ArrayList<c8.c_2>(n_2.Y(items, 10))
            for (item in items) {
                val row = item as i7.i_2
                list.add(c8.c_2(
                    row.a,
                    row.b,
                    row.c,
                    row.d,
                    row.e,
                    row.f,
                    row.g,
                    row.h,
                    row.i,
                    row.j
                ))
            }
            return c8.b_2(list)
        }

        /**
         * Recurses through nested k0_2 wrappers via their a field until it reaches a Yb.b_2, and
         * returns that object's b. Any other type at any depth gives null.
         */
        @JvmStatic fun unwrapSource(g: Yb.g_2): wb.c_2? {
            return when (g) {
                is Yb.b_2 -> g.b
                is k0_2 -> unwrapSource(g.a)
                else -> null
            }
        }

        @JvmStatic fun isFinitePair(pair: Long): Boolean {
            // True when neither packed float has an all-ones exponent (infinite or NaN)
            val exponents = (pair and 0x7f8000007f800000L) xor 0x7f8000007f800000L
            // Standard test for a zero 32-bit lane: subtracting 0x0000000100000001 borrows into
            // bit 31 only in a lane that was zero, and ~exponents keeps that bit. Lanes here never
            // have bit 31 set. For example, packing 1.0f with infinity makes the low lane zero, so
            // the result is false.
            return (exponents.inv() and (exponents - 4294967297L) and 0x8000000080000000uL.toLong()) == 0L
        }

        @JvmStatic fun isSpecified(pair: Long): Boolean {
            // Clears both sign bits and compares each half with 0x7FC00000, the raw bits of
            // Float.NaN. The pair is specified unless both halves are that NaN pattern, of either
            // sign.
            return (pair and 0x7FFFFFFF7FFFFFFF) != 0x7FC000007FC00000L
        }

        @JvmStatic fun isUnspecified(pair: Long): Boolean {
            // Exact negation of isSpecified.
            return (pair and 0x7FFFFFFF7FFFFFFF) == 0x7FC000007FC00000L
        }

        /**
         * Null until the first read of CloseIcon, which then stores the built icon here.
         */
        @JvmField var cachedCloseIcon: p0.f? = null

        /**
         * start1 and end1 begin as H_2.e and H_2.d of range1 and are adjusted against range2
         * before Hc.f.i packs them. If neither overlap condition nor the shift condition holds,
         * range1's values come back unchanged.
         */
        @JvmStatic fun intersectRange(range1: Long, range2: Long): Long {
            var start1 = H_2.e(range1)
            var end1 = H_2.d(range1)
            // Entered when each range's e is less than the other range's d. The three sub-cases
            // are: range2 encloses range1, range1 encloses range2, or the two partly overlap.
            if (H_2.e(range2) < H_2.d(range1) && H_2.e(range1) < H_2.d(range2)) {
                if (H_2.e(range2) <= H_2.e(range1) && H_2.d(range1) <= H_2.d(range2)) {
                    start1 = H_2.e(range2)
                    // When range2 encloses range1, both values collapse to range2's e.
                    end1 = start1
                } else if (H_2.e(range1) <= H_2.e(range2) && H_2.d(range2) <= H_2.d(range1)) {
                    // When range1 encloses range2, only the end moves, pulled back by
                    // H_2.c(range2).
                    end1 -= H_2.c(range2)
                } else {
                    val start2 = H_2.e(range2)
                    // In a partial overlap where range2 begins after start1, the end is clipped to
                    // range2's e. Otherwise the start moves to range2's e and the end is pulled
                    // back by H_2.c(range2).
                    if (start1 >= H_2.d(range2) || start2 > start1) {
                        end1 = H_2.e(range2)
                    } else {
                        start1 = H_2.e(range2)
                        end1 -= H_2.c(range2)
                    }
                }
            } else if (end1 > H_2.e(range2)) {
                start1 -= H_2.c(range2)
                end1 -= H_2.c(range2)
            }
            return Hc.f.i(start1, end1)
        }

        @JvmStatic fun bannerCard(banner: J6.c_2, composer: Q.p_2, changed: Int) {
            composer.V(-235308151)
            // The body is skipped through composer.P() only when the low two bits of the combined
            // flags equal 2 and composer.C() is true. Any change to banner forces the layout to be
            // emitted.
            if ((((if (composer.g(banner)) 4 else 2) or changed) and 3) == 2 && composer.C()) {
                composer.P()
            } else {
                val modifier = c0.n_2.a
                val boxModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 16f, 0.0f, 2
                )
                val measurePolicy = w.o_2.e(c0.b_2.e, false)
                val hash = composer.P
                val locals = composer.n()
                val materialized = c0.a_2.c(composer, boxModifier)
                val factory = B0.i_2.b
                composer.X()
                // composer.O selects between composer.m(factory) and composer.g0(); the calls to
                // Q.d.T that follow run on both paths.
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.g0()
                }
                Q.d.T(composer, measurePolicy, B0.i_2.e)
                Q.d.T(composer, locals, B0.i_2.d)
                val setHash = B0.i_2.f
                // m2.j_2.s runs only when composer.O is set or the stored value differs from the
                // current hash, so an unchanged hash is not written again.
                if (composer.O || composer.L() != hash) {
                    m2.j_2.s(hash, composer, hash, setHash)
                }
                Q.d.T(composer, materialized, B0.i_2.c)
                val shape = (composer.l(h1_2.a) as g1_2).c
                f0_2.b(
                    androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.a_2.c(modifier, 2.2857144f), 0.9f),
                    shape, f0_2.h(w_2.c, composer, 6), f0_2.i(62, 5),
                    Y.f.b(1294561409, c9.a_2(banner, 0), composer), composer, 196614, 16
                )
                // Balances the composer.X() call made before the node's factory branch.
                composer.q(true)
            }
            // Lets the runtime restart this group with the same arguments
            val scope = composer.u()
            if (scope != null) {
                scope.d = E8.c_2(banner, changed, 11)
            }
        }

        /**
         * Bit 1 of defaultsMask forces the capacity to 0, and bit 2 forces SUSPEND. Any other
         * capacity goes to the general case, for example (5, 0, DROP_OLDEST) gives t_2(5,
         * DROP_OLDEST).
         */
        @JvmStatic fun createChannel(capacity: Int, defaultsMask: Int, onBufferOverflow: Db.c_2): Db.h {
            var size = capacity
            var overflow = onBufferOverflow
            if ((defaultsMask and 1) != 0) {
                size = 0
            }
            if ((defaultsMask and 2) != 0) {
                overflow = Db.c_2.SUSPEND
            }
            // A capacity of -2 is handled last: with SUSPEND it becomes Db.h(Db.k_2.b), otherwise
            // t_2(1, overflow).
            if (size != -2) {
                if (size != -1) {
                    if (size != 0) {
                        if (size != Int.MAX_VALUE) {
                            if (overflow == Db.c_2.SUSPEND) {
                                return Db.h(size)
                            }
                            return t_2(size, overflow)
                        }
                        // Int.MAX_VALUE always yields Db.h(Int.MAX_VALUE), whatever the overflow
                        // mode.
                        return Db.h(Int.MAX_VALUE)
                    }
                    if (overflow == Db.c_2.SUSPEND) {
                        return Db.h(0)
                    }
                    // A zero capacity with a dropping mode gets one buffered slot, so there is an
                    // element that can be dropped.
                    return t_2(1, overflow)
                }
                // The capacity the error message calls CONFLATED (-1) accepts only SUSPEND and
                // always becomes t_2(1, DROP_OLDEST).
                if (overflow != Db.c_2.SUSPEND) {
                    throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                }
                return t_2(1, Db.c_2.DROP_OLDEST)
            }
            if (overflow == Db.c_2.SUSPEND) {
                return Db.h(Db.k_2.b)
            }
            return t_2(1, overflow)
        }

        @JvmStatic fun stateSheet(controller: A9.c_2, state: J, composer: Q.p_2, changed: Int) {
            composer.V(142213483)
            val dirty = if ((changed and 6) == 0) (if (composer.i(controller)) 4 else 2) or changed else changed
            // Bits 0x6 carry controller's flag and 0x30 carry state's. Composition is skipped only
            // when the masked result is 18 and composer.C() is true.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.i(state)) 32 else 16) else dirty) and 0x13) == 18 && composer.C()) {
                composer.P()
            } else {
                val sheet = s8.k_2()
                sheet.c(16, Y.f.b(-1821784260, C9.c_2(state, controller, 0), composer), composer, 0)
                composer.U(237973035)
                val controllerChanged = composer.i(controller)
                var onClose = composer.L()
                // The close lambda is rebuilt only when controller changed or the slot still holds
                // the Q.l_2.a sentinel; otherwise the stored instance is reused.
                if (controllerChanged || onClose === Q.l_2.a) {
                    onClose = A9.a_2(controller, 3)
                    composer.d0(onClose)
                }
                m2.j_2.u(composer, false, sheet, onClose as qb.a_2)
            }
            val scope = composer.u()
            if (scope != null) {
                // Stores a restart lambda that captures both arguments and the original changed
                // flags.
                scope.d = B9.c_2(controller, state, changed, 1)
            }
        }

        @JvmStatic fun detailsSheet(controller: A9.c_2, state: app.mapping.G_2, composer: Q.p_2, changed: Int) {
            composer.V(-947781743)
            // Only controller's flags decide the skip; state is never checked, and it reaches
            // nothing but the restart lambda.
            if (((if ((changed and 6) == 0) (if (composer.i(controller)) 4 else 2) or changed else changed) and 3) == 2 && composer.C()) {
                composer.P()
            } else {
                val sheet = s8.k_2()
                sheet.c(16, Y.f.b(-1464114078, m9.c_2(controller, 0), composer), composer, 0)
                composer.U(1101805534)
                val controllerChanged = composer.i(controller)
                var onClose = composer.L()
                if (controllerChanged || onClose === Q.l_2.a) {
                    // Rebuilt and stored under the same conditions as in stateSheet, keyed on
                    // controller alone.
                    onClose = k9.a_2(controller, 7)
                    composer.d0(onClose)
                }
                m2.j_2.u(composer, false, sheet, onClose as qb.a_2)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = g_2(controller, state, changed, 1)
            }
        }

        @JvmStatic fun loadFont(resource: ic.f, composer: Q.p_2): P0.a_2 {
            composer.U(1348157200)
            val weight = P0.w_2.e
            // The result is discarded; the cast only checks the value's type, and r_2.a(composer)
            // is what the code uses.
            composer.l(u_2.b) as r_2
            val environment = r_2.a(composer)
            composer.U(1403526737)
            val inputsChanged = composer.g(environment) or composer.g(resource)
            var path = composer.L()
            // The resolved path is cached and recomputed only when environment or resource
            // changes.
            if (inputsChanged || path === Q.l_2.a) {
                path = u_2.a(resource, environment).a
                composer.d0(path)
            }
            val fontPath = path as String
            composer.q(false)
            val assets = (composer.l(AndroidCompositionLocals_androidKt.b) as Context).assets!!
            val extraSettings = arrayOf<s_2>()
            val settings = ArrayList<s_2>(3)
            val weightValue = weight.a
            // Accepts weight values 1 through 1000 inclusive: 1001 and above, or 0 and below,
            // throw.
            if (1 > weightValue || weightValue >= 1001) {
                throw IllegalArgumentException(Q0.r_2.h(weightValue, "'wght' value must be in [1, 1000]. Actual: ").toString())
            }
            settings.add(P0.u_2(weightValue))
            val italic = 0f
            // italic is the constant 0, so this check always passes.
            if (!(0.0f <= italic) || !(italic <= 1.0f)) {
                throw IllegalArgumentException("'ital' must be in 0.0f..1.0f. Actual: $italic")
            }
            settings.add(P0.t_2(italic))
            settings.addAll(extraSettings)
            val variations = v_2(*settings.toTypedArray())
            val font = P0.a_2(assets, fontPath, weight, variations)
            // Each composer.U in this method is matched by one composer.q(false), in reverse
            // order.
            composer.q(false)
            return font
        }

        @JvmStatic fun counterStepper(block: qb.c_2, composer: Q.p_2, changed: Int) {
            composer.V(435890133)
            // Unlike the other composables, block's flag is ORed in whatever the incoming bits
            // are.
            val dirty = changed or (if (composer.i(block)) 4 else 2)
            if ((dirty and 3) == 2 && composer.C()) {
                composer.P()
            } else {
                composer.U(-1415037152)
                var remembered = composer.L()
                val empty = Q.l_2.a
                // The counter is created once, starting at 0, and is not keyed on block, so it
                // survives block changes.
                if (remembered === empty) {
                    remembered = Q.d.K(0)
                    composer.d0(remembered)
                }
                val count = remembered as b0_2
                composer.q(false)
                val rowPolicy = T_2.a(w.j_2.e, c0.b_2.k, composer, 54)
                val hash = composer.P
                val locals = composer.n()
                val modifier = c0.n_2.a
                val materialized = c0.a_2.c(composer, modifier)
                val factory = B0.i_2.b
                composer.X()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.g0()
                }
                Q.d.T(composer, rowPolicy, B0.i_2.e)
                Q.d.T(composer, locals, B0.i_2.d)
                val setHash = B0.i_2.f
                if (composer.O || composer.L() != hash) {
                    m2.j_2.s(hash, composer, hash, setHash)
                }
                Q.d.T(composer, materialized, B0.i_2.c)
                val buttonSize = 40f
                val sized = androidx.compose.foundation.layout.c_2.i(modifier, buttonSize)
                val shape = e_2.a
                val clipped = Sc.i_2.m(sized, shape)
                composer.U(-382760510)
                // blockBits equals 4 when composer.i(block) reported a change. Both click lambdas
                // are then rebuilt around the same remembered count.
                val blockBits = dirty and 0xe
                val decrementChanged = blockBits == 4
                var onDecrement = composer.L()
                if (decrementChanged || onDecrement === empty) {
                    onDecrement = G8.c_2(block, count, 0)
                    composer.d0(onDecrement)
                }
                val decrement = onDecrement as qb.a_2
                composer.q(false)
                // The decrement button is clipped to a 40-unit box in shape e_2.a.
                val decrementModifier = androidx.compose.foundation.a_2.e(7, clipped, null, decrement, false)
                val colors = N.v_2.a
                f0_2.b(decrementModifier, null, f0_2.h((composer.l(colors) as N.t_2).a, composer, 0), null, G8.b_2.a, composer, 196608, 26)
                val spacing = 16f
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, spacing))
                // Shows the counter's current value (count.j()) between two 16-unit spacers.
                w1_2.b(count.j().toString(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.l(y1_2.a) as x1_2).e,
                    composer, 0, 0, 65534)
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, spacing))
                // The increment button applies the shape clip before the size, the reverse of the
                // decrement button's order.
                val incrementModifier = androidx.compose.foundation.layout.c_2.i(Sc.i_2.m(modifier, shape), buttonSize)
                composer.U(-382729249)
                val incrementChanged = blockBits == 4
                var onIncrement = composer.L()
                if (incrementChanged || onIncrement === empty) {
                    onIncrement = G8.c_2(block, count, 1)
                    composer.d0(onIncrement)
                }
                val increment = onIncrement as qb.a_2
                composer.q(false)
                f0_2.b(androidx.compose.foundation.a_2.e(7, incrementModifier, null, increment, false), null,
                    f0_2.h((composer.l(colors) as N.t_2).a, composer, 0), null, G8.b_2.b, composer, 196608, 26)
                composer.q(true)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = E8.c_2(block, changed, 2)
            }
        }

        @JvmStatic fun selectionList(viewModel: R9.a_2, composer: Q.p_2, changed: Int) {
            composer.V(-1625775253)
            if (((if ((changed and 6) == 0) (if (composer.i(viewModel)) 4 else 2) or changed else changed) and 3) == 2 && composer.C()) {
                composer.P()
            } else {
                val color = (composer.l(N.v_2.a) as N.t_2).w
                // The list is rebuilt from viewModel.x().k on every composition of this body.
                val items = l_2.A0(viewModel.x().k)
                composer.U(-2064222677)
                var remembered = composer.L()
                val empty = Q.l_2.a
                // The item mapper R5.b_2(8) is created once and never rebuilt, unlike the select
                // callback, which follows viewModel.
                if (remembered === empty) {
                    remembered = R5.b_2(8)
                    composer.d0(remembered)
                }
                val itemMapper = remembered as qb.c_2
                composer.q(false)
                composer.U(-2064220265)
                val viewModelChanged = composer.i(viewModel)
                var onSelect = composer.L()
                if (viewModelChanged || onSelect === empty) {
                    onSelect = S9.d(viewModel, 0)
                    composer.d0(onSelect)
                }
                val select = onSelect as qb.e_2
                composer.q(false)
                rc.c_2.c(itemMapper, items, select, color, composer, 6, 0)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = S9.e_2(viewModel, changed, 0)
            }
        }

        /**
         * Consumes chunks from the front of the queue. It assumes every chunk except the last is
         * full, so the bytes are contiguous. For example, chunks of 128 and 512 with size 300 copy
         * 128 then 172 bytes.
         */
        @JvmStatic fun joinChunks(buffers: ArrayDeque<ByteArray>, size: Int): ByteArray {
            if (buffers.isEmpty()) return ByteArray(0)
            val firstChunk = buffers.remove()
            // A lone chunk of exactly the right length is returned as is, without copying.
            if (firstChunk.size == size) return firstChunk

            var remaining = size - firstChunk.size
            // Arrays.copyOf truncates when size is below the first chunk's length; remaining is
            // then not positive and the loop does not run.
            val result = Arrays.copyOf(firstChunk, size)
            while (remaining > 0) {
                val nextChunk = buffers.remove()
                val chunkSize = Math.min(remaining, nextChunk.size)
                System.arraycopy(nextChunk, 0, result, size - remaining, chunkSize)
                remaining -= chunkSize
            }
            return result
        }

        /**
         * a goes in the high 32 bits and b in the low 32; for example, (1f, 2f) gives
         * 0x3F80000040000000. Raw bits keep NaN payloads. The 0xFFFFFFFF mask stops b's sign
         * extension from overwriting a.
         */
        @JvmStatic fun packFloatPair(a: Float, b: Float): Long {
            return (java.lang.Float.floatToRawIntBits(a).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(b).toLong() and 0xFFFFFFFF)
        }

        @JvmStatic fun packageTypeOption(controller: A9.c_2, option: Int, state: Y8.u_2, composer: Q.p_2, changed: Int) {
            composer.V(-1189812301)
            var dirty = if ((changed and 6) == 0) (if (composer.i(controller)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(option)) 32 else 16)
            }
            // Checks three parameters' flag groups (0x6, 0x30, 0x180). The masked value 146 means
            // none of them changed.
            if (((if ((changed and 0x180) == 0) dirty or (if (composer.i(state)) 256 else 128) else dirty) and 0x93) == 146 && composer.C()) {
                composer.P()
            } else if (option != 0) {
                val modifier = c0.n_2.a
                val empty = Q.l_2.a
                // Option 1 shows a selector checked when state.j is true, and option 2 one checked
                // when it is false, so exactly one of the two is on. Any option above 2 emits an
                // empty group.
                if (option != 1) {
                    if (option != 2) {
                        composer.U(637870995)
                        composer.q(false)
                    } else {
                        composer.U(637501723)
                        val selected = !state.j
                        composer.U(-672170703)
                        val controllerChanged = composer.i(controller)
                        var onClick = composer.L()
                        if (controllerChanged || onClick === empty) {
                            // The last argument, 2 here and 1 for option 1, is the only thing that
                            // tells the two click lambdas apart.
                            onClick = Y8.a_2(controller, 2)
                            composer.d0(onClick)
                        }
                        val onSelect = onClick as qb.a_2
                        composer.q(false)
                        W0_2.a(selected, onSelect, null, false, null, composer, 0, 60)
                        w1_2.b("\u067e\u0627\u06a9\u062a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070)
                        n1.n_2.a(m_2.a(Hc.f.B(), composer, 0), null, androidx.compose.foundation.layout.c_2.i(modifier, 32f), null, null,
                            0.0f, composer, 432, 120)
                        composer.q(false)
                    }
                } else {
                    composer.U(637117695)
                    val selected = state.j
                    composer.U(-672183119)
                    val controllerChanged = composer.i(controller)
                    var onClick = composer.L()
                    if (controllerChanged || onClick === empty) {
                        onClick = Y8.a_2(controller, 1)
                        composer.d0(onClick)
                    }
                    val onSelect = onClick as qb.a_2
                    composer.q(false)
                    W0_2.a(selected, onSelect, null, false, null, composer, 0, 60)
                    w1_2.b("\u06a9\u0627\u0631\u062a\u0646", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                    n1.n_2.a(m_2.a(Hc.f.V(), composer, 0), null, androidx.compose.foundation.layout.c_2.i(modifier, 32f), null, null,
                        0.0f, composer, 432, 120)
                    composer.q(false)
                }
            } else {
                // Option 0 shows a label followed by an asterisk in the theme's w color.
                composer.U(636992300)
                w1_2.b("\u0646\u0648\u0639 \u0628\u0633\u062a\u0647", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131070)
                w1_2.b("*", null, (composer.l(N.v_2.a) as N.t_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
                composer.q(false)
            }
            val scope = composer.u()
            if (scope != null) {
                // Captures option and state as well, so a restart redraws the same option.
                scope.d = Z8.f(option, changed, controller, state)
            }
        }

        @JvmStatic fun inputSheet(controller: A9.c_2, composer: Q.p_2, changed: Int) {
            composer.V(664177071)
            if (((if ((changed and 6) == 0) (if (composer.i(controller)) 4 else 2) or changed else changed) and 3) == 2 && composer.C()) {
                composer.P()
            } else {
                composer.U(660340362)
                // Two slots are read in order, the second through Q0.r_2.g with its own group key.
                // Each one holds the Q.l_2.a sentinel until Ac.k_2.c(composer) supplies a value.
                val first = composer.L()
                val empty = Q.l_2.a
                val firstFocus = (if (first === empty) Ac.k_2.c(composer) else first) as h0.n_2
                val second = Q0.r_2.g(composer, false, 660342314)
                val secondFocus = (if (second === empty) Ac.k_2.c(composer) else second) as h0.n_2
                composer.q(false)
                val sheet = s8.k_2()
                // The content lambda receives controller and both remembered values; sheet.h()
                // runs after sheet.c on every non-skipped pass.
                sheet.c(0, Y.f.b(1965519029, T8.b_2(controller, firstFocus, secondFocus, 1), composer), composer, 1)
                sheet.h()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = T8.a_2(controller, changed, 2)
            }
        }

        @JvmStatic fun asFuture(job: Bb.J): b1.j_2 {
            return j3.a_2.s(S_2(12, job))
        }

        /**
         * builder.i() runs and c is set to true before b is checked. When b is 0 or less, the
         * shared db.b_2.d is returned instead of builder.
         */
        @JvmStatic fun finishBuilder(builder: db.b_2): db.b_2 {
            builder.i()
            builder.c = true
            if (builder.b > 0) {
                return builder
            }
            return db.b_2.d
        }

        @JvmStatic fun findTextBoundary(styledText: F_2, offset: Int): V0.h {
            val textLayoutInput = styledText.a
            // Empty text always goes straight to styledText.i.
            if (textLayoutInput.a.a.length != 0) {
                val direction = styledText.e(offset)
                // styledText.a is used when e at offset equals e at a neighbour on either side.
                // Short-circuiting keeps the lookups in range: offset 0 checks only offset + 1,
                // and offset == length checks only offset - 1.
                if (offset != 0 && direction == styledText.e(offset - 1) ||
                    offset != textLayoutInput.a.a.length && direction == styledText.e(offset + 1)
                ) {
                    return styledText.a(offset)
                }
            }
            return styledText.i(offset)
        }

        @JvmStatic fun releaseWriter(writer: x_2) {
            writer.i()
        }

        /**
         * Bit-for-bit the same packing as packFloatPair.
         */
        @JvmStatic fun packFloats(val1: Float, val2: Float): Long {
            return (java.lang.Float.floatToRawIntBits(val1).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(val2).toLong() and 0xFFFFFFFF)
        }

        @JvmStatic val CloseIcon: p0.f
            get() {
                val cached = cachedCloseIcon
                if (cached != null) {
                    return cached
                }
                // The path's twelve points are symmetric about (12, 12) in a 24 by 24 viewport:
                // two diagonal bars crossing at the centre, with corners 1.41 units in from each
                // edge.
                val builder = p0.e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = X_2(w_2.b)
                val path = I0_2(1)
                path.g(19.0f, 6.41f)
                path.e(17.59f, 5.0f)
                path.e(12.0f, 10.59f)
                path.e(6.41f, 5.0f)
                path.e(5.0f, 6.41f)
                path.e(10.59f, 12.0f)
                path.e(5.0f, 17.59f)
                path.e(6.41f, 19.0f)
                path.e(12.0f, 13.41f)
                path.e(17.59f, 19.0f)
                path.e(19.0f, 17.59f)
                path.e(13.41f, 12.0f)
                path.a()
                p0.e_2.d(builder, path.a, fill)
                val icon = builder.e()
                // Later reads return this same instance.
                cachedCloseIcon = icon
                return icon
            }

        @JvmStatic fun createPolicy(type: bb.i_2, creator: qb.a_2): bb.h {
            val uninitialized = y_2.a
            // Depends on the declaration order of bb.i_2; reordering its constants would change
            // the mapping. Ordinals 1 and 2 start with b set to the y_2.a sentinel, and any other
            // ordinal throws Bb.v_2.
            return when (type.ordinal) {
                0 -> p_2(creator)
                1 -> bb.o_2().also { it.a = creator; it.b = uninitialized }
                2 -> C_2().also { it.a = creator; it.b = uninitialized }
                else -> throw Bb.v_2()
            }
        }
    }

    /**
     * Subclasses return -1 when no further position exists.
     */
    abstract fun nextRaw(offset: Int): Int

    /**
     * Returns the next offset only if another step beyond it exists. For example, nextRaw(3)=5
     * with nextRaw(5)=8 gives 5, but with nextRaw(5)=-1 it gives -1.
     */
    override fun c(offset: Int): Int {
        val next = nextRaw(offset)
        return if (next == -1) -1 else if (nextRaw(next) == -1) -1 else next
    }

    /**
     * Mirror of c, using previousRaw with the same two-step check.
     */
    override fun d(offset: Int): Int {
        val previous = previousRaw(offset)
        return if (previous == -1) -1 else if (previousRaw(previous) == -1) -1 else previous
    }

    abstract fun previousRaw(offset: Int): Int

    /**
     * f and g return the raw neighbour without the extra lookahead step.
     */
    override fun f(offset: Int): Int = previousRaw(offset)
    override fun g(offset: Int): Int = nextRaw(offset)
}
