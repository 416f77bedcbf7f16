/*
 * Gathers small helpers in one singleton: text logging of HTTP responses, a suspended negotiation
 * step with cleanup on failure, serializer lookup for collection and tuple classes, a token parser
 * that merges matched option flags, a recursive walker that turns vector drawable XML into builder
 * calls, several composable UI sections, and byte, cursor and bundle utilities. The vector walker
 * calls parseGradient and parseGradientStops, which read attributes through getAndroidAttribute
 * and findAaptAttribute, and it shares one group stack through its state argument across all
 * recursion levels. Each composable folds parameter checks into a dirty bit mask, either takes a
 * short branch through composer.P or emits its body, and then assigns a lambda built from its own
 * arguments to scope.d. Shared mutable state sits in the @JvmField fields: isInstantApp is
 * synchronized around its two cache fields, and suppressLayoutCompat clears
 * tryHiddenSuppressLayout after its first NoSuchMethodError.
 */
package app.common

import B4.H_2
import B4.S_2
import Bb.J
import Bb.p0_2
import N.V_2
import N.W0_2
import N.f0_2
import N.v_2
import N.w1_2
import Nb.L
import Q.W_2
import Q.i0_2
import Q0.K
import S4.e_2
import X9.A_2
import ac.F_2
import ac.b0_2
import ac.j0_2
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import b5.g_2
import b5.z_2
import io.ktor.utils.io.O_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.t_2
import ir.dorravo.internal.task.MetrixTask
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.ui.main.MainActivity
import j0.P_2
import j0.X_2
import j0.Y_2
import j0.w_2
import j5.C_2
import j5.G_2
import j5.T_2
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import org.w3c.dom.Node
import w.j_2

object AppHelpers {

    /**
     * Application context that the cached instant-app answer belongs to; isInstantApp compares it
     * by identity and replaces it after every recomputation.
     */
    @JvmField
    var cachedContext: Context? = null

    /**
     * Last result of isInstantApp; null means nothing is cached, and isInstantApp resets it to
     * null before it recomputes.
     */
    @JvmField
    var cachedIsInstantApp: Boolean? = null

    @JvmField
    var cachedImage: j0.h? = null

    @JvmField
    var cachedCanvas: j0.d? = null

    @JvmField
    var cachedDrawScope: l0.b_2? = null

    @JvmField
    var cachedVector: p0.f? = null

    @JvmField
    var cachedOtherVector: p0.f? = null

    // Cleared once ViewGroup.suppressLayout turns out to be missing on older platforms.
    @JvmField
    var tryHiddenSuppressLayout: Boolean = true

    /**
     * Writes a framed body section: a header line with the content type, the decoded text and an
     * end marker. contentType is interpolated into the header, so a null type prints as the text
     * null.
     */
    @JvmStatic
    suspend inline fun appendBody(builder: StringBuilder, contentType: g_2?, body: t_2) {
        builder.append("BODY Content-Type: $contentType").append('\n').append("BODY START")
            .append('\n')
        // The charset comes from contentType through Ec.a_2.a0; UTF-8 is used when there is no
        // content type or that call gives null.
        val charset: Charset = contentType?.let { Ec.a_2.a0(it) } ?: Charsets.UTF_8
        // Any Throwable raised while reading or decoding body is caught and becomes null, so a
        // failed read shows up as the omission placeholder instead of propagating to the caller.
        val responseText: String? = try {
            y5.a_2.e(O_2.u(body), charset)
        } catch (cause: Throwable) {
            null
        }
        // The end marker is preceded by a newline but not followed by one, so the caller decides
        // what separates this section from the next.
        builder.append(responseText ?: "[response body omitted]").append("\nBODY END")
    }

    /**
     * Two independent flags of level pick the output: level.a adds the response, method and URL
     * lines, level.b adds a COMMON HEADERS block from appendHeaders. With both false nothing is
     * written; with both true the summary lines come first.
     */
    @JvmStatic
    fun logResponseHeaders(
        builder: StringBuilder,
        response: Y4.b_2,
        level: e_2,
        sanitizedHeaders: List<*>
    ) {
        if (level.a) {
            builder.append("RESPONSE: ${response.g()}").append('\n')
            builder.append("METHOD: ${response.c().d().method}").append('\n')
            builder.append("FROM: ${response.c().d().url}").append('\n')
        }
        if (level.b) {
            builder.append("COMMON HEADERS").append('\n')
            // appendHeaders throws on the first element of sanitizedHeaders once there is at least
            // one header, so this call only completes with an empty list or no headers.
            appendHeaders(builder, response.a().a(), sanitizedHeaders)
        }
    }

    /**
     * Builds a C_2 from the two m_2 channels, the sink and the coroutine context, calls its f
     * method, and on success returns a T_2 holding it together with session. On failure it
     * attempts teardown and rethrows: a Db.s_2 is wrapped in a G_2 with the original as cause, and
     * every other Throwable is rethrown unchanged.
     */
    @JvmStatic
    suspend inline fun negotiateWithServer(
        session: i5.k_2,
        first: m_2,
        second: m_2,
        utilsSink: H_2,
        utilsSource: CoroutineContext
    ): T_2 {
        val negotiatedContentSession = C_2(first, second, utilsSink, utilsSource)
        try {
            negotiatedContentSession.f()
        } catch (cause: Throwable) {
            // Best-effort cleanup; failures while closing are ignored.
            try {
                // All teardown steps run in order inside one try, so if an early step throws, the
                // later ones, session.close included, are skipped; any such error is discarded.
                negotiatedContentSession.h_2.g(null)
                negotiatedContentSession.j.j(null)
                (negotiatedContentSession.c as p0_2).y()
                session.close()
            } catch (closeException: Throwable) {
            }
            // The original failure is rethrown only after teardown was attempted, so the caller
            // sees the negotiation error, never a teardown error.
            when (cause) {
                is Db.s_2 -> throw G_2(
                    "Negotiation failed due to EOS",
                    cause
                )

                else -> throw cause
            }
        }
        // Reached only when f returned normally; session is handed to the returned T_2 together
        // with the negotiated object and the coroutine context.
        return T_2(negotiatedContentSession, session, utilsSource)
    }

    /**
     * Maps a standard collection or tuple class to a serializer built from the element
     * serializers, picked by position in indicesToExternalSerializers. List types use ac.d with 0,
     * HashSet with 1, other sets with 2; HashMap uses F_2 with 0 and other maps with 1; Map.Entry
     * and Pair share ac.T_2 with 0 and 1; Triple takes three. Map-like and pair-like types need at
     * least two entries and Triple three, or indexing throws. When no branch matches, b0_2.d is
     * tried with the class and all element serializers.
     */
    @JvmStatic
    fun serializerFor(
        type: KClass<*>,
        indicesToExternalSerializers: ArrayList<Wb.a_2>,
        replacements: () -> Any?,
    ): Wb.a_2? = when {
        // Comparison is by exact class, so a subclass of ArrayList, for example, matches no branch
        // and goes to the b0_2.d fallback.
        type == Collection::class || type == List::class || type == MutableList::class || type == ArrayList::class ->
            ac.d(indicesToExternalSerializers[0], 0)

        type == HashSet::class ->
            ac.d(indicesToExternalSerializers[0], 1)

        type == Set::class || type == MutableSet::class || type == LinkedHashSet::class ->
            ac.d(indicesToExternalSerializers[0], 2)

        type == HashMap::class ->
            F_2(indicesToExternalSerializers[0], indicesToExternalSerializers[1], 0)

        type == Map::class || type == MutableMap::class || type == LinkedHashMap::class ->
            F_2(indicesToExternalSerializers[0], indicesToExternalSerializers[1], 1)

        type == Map.Entry::class ->
            ac.T_2(indicesToExternalSerializers[0], indicesToExternalSerializers[1], 0)

        type == Pair::class ->
            ac.T_2(indicesToExternalSerializers[0], indicesToExternalSerializers[1], 1)

        type == Triple::class ->
            ac.p0_2(
                indicesToExternalSerializers[0],
                indicesToExternalSerializers[1],
                indicesToExternalSerializers[2]
            )

        // Array classes are checked after the named classes; replacements is invoked only in this
        // branch, so callers for other types never pay for it.
        type.java.isArray -> {
            // replacements must return a KClass here, otherwise the cast throws
            // ClassCastException.
            val argClass = replacements.invoke() as KClass<Any>
            j0_2(argClass, indicesToExternalSerializers[0])
        }

        else -> null
    } ?: b0_2.d(type, *indicesToExternalSerializers.toTypedArray())

    /**
     * Parses a value into a c5.g_2 holding three flags and a list of unknown tokens; a null value
     * gives null. Matched tokens OR their flags together and unmatched tokens are kept verbatim in
     * order. Example: two tokens matching options with flags (true, false, false) and (false,
     * false, true) plus one unknown token X yield flags (true, false, true) with the list [X].
     */
    @JvmStatic
    fun parseCacheControl(value: d5.b_2?): c5.g_2? {
        var options: c5.g_2? = null
        if (value == null) {
            return null
        }
        // Whole-value lookup first: when it returns exactly one pair, that pair's second element
        // is returned as is; zero or several results fall through to token parsing.
        val knownMatches = D4.c_2.P(c5.g_2.f, value, 0, 0, Q5.e_2(0.toByte(), 11), 6)
        if (knownMatches.size == 1) {
            return (knownMatches[0] as Pair<*, *>).second as c5.g_2
        }
        val length = value.length
        var extraOptions: ArrayList<String>? = null
        var index = 0
        var start = 0
        // index only moves forward and each pass consumes one run of separators followed by one
        // token, so the value is scanned once.
        while (index < length) {
            // Skip separators before the next token.
            do {
                val ch = value[index]
                if (ch != ' ' && ch != ',') {
                    start = index
                    break
                }
            } while (++index < length)
            // A token ends at the first space or comma or at the end of the string; index stays on
            // the separator, which the next skip pass consumes.
            while (index < length) {
                val ch = value[index]
                if (ch == ' ' || ch == ',') {
                    break
                }
                index++
            }
            // singleOrNull turns both no match and several matches into null, so an ambiguous
            // token is treated like an unknown one.
            val match = c5.g_2.f.O(value, start, index, true, Q5.e_2(0.toByte(), 11))
                .singleOrNull() as Pair<*, *>?
            if (match == null) {
                if (extraOptions == null) {
                    extraOptions = ArrayList()
                }
                // The token text is copied with subSequence, so the list keeps the original
                // spelling and order of unknown tokens.
                extraOptions.add(value.subSequence(start, index).toString())
            } else {
                val option = match.second as c5.g_2
                val current = options
                options = if (current != null) {
                    // Merging builds a fresh instance with an empty list; unknown tokens are
                    // tracked only in extraOptions, never in the merged options.
                    c5.g_2(current.a || option.a, current.b || option.b, current.c || option.c, emptyList<String>())
                } else {
                    // The first matched option is used unchanged until a second match forces a
                    // merge.
                    option
                }
            }
        }
        // When no token matched, the default instance c5.g_2.e supplies the three flags.
        val result = options ?: c5.g_2.e
        if (extraOptions == null) {
            return result
        }
        // With unknown tokens present, a new instance is built from the flags, so neither the
        // looked-up nor the default instance is reused.
        return c5.g_2(result.a, result.b, result.c, extraOptions)
    }

    /**
     * Parses the color stops of a gradient element, falling back to the
     * startColor/centerColor/endColor attributes when no stop is given.
     */
    @JvmStatic
    fun parseGradientStops(element: lc.a_2): Array<Pair<Float, w_2>> {
        // Children pass through two filters with kc.b_2.g and kc.b_2.h and are then collected into
        // a list, so lastIndex is known for the positional default offsets.
        val children = xb.f(xb.f(cb.s_2(kc.c_2(element, null)), kc.b_2.g), kc.b_2.h).toList()
        val result = ArrayList<Pair<Float, w_2>>()
        children.forEachIndexed { index, child ->
            val colorStop = child as lc.a_2
            // Default offsets are spread by position: with three children, indices 0, 1, 2 give 0,
            // 0.5 and 1. coerceAtLeast(1) makes a single child give 0/1 = 0 instead of 0/0, which
            // would be NaN.
            var offset = index.toFloat() / children.lastIndex.coerceAtLeast(1)
            val offsetValue = colorStop.getAndroidAttribute("offset")
            if (offsetValue != null) {
                // An explicit offset overrides the positional default; non-numeric text makes
                // toFloat throw NumberFormatException.
                offset = offsetValue.toFloat()
            }
            val colorValue = colorStop.getAndroidAttribute("color")
            val stop = if (colorValue != null) {
                Pair(offset, w_2(P_2.c(e4.b_2.Q(colorValue))))
            } else {
                null
            }
            // Children without a color add no stop but still count for positions, so the default
            // offsets of the remaining stops keep their spacing.
            if (stop != null) {
                result.add(stop)
            }
        }
        // Fallback runs only when no child produced a stop: start, center and end colors are
        // placed at 0, 0.5 and 1, each only if present, so start and end alone give two stops at 0
        // and 1.
        if (result.isEmpty()) {
            val fallbackStartColor = element.getAndroidAttribute("startColor")?.let { e4.b_2.Q(it) }
            val fallbackCenterColor = element.getAndroidAttribute("centerColor")?.let { e4.b_2.Q(it) }
            val fallbackEndColor = element.getAndroidAttribute("endColor")?.let { e4.b_2.Q(it) }
            if (fallbackStartColor != null) {
                result.add(Pair(0f, w_2(P_2.c(fallbackStartColor))))
            }
            if (fallbackCenterColor != null) {
                result.add(Pair(0.5f, w_2(P_2.c(fallbackCenterColor))))
            }
            if (fallbackEndColor != null) {
                result.add(Pair(1f, w_2(P_2.c(fallbackEndColor))))
            }
        }
        // An element with no usable child stops and none of the three color attributes gives an
        // empty array.
        return result.toTypedArray()
    }

    /**
     * Parses the `<gradient>` child of an aapt attribute element.
     *
     * Supports linear, radial, and sweep gradient types.
     */
    @JvmStatic
    fun parseGradient(element: lc.a_2): j0.T_2? {
        // Only the first child whose DOM node name is gradient is used; with no such child, or
        // with no type attribute on it, the result is null.
        val gradient = xb.f(cb.s_2(kc.c_2(element, null)), kc.b_2.i).firstOrNull {
            val nodeName: String = ((it as D4.c_2).a as Node).nodeName
            nodeName == "gradient"
        } as lc.a_2? ?: return null
        val type = gradient.getAndroidAttribute("type") ?: return null

        // Any type other than linear, radial or sweep also yields null.
        return when (type) {
            "linear" -> {
                val stops = parseGradientStops(gradient)
                // Missing coordinates default to 0, so a linear gradient without any of them gets
                // identical start and end points.
                val startX = gradient.getAndroidAttribute("startX")?.toFloat() ?: 0f
                val startY = gradient.getAndroidAttribute("startY")?.toFloat() ?: 0f
                val start = sb.a_2.m(startX, startY)
                val endX = gradient.getAndroidAttribute("endX")?.toFloat() ?: 0f
                val endY = gradient.getAndroidAttribute("endY")?.toFloat() ?: 0f
                val end = sb.a_2.m(endX, endY)
                // tileMode text is converted by e4.b_2.S; 0 is used when the attribute is absent.
                val tileMode = gradient.getAndroidAttribute("tileMode")?.let { e4.b_2.S(it) } ?: 0
                // Colors and offsets are passed as two parallel lists mapped from the same stops
                // array, so their order and length always match.
                j0.H_2(stops.map { it.second }, stops.map { it.first }, start, end, tileMode)
            }

            "radial" -> {
                val stops = parseGradientStops(gradient)
                val centerX = gradient.getAndroidAttribute("centerX")?.toFloat() ?: 0f
                val centerY = gradient.getAndroidAttribute("centerY")?.toFloat() ?: 0f
                val center = sb.a_2.m(centerX, centerY)
                val gradientRadius =
                    gradient.getAndroidAttribute("gradientRadius")?.toFloat() ?: 0f
                val tileMode = gradient.getAndroidAttribute("tileMode")?.let { e4.b_2.S(it) } ?: 0
                j0.O_2(stops.map { it.second }, stops.map { it.first }, center, gradientRadius, tileMode)
            }

            "sweep" -> {
                val stops = parseGradientStops(gradient)
                val centerX = gradient.getAndroidAttribute("centerX")?.toFloat() ?: 0f
                val centerY = gradient.getAndroidAttribute("centerY")?.toFloat() ?: 0f
                val center = sb.a_2.m(centerX, centerY)
                // The sweep variant reads no tileMode and takes the center before the two lists,
                // unlike the linear and radial constructors.
                Y_2(center, stops.map { it.second }, stops.map { it.first })
            }

            else -> null
        }
    }

    /**
     * Recursively parses the child elements of a vector drawable XML into builder calls.
     * Handles `<group>`, `<path>` and `<clip-path>` elements.
     */
    @JvmStatic
    fun parseVectorElements(
        element: lc.a_2,
        builder: p0.e_2,
        state: i0_2,
    ) {
        // groupStack is shared through state across every recursion level: Real is pushed after
        // each builder.a group call and Virtual after each clip-path, so closing a group can also
        // unwind the clip-paths opened inside it.
        val groupStack = state.a
        for (entry in xb.f(cb.s_2(kc.c_2(element, null)), kc.b_2.j)) {
            val child = entry as lc.a_2
            val nodeName: String = ((child as D4.c_2).a as Node).nodeName
            // Elements other than group, path and clip-path are skipped without error, and so are
            // their children.
            when (nodeName) {
                "group" -> {
                    val name = child.getAndroidAttribute("name") ?: ""
                    val rotation =
                        child.getAndroidAttribute("rotation")?.toFloat() ?: 0f
                    val pivotX = child.getAndroidAttribute("pivotX")?.toFloat() ?: 0f
                    val pivotY = child.getAndroidAttribute("pivotY")?.toFloat() ?: 0f
                    // Scale defaults to 1 while rotation, pivot and translation default to 0, so a
                    // bare group leaves its contents unchanged in place and size.
                    val scaleX = child.getAndroidAttribute("scaleX")?.toFloat() ?: 1f
                    val scaleY = child.getAndroidAttribute("scaleY")?.toFloat() ?: 1f
                    val translateX =
                        child.getAndroidAttribute("translateX")?.toFloat() ?: 0f
                    val translateY =
                        child.getAndroidAttribute("translateY")?.toFloat() ?: 0f
                    // The group call comes before the recursion, so every nested path and
                    // clip-path is emitted after it.
                    builder.a(name, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, emptyList<Any>())
                    groupStack.add(kc.a_2.Real)
                    parseVectorElements(child, builder, state)

                    // Close this group together with the clip-path groups opened inside it.
                    var last: Any?
                    do {
                        // Example: a group holding two clip-paths leaves the stack as [..., Real,
                        // Virtual, Virtual]; the loop pops Virtual, Virtual, then Real, calling
                        // builder.f three times and stopping after the Real entry.
                        last = groupStack.removeLast()
                        builder.f()
                    } while (last == kc.a_2.Virtual)
                }

                "path" -> {
                    // pathData may be null when the attribute is missing or blank, and that null
                    // is passed to p0.H_2.a as is.
                    val pathData = p0.H_2.a(child.getAndroidAttribute("pathData"))
                    // A missing fillType counts as nonZero and maps to 0, evenOdd maps to 1, and
                    // any other text aborts the whole parse with UnsupportedOperationException.
                    val fillType = when (
                        val fillTypeValue = child.getAndroidAttribute("fillType")
                    ) {
                        "nonZero", null -> 0

                        "evenOdd" -> 1

                        else -> throw UnsupportedOperationException(
                            "unknown fillType: $fillTypeValue"
                        )
                    }
                    val pathName = child.getAndroidAttribute("name") ?: ""
                    // A plain color attribute wins; only when it is absent is an aapt:attr child
                    // of the same name parsed as a gradient, and when both are missing or the
                    // gradient parse gives null the fill is null.
                    val fillColorVal =
                        child.getAndroidAttribute("fillColor")
                            ?.let { X_2(P_2.c(e4.b_2.Q(it))) }
                            ?: child.findAaptAttribute("fillColor")?.let { parseGradient(it) }

                    // Both alphas default to 1.
                    val fillAlpha =
                        child.getAndroidAttribute("fillAlpha")?.toFloat() ?: 1f
                    val strokeColorVal =
                        child.getAndroidAttribute("strokeColor")
                            ?.let { X_2(P_2.c(e4.b_2.Q(it))) }
                            ?: child.findAaptAttribute("strokeColor")?.let { parseGradient(it) }

                    val strokeAlpha =
                        child.getAndroidAttribute("strokeAlpha")?.toFloat() ?: 1f
                    val strokeWidth =
                        child.getAndroidAttribute("strokeWidth")?.toFloat() ?: 1f
                    // Cap maps butt or missing to 0, round to 1, square to 2; other text throws
                    // and ends the parse.
                    val strokeLineCap =
                        when (
                            val cap = child.getAndroidAttribute("strokeLineCap")
                        ) {
                            "butt", null -> 0

                            "round" -> 1

                            "square" -> 2

                            else -> {
                                throw UnsupportedOperationException(
                                    "unknown strokeCap: $cap"
                                )
                            }
                        }
                    // Join maps miter or missing to 0, round to 1, bevel to 2; other text throws
                    // as well.
                    val strokeLineJoin =
                        when (
                            val join = child.getAndroidAttribute("strokeLineJoin")
                        ) {
                            "miter", null -> 0

                            "round" -> 1

                            "bevel" -> 2

                            else -> {
                                throw UnsupportedOperationException(
                                    "unknown strokeJoin: $join"
                                )
                            }
                        }
                    // A missing miter limit defaults to 1.
                    val strokeMiterLimit =
                        child.getAndroidAttribute(
                            "strokeMiterLimit"
                        )?.toFloat() ?: 1f
                    // Trim defaults of start 0, end 1 and offset 0 describe the whole path.
                    val trimPathStart =
                        child.getAndroidAttribute("trimPathStart")?.toFloat() ?: 0f
                    val trimPathEnd =
                        child.getAndroidAttribute("trimPathEnd")?.toFloat() ?: 1f
                    val trimPathOffset =
                        child.getAndroidAttribute("trimPathOffset")?.toFloat() ?: 0f
                    // Arguments go to builder.c in a fixed positional order that differs from the
                    // parsing order; several neighbours share the Float or Int type, so swapping
                    // two would compile and pass the wrong values.
                    builder.c(
                        fillAlpha,
                        strokeAlpha,
                        strokeWidth,
                        strokeMiterLimit,
                        trimPathStart,
                        trimPathEnd,
                        trimPathOffset,
                        fillType,
                        strokeLineCap,
                        strokeLineJoin,
                        fillColorVal,
                        strokeColorVal,
                        pathName,
                        pathData,
                    )
                }

                "clip-path" -> {
                    val clipName = child.getAndroidAttribute("name") ?: ""
                    // The clip path is emitted through p0.e_2.b with its name and parsed pathData,
                    // and Virtual is pushed so the close loop of the enclosing group also calls
                    // builder.f for it.
                    p0.e_2.b(builder, clipName, p0.H_2.a(child.getAndroidAttribute("pathData")))
                    groupStack.add(kc.a_2.Virtual)
                }
            }
        }
    }

    /**
     * Delegates to l3.f.S with false as third argument; the nullable branch of
     * typeArgumentSerializers calls the same function with true.
     */
    @JvmStatic
    fun serializerForType(
        elem: na.e_2,
        type: KType,
    ): Wb.a_2? =
        l3.f.S(elem, type, false)

    /**
     * Tries b0_2.d first and only when that gives null looks the class up in the ac.i0_2.a map,
     * whose value is cast to a nullable serializer.
     */
    @JvmStatic
    fun serializerForClass(type: KClass<*>): Wb.a_2? =
        b0_2.d(type)
            ?: ac.i0_2.a[type] as Wb.a_2?

    @JvmStatic
    fun typeArgumentSerializers(
        baseClass: na.e_2,
        typeArguments: List<KType>,
        shouldSerializeNullable: Boolean,
    ): ArrayList<Wb.a_2>? = if (shouldSerializeNullable) {
        // This branch never gives up: when l3.f.S yields null for an argument, b0_2.i applied to
        // b0_2.h of that type supplies one, so the list has exactly one entry per type argument.
        val result = ArrayList<Wb.a_2>(typeArguments.size)
        for (p in typeArguments) {
            result.add(l3.f.S(baseClass, p, true) ?: b0_2.i(b0_2.h(p)))
        }
        result
    } else {
        // Strict branch: the first argument without a serializer makes the whole result null, so a
        // partial list is never returned; with two arguments where only the second fails, the
        // answer is null.
        val result = ArrayList<Wb.a_2>(typeArguments.size)
        for (p in typeArguments) {
            val serializer = serializerForType(baseClass, p) ?: return null
            result.add(serializer)
        }
        result
    }

    /**
     * From API 29 the platform method is called directly. Below that the call is tried only while
     * tryHiddenSuppressLayout is true; the first NoSuchMethodError clears the flag, and from then
     * on the request is dropped without another attempt.
     */
    @JvmStatic
    fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress)
            return
        }
        if (tryHiddenSuppressLayout) {
            try {
                group.suppressLayout(suppress)
            } catch (e: NoSuchMethodError) {
                tryHiddenSuppressLayout = false
            }
        }
    }

    /**
     * Builds a T4.c_2 that keeps the call's client, the call itself and the headers from
     * call.e().a(), while its content comes from an E7.a_2 wrapped around content.
     */
    @JvmStatic
    fun wrapWithContent(call: K4.c_2, content: t_2): T4.c_2 {
        val client = call.a
        val responseHeaders = call.e().a()
        val contentProvider = E7.a_2(22, content)
        return T4.c_2(client, contentProvider, call, responseHeaders)
    }

    /**
     * Emits a column of entries: six labelled rows through l3.f.h, spacing around an f0_2.c
     * element padded by 16, the AppModeRow section, then a privacy row and a version row laid out
     * by hand. Every composer.U here is paired with a later composer.q(false), so adding or
     * removing an entry means adding or removing both calls.
     */
    @JvmStatic
    fun Send_request(screen: b9.b_2, composer: Q.p_2, changed: Int) {
        composer.V(68109875)
        // dirty gains 4 when composer.i reports screen as changed and 2 otherwise; with changed 0
        // and screen reported unchanged, dirty is 2, so (dirty and 3) == 2 holds and composer.P
        // runs if composer.C also returns true.
        val dirty = changed or (if (composer.i(screen)) 4 else 2)
        if ((dirty and 3) == 2 && composer.C()) {
            composer.P()
        } else {
            val servicesIcon = ec.f.N.value as ic.e_2
            composer.U(-2108225516)
            // Each click lambda is read back through composer.L and a new one is built and passed
            // to composer.d0 only when that returns the empty marker; the d9.a_2 lambdas capture
            // only a constant index from 0 to 4.
            var servicesClick = composer.L()
            val empty = Q.l_2.a
            if (servicesClick === empty) {
                servicesClick = d9.a_2(0)
                composer.d0(servicesClick)
            }
            composer.q(false)
            l3.f.h("\u0644\u06cc\u0633\u062a \u062e\u062f\u0645\u0627\u062a", servicesIcon, servicesClick as () -> Unit, composer, 390)

            val agencyIcon = ec.f.g0.value as ic.e_2
            composer.U(-2108219749)
            var agencyClick = composer.L()
            if (agencyClick === empty) {
                agencyClick = d9.a_2(1)
                composer.d0(agencyClick)
            }
            composer.q(false)
            l3.f.h(
                "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc",
                agencyIcon, agencyClick as () -> Unit, composer, 390
            )

            val termsTitle = Ec.a_2.v0(ec.i_2.e.value as ic.B_2, composer)
            val termsUrl = Ec.a_2.v0(ec.i_2.b.value as ic.B_2, composer)
            val termsIcon = ec.f.L.value as ic.e_2
            composer.U(-2108209743)
            // The terms lambda captures the two resolved strings, so a change to either also
            // rebuilds it; or on Booleans does not short-circuit, so composer.g is called for both
            // strings every time.
            val termsChanged = composer.g(termsTitle) or composer.g(termsUrl)
            var termsClick = composer.L()
            if (termsChanged || termsClick === empty) {
                termsClick = d9.b_2(termsTitle, termsUrl, 0)
                composer.d0(termsClick)
            }
            composer.q(false)
            l3.f.h("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a", termsIcon, termsClick as () -> Unit, composer, 6)

            val prohibitedIcon = ec.f.F.value as ic.e_2
            composer.U(-2108203368)
            var prohibitedClick = composer.L()
            if (prohibitedClick === empty) {
                prohibitedClick = d9.a_2(2)
                composer.d0(prohibitedClick)
            }
            composer.q(false)
            l3.f.h("\u0645\u0645\u0646\u0648\u0639\u0627\u062a \u0627\u0631\u0633\u0627\u0644", prohibitedIcon, prohibitedClick as () -> Unit, composer, 390)

            val faqIcon = ec.f.e0.value as ic.e_2
            composer.U(-2108197806)
            var faqClick = composer.L()
            if (faqClick === empty) {
                faqClick = d9.a_2(3)
                composer.d0(faqClick)
            }
            composer.q(false)
            l3.f.h("\u0633\u0648\u0627\u0644\u0627\u062a \u0645\u062a\u062f\u0627\u0648\u0644", faqIcon, faqClick as () -> Unit, composer, 390)

            val contactIcon = Hc.f.F()
            composer.U(-2108194380)
            var contactClick = composer.L()
            if (contactClick === empty) {
                contactClick = d9.a_2(4)
                composer.d0(contactClick)
            }
            composer.q(false)
            l3.f.h("\u062a\u0645\u0627\u0633 \u0628\u0627 \u0645\u0627", contactIcon, contactClick as () -> Unit, composer, 390)

            mb.e_2.c(8, composer, 6, 0)
            val horizontalPadding = 16f
            val modifier = c0.n_2.a
            f0_2.c(0.0f, 6, 6, 0L, composer, androidx.compose.foundation.layout.a_2.l(modifier, horizontalPadding, 0.0f, 2))
            mb.e_2.c(8, composer, 6, 0)
            // Only the three bits of screen, dirty and 0xe, are forwarded, so AppModeRow sees the
            // same change state for screen as this call.
            AppModeRow(screen, composer, dirty and 0xe)

            // Privacy row
            val privacyTitle = A3.b_2.f0(ec.i_2.f.value as ic.B_2, composer)
            val privacyUrl = A3.b_2.f0(ec.i_2.c.value as ic.B_2, composer)
            val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val rowHeight = 56f
            // The privacy row spans the full width with a height of 56, the same rowHeight used
            // for the version row.
            val privacyRowModifier = androidx.compose.foundation.layout.c_2.d(fullWidth, rowHeight)
            composer.U(-2108182360)
            val privacyChanged = composer.g(privacyTitle) or composer.g(privacyUrl)
            var privacyClick = composer.L()
            // The privacy lambda captures the two strings from A3.b_2.f0 and is rebuilt when
            // either changes, matching the terms entry but with 1 instead of 0 as last argument.
            if (privacyChanged || privacyClick === empty) {
                privacyClick = d9.b_2(privacyTitle, privacyUrl, 1)
                composer.d0(privacyClick)
            }
            composer.q(false)
            val privacyClickable = androidx.compose.foundation.a_2.e(7, privacyRowModifier, null, privacyClick as () -> Unit, false)
            val centerVertically = c0.b_2.k
            val privacyPolicy = w.T_2.a(j_2.a, centerVertically, composer, 48)
            val privacyHash = composer.P
            val privacyLocals = composer.n()
            val privacyMaterialized = c0.a_2.c(composer, privacyClickable)
            val nodeConstructor = B0.i_2.b
            // The row is emitted in a fixed sequence: composer.X, then composer.m with the node
            // constructor when composer.O is true or composer.g0 otherwise, then measure policy
            // and locals through Q.d.T, the hash only when composer.O is true or composer.L
            // differs from it, and finally the modifier. Every hand-built row and column in this
            // object repeats this sequence and ends with composer.q(true).
            composer.X()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.g0()
            }
            val setMeasurePolicy = B0.i_2.e
            Q.d.T(composer, privacyPolicy, setMeasurePolicy)
            val setLocals = B0.i_2.d
            Q.d.T(composer, privacyLocals, setLocals)
            val setHash = B0.i_2.f
            if (composer.O || composer.L() != privacyHash) {
                m2.j_2.s(privacyHash, composer, privacyHash, setHash)
            }
            val setModifier = B0.i_2.c
            Q.d.T(composer, privacyMaterialized, setModifier)
            mb.e_2.c(16, composer, 6, 0)
            val privacyIconModifier = androidx.compose.foundation.layout.c_2.i(modifier, horizontalPadding)
            V_2.a(ic.m_2.a(ec.f.b0.value as ic.e_2, composer, 0), null, privacyIconModifier, 0L, composer, 432, 8)
            mb.e_2.c(8, composer, 6, 0)
            w1_2.b(
                "\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc", null, 0L, 0L, P0.w_2.h, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 196614, 0, 131038
            )
            w.c_2.b(composer, w.V_2.a(modifier, 1.0f))
            // Closes the privacy row opened by composer.X above.
            composer.q(true)
            mb.e_2.c(16, composer, 6, 0)

            // Version row
            val versionRowModifier = androidx.compose.foundation.layout.c_2.b(
                androidx.compose.foundation.layout.c_2.d(modifier, rowHeight), 1.0f
            )
            composer.U(-2108159174)
            // Pa.a_2.b() runs inside the group opened just before and again before Pa.a_2.a is
            // read below.
            Pa.a_2.b()
            composer.U(-2108156394)
            val screenChanged = composer.i(screen)
            var versionClick = composer.L()
            if (screenChanged || versionClick === empty) {
                // The version lambda captures screen and is rebuilt when composer.i reports it
                // changed; AppModeRow builds the same c9.q_2 type with 0 instead of 1.
                versionClick = c9.q_2(screen, 1)
                composer.d0(versionClick)
            }
            composer.q(false)
            // The click handling is attached to a bare modifier and then appended to
            // versionRowModifier through d, unlike the privacy row, which builds it on the sized
            // modifier directly.
            val versionClickable = androidx.compose.foundation.a_2.e(7, modifier, null, versionClick as () -> Unit, false)
            // Closes the group opened before the first Pa.a_2.b() call, after the inner lambda
            // group was closed.
            composer.q(false)
            val versionModifier = versionRowModifier.d(versionClickable)
            val versionPolicy = w.T_2.a(j_2.e, centerVertically, composer, 54)
            val versionHash = composer.P
            val versionLocals = composer.n()
            val versionMaterialized = c0.a_2.c(composer, versionModifier)
            composer.X()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.g0()
            }
            Q.d.T(composer, versionPolicy, setMeasurePolicy)
            Q.d.T(composer, versionLocals, setLocals)
            if (composer.O || composer.L() != versionHash) {
                m2.j_2.s(versionHash, composer, versionHash, setHash)
            }
            Q.d.T(composer, versionMaterialized, setModifier)
            val versionIconModifier = androidx.compose.foundation.layout.c_2.i(modifier, horizontalPadding)
            V_2.a(ic.m_2.a(Hc.f.U(), composer, 0), null, versionIconModifier, 0L, composer, 432, 8)
            mb.e_2.c(12, composer, 6, 0)
            // The label text is the fixed prefix concatenated with t0.c_2.f_2.
            w1_2.b(
                "\u0646\u0633\u062e\u0647 " + t0.c_2.f_2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131070
            )
            composer.U(-1119652734)
            Pa.a_2.b()
            // The extra element and label are emitted only when Pa.a_2.a is true, inside the group
            // opened with composer.U(-1119652734), which is closed whether or not they ran.
            if (Pa.a_2.a) {
                mb.e_2.c(6, composer, 6, 0)
                Hc.f.d(0.0f, 0, 7, 0L, composer, null)
                w1_2.b(
                    " \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc ", null, (composer.l(v_2.a) as N.t_2).a, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066
                )
            }
            composer.q(false)
            // Closes the version row opened by composer.X.
            composer.q(true)
            mb.e_2.c(56, composer, 6, 0)
        }
        // scope.d receives a lambda built from screen and the original changed value, not from
        // dirty.
        val scope = composer.u()
        if (scope != null) {
            scope.d = c9.r_2(screen, changed, 1)
        }
    }

    /**
     * Combines the display density and the font scale into W0.d; the third argument is X0.b_2.a of
     * the font scale, or W0.l_2 built from the font scale when that returns null.
     */
    @JvmStatic
    fun getDensity(context: Context): W0.d {
        val fontScale = context.resources.configuration.fontScale
        return W0.d(
            context.resources.displayMetrics.density,
            fontScale,
            X0.b_2.a(fontScale) ?: W0.l_2(fontScale)
        )
    }

    /**
     * Lays out a padded full-width column: content from n5.f.a and l3.f.i, a header row with a
     * label and an icon, a row of two equally weighted field columns, and an optional block from
     * rc.c_2.d. state.j chooses the hint, the field type of the first field and the maximum length
     * of the second.
     */
    @JvmStatic
    fun PackageInfoSection(viewModel: A9.c_2, state: Y8.u_2, composer: Q.p_2, changed: Int) {
        val isParcel = state.j
        composer.V(-880533722)
        // Parameter bits are computed only when the caller left them unset: the slot of viewModel
        // gets 4 or 2, and the slot of state, mask 0x30, gets 32 or 16 depending on composer.i.
        var dirty = if ((changed and 6) == 0) {
            changed or (if (composer.i(viewModel)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(state)) 32 else 16)
        }
        // (dirty and 0x13) == 18 means both parameters are marked unchanged with bit 0 clear: 2 +
        // 16 = 18.
        if ((dirty and 0x13) == 18 && composer.C()) {
            composer.P()
        } else {
            val modifier = c0.n_2.a
            val columnModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 16f
            )
            val centerArrangement = j_2.e
            val startAlignment = c0.b_2.m
            val columnPolicy = w.t_2.a(centerArrangement, startAlignment, composer, 6)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = c0.a_2.c(composer, columnModifier)
            val nodeConstructor = B0.i_2.b
            composer.X()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.g0()
            }
            val setMeasurePolicy = B0.i_2.e
            Q.d.T(composer, columnPolicy, setMeasurePolicy)
            val setLocals = B0.i_2.d
            Q.d.T(composer, columnLocals, setLocals)
            val setHash = B0.i_2.f
            if (composer.O || composer.L() != columnHash) {
                m2.j_2.s(columnHash, composer, columnHash, setHash)
            }
            val setModifier = B0.i_2.c
            Q.d.T(composer, columnMaterialized, setModifier)
            mb.e_2.c(16, composer, 6, 0)
            n5.f.a(2, Y.f.b(-687902924, C9.k_2(viewModel, 3, state), composer), composer, 438)
            val viewModelDirty = dirty and 0xe
            // viewModel and state are passed on with their bits, dirty and 0x7e, so the callee
            // sees the same change state for both.
            l3.f.i(viewModel, state, composer, dirty and 0x7e)

            // Header row
            val headerModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 0.0f, 32f, 1
            )
            val centerVertically = c0.b_2.k
            val startArrangement = j_2.a
            val headerPolicy = w.T_2.a(startArrangement, centerVertically, composer, 48)
            val headerHash = composer.P
            val headerLocals = composer.n()
            val headerMaterialized = c0.a_2.c(composer, headerModifier)
            composer.X()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.g0()
            }
            Q.d.T(composer, headerPolicy, setMeasurePolicy)
            Q.d.T(composer, headerLocals, setLocals)
            if (composer.O || composer.L() != headerHash) {
                m2.j_2.s(headerHash, composer, headerHash, setHash)
            }
            Q.d.T(composer, headerMaterialized, setModifier)
            w1_2.b(
                "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0633\u062a\u0647", null, 0L, 0L, null, 0L, null,
                0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            mb.e_2.c(8, composer, 6, 0)
            V_2.a(ic.m_2.a(Hc.f.T(), composer, 0), null, null, (composer.l(v_2.a) as N.t_2).a, composer, 48, 4)
            mb.e_2.c(8, composer, 6, 0)
            f0_2.c(0.0f, 0, 7, 0L, composer, null)
            composer.q(true)

            // Fields row
            val fieldsModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val fieldsPolicy = w.T_2.a(startArrangement, c0.b_2.j, composer, 0)
            val fieldsHash = composer.P
            val fieldsLocals = composer.n()
            val fieldsMaterialized = c0.a_2.c(composer, fieldsModifier)
            composer.X()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.g0()
            }
            Q.d.T(composer, fieldsPolicy, setMeasurePolicy)
            Q.d.T(composer, fieldsLocals, setLocals)
            if (composer.O || composer.L() != fieldsHash) {
                m2.j_2.s(fieldsHash, composer, fieldsHash, setHash)
            }
            Q.d.T(composer, fieldsMaterialized, setModifier)

            // Weight field
            val weightModifier = w.V_2.a(modifier, 1.0f)
            val topArrangement = j_2.c
            val weightPolicy = w.t_2.a(topArrangement, startAlignment, composer, 0)
            val weightHash = composer.P
            val weightLocals = composer.n()
            val weightMaterialized = c0.a_2.c(composer, weightModifier)
            composer.X()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.g0()
            }
            Q.d.T(composer, weightPolicy, setMeasurePolicy)
            Q.d.T(composer, weightLocals, setLocals)
            if (composer.O || composer.L() != weightHash) {
                m2.j_2.s(weightHash, composer, weightHash, setHash)
            }
            Q.d.T(composer, weightMaterialized, setModifier)
            // state.j selects both the hint and the field type passed a few arguments later, so
            // the two always agree.
            val weightHint = if (isParcel) "\u062a\u0627 6" else "\u062a\u0627 2"
            Sc.i_2.i(
                "\u0648\u0632\u0646", "*", null, weightHint, null, false, viewModel.I().p,
                if (isParcel) C8.b_2.NUMBER_WEIGHT else C8.b_2.NUMBER_WEIGHT_ENVELOPE, false, null, false, null, Z8.b_2.a,
                false, false, null, 0L, 0, 0L, 0, null, composer, 196662, 3072, 0, 8380180
            )
            composer.q(true)
            mb.e_2.c(16, composer, 6, 0)

            // Value field
            val valueModifier = w.V_2.a(modifier, 1.0f)
            val valuePolicy = w.t_2.a(topArrangement, startAlignment, composer, 0)
            val valueHash = composer.P
            val valueLocals = composer.n()
            val valueMaterialized = c0.a_2.c(composer, valueModifier)
            composer.X()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.g0()
            }
            Q.d.T(composer, valuePolicy, setMeasurePolicy)
            Q.d.T(composer, valueLocals, setLocals)
            if (composer.O || composer.L() != valueHash) {
                m2.j_2.s(valueHash, composer, valueHash, setHash)
            }
            Q.d.T(composer, valueMaterialized, setModifier)
            val valueField = viewModel.I().q
            val numberType = C8.b_2.NUMBER
            // The second field gets a length limit of 8 when state.j is true and 7 otherwise.
            val maxLength = if (isParcel) 8 else 7
            Sc.i_2.i(
                "\u0627\u0631\u0632\u0634 \u0628\u0633\u062a\u0647", "*", null,
                "\u0627\u0631\u0632\u0634 \u0628\u0633\u062a\u0647", null, false, valueField, numberType, false, null, false, null,
                Z8.b_2.b, false, true, null, 0L, maxLength, 0L, 0, null, composer, 12782646, 199680, 0, 7823124
            )
            composer.q(true)
            composer.q(true)
            composer.U(1994946167)
            // rc.c_2.d is emitted only when state.l is true, inside the group opened with
            // composer.U(1994946167), which is closed in both cases.
            if (state.l) {
                rc.c_2.d(viewModel, composer, viewModelDirty)
            }
            composer.q(false)
            mb.e_2.c(120, composer, 6, 0)
            composer.q(true)
        }
        val scope = composer.u()
        if (scope != null) {
            // scope.d receives a lambda built from the original changed value, viewModel and
            // state.
            scope.d = Z8.d(changed, 0, viewModel, state)
        }
    }

    /**
     * Draws one card for parcel with shape D.e_2.d(10) and the color p read from
     * composer.l(v_2.a); the card content comes from I8.b_2 built from parcel and viewModel.
     */
    @JvmStatic
    fun ParcelItemCard(viewModel: X9.c_2, state: A_2, parcel: b8.g_2, composer: Q.p_2, changed: Int) {
        composer.V(-1454333215)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.i(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        // parcel occupies the slot under mask 0x180 and gets 256 or 128 from composer.g. The test
        // against 0x83 needs bit 1 and bit 7 set with bit 0 clear: 2 + 128 = 130.
        val dirtyWithParcel = if ((changed and 0x180) == 0) dirty or (if (composer.g(parcel)) 256 else 128) else dirty
        if ((dirtyWithParcel and 0x83) == 130 && composer.C()) {
            composer.P()
        } else {
            val containerColor = (composer.l(v_2.a) as N.t_2).p
            val shape = D.e_2.d(10)
            nc.a_2.d(
                androidx.compose.foundation.layout.c_2.b(Sc.i_2.m(c0.n_2.a, shape), 1.0f), containerColor, 0L, 0.0f, null,
                0.0f, 0.0f, 0.0f, null, Y.f.b(2088058807, I8.b_2(parcel, 8, viewModel), composer), composer, 805306368, 508
            )
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = A8.n_2(changed, 3, viewModel, state, parcel)
        }
    }

    /**
     * Builds an s8.k_2 sheet, sets its content from Da.a_2 over state, and passes it with a
     * dismiss lambda wrapping viewModel to m2.j_2.u. The dismiss lambda is rebuilt when composer.i
     * reports viewModel as changed.
     */
    @JvmStatic
    fun StateBottomSheet(viewModel: P9.a_2, state: P9.j_2, composer: Q.p_2, changed: Int) {
        composer.V(487046535)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.i(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        val dirtyWithState = if ((changed and 0x30) == 0) dirty or (if (composer.i(state)) 32 else 16) else dirty
        if ((dirtyWithState and 0x13) == 18 && composer.C()) {
            composer.P()
        } else {
            val sheet = s8.k_2()
            sheet.c(16, Y.f.b(1301674646, Da.a_2(2, state), composer), composer, 0)
            composer.U(-1814834786)
            val viewModelChanged = composer.i(viewModel)
            var onDismiss = composer.L()
            if (viewModelChanged || onDismiss === Q.l_2.a) {
                onDismiss = E7.a_2(17, viewModel)
                composer.d0(onDismiss)
            }
            m2.j_2.u(composer, false, sheet, onDismiss as () -> Unit)
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = C9.j_2(changed, 5, viewModel, state)
        }
    }

    /**
     * Same sheet pattern as StateBottomSheet, with content from C9.k_2 over listFavParcels and
     * viewModel; sheet.g is set to false before the sheet is handed over.
     */
    @JvmStatic
    fun FavoriteParcelsSheet(viewModel: g9.e_2, listFavParcels: L7.b_2, composer: Q.p_2, changed: Int) {
        composer.V(799001017)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.i(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        val dirtyWithList = if ((changed and 0x30) == 0) dirty or (if (composer.i(listFavParcels)) 32 else 16) else dirty
        if ((dirtyWithList and 0x13) == 18 && composer.C()) {
            composer.P()
        } else {
            val sheet = s8.k_2()
            sheet.c(0, Y.f.b(-155120123, C9.k_2(listFavParcels, 6, viewModel), composer), composer, 0)
            sheet.g = false
            composer.U(730798000)
            val viewModelChanged = composer.i(viewModel)
            var onDismiss = composer.L()
            if (viewModelChanged || onDismiss === Q.l_2.a) {
                onDismiss = g9.a_2(viewModel, 9)
                composer.d0(onDismiss)
            }
            m2.j_2.u(composer, false, sheet, onDismiss as () -> Unit)
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = C9.j_2(changed, 8, viewModel, listFavParcels)
        }
    }

    /**
     * Hosts an inflated view in the layout: the factory lambda from U5.a_2 wraps the view, and the
     * update lambda from U5.d receives enabled, the coordinates, lockers, the markers list and
     * selectLocker.
     */
    @JvmStatic
    fun LockersMap(
        lockers: List<*>,
        enabled: Boolean,
        latitude: Double,
        longitude: Double,
        selectLocker: (Any?) -> Unit,
        composer: Q.p_2,
        changed: Int
    ) {
        composer.V(-567660096)
        // lockers bits are always recomputed, while the other four parameters keep bits the caller
        // already supplied.
        var dirty = (if (composer.i(lockers)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(enabled)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.c(latitude)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.c(longitude)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(selectLocker)) 16384 else 8192)
        }
        // 0x2493 masks bit 0 plus the low bit of each of the five slots; 9362 = 2 + 16 + 128 +
        // 1024 + 8192, meaning all five are marked unchanged.
        if ((dirty and 0x2493) == 9362 && composer.C()) {
            composer.P()
        } else {
            // markers is a new empty list on every pass through this branch and is captured by the
            // update lambda.
            val markers = ArrayList<Any?>()
            // The configuration from Ec.a_2.i0 is filled before the layout is inflated.
            val configuration = Ec.a_2.i0()
            configuration.a = "org.osmdroid.library"
            configuration.k = l3.f.D()
            configuration.l = l3.f.D()
            // The layout is inflated on every pass through this branch, using the Context read
            // from composer.l, and the factory lambda is rebuilt whenever composer.i reports view
            // as changed.
            val view = LayoutInflater.from(composer.l(AndroidCompositionLocals_androidKt.b) as Context)
                .inflate(2131558429, null, false)
            val fillMaxSize = androidx.compose.foundation.layout.c_2.b
            composer.U(-1666892291)
            val viewChanged = composer.i(view)
            var factory = composer.L()
            val empty = Q.l_2.a
            if (viewChanged || factory === empty) {
                factory = U5.a_2(view, 1)
                composer.d0(factory)
            }
            composer.q(false)
            composer.U(-1666889920)
            // Each slot is compared to its changed value: 32 for enabled, 256 for latitude, 2048
            // for longitude, 16384 for selectLocker; lockers and markers go through composer.i
            // instead. The or operators do not short-circuit, so both composer.i calls always run.
            val inputsChanged = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or
                ((dirty and 0x1c00) == 2048) or composer.i(lockers) or
                ((dirty and 0xe000) == 16384) or composer.i(markers)
            var update = composer.L()
            if (inputsChanged || update === empty) {
                val mapUpdate = U5.d(enabled, latitude, longitude, lockers, markers, selectLocker)
                composer.d0(mapUpdate)
                update = mapUpdate
            }
            composer.q(false)
            androidx.compose.ui.viewinterop.a_2.a(
                factory as (Any?) -> Any?, fillMaxSize, update as (Any?) -> Unit, composer, 48
            )
        }
        val scope = composer.u()
        if (scope != null) {
            // scope.d receives a lambda built from all five parameters and the original changed
            // value.
            scope.d = U5.e_2(lockers, enabled, latitude, longitude, selectLocker, changed)
        }
    }

    /**
     * Emits Hc.d.d when screen.m().t holds true, then a full-width clickable row of height 56 with
     * an icon, a label and trailing spacing; clicks go to a c9.q_2 lambda built with 0.
     */
    @JvmStatic
    fun AppModeRow(screen: b9.b_2, composer: Q.p_2, changed: Int) {
        composer.V(-530859511)
        val dirty = changed or (if (composer.i(screen)) 4 else 2)
        if ((dirty and 3) == 2 && composer.C()) {
            composer.P()
        } else {
            composer.U(860058457)
            // The cast needs screen.m().t.value to be a non-null Boolean, otherwise it throws.
            if (screen.m().t.value as Boolean) {
                Hc.d.d(screen, composer, dirty and 0xe)
            }
            composer.q(false)
            val modifier = c0.n_2.a
            val rowModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 56f
            )
            composer.U(860063119)
            val screenChanged = composer.i(screen)
            var onClick = composer.L()
            if (screenChanged || onClick === Q.l_2.a) {
                onClick = c9.q_2(screen, 0)
                composer.d0(onClick)
            }
            composer.q(false)
            val clickable = androidx.compose.foundation.a_2.e(7, rowModifier, null, onClick as () -> Unit, false)
            val centerVertically = c0.b_2.k
            val rowPolicy = w.T_2.a(j_2.a, centerVertically, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.n()
            val rowMaterialized = c0.a_2.c(composer, clickable)
            val nodeConstructor = B0.i_2.b
            composer.X()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.g0()
            }
            Q.d.T(composer, rowPolicy, B0.i_2.e)
            Q.d.T(composer, rowLocals, B0.i_2.d)
            val setHash = B0.i_2.f
            if (composer.O || composer.L() != rowHash) {
                m2.j_2.s(rowHash, composer, rowHash, setHash)
            }
            Q.d.T(composer, rowMaterialized, B0.i_2.c)
            mb.e_2.c(16, composer, 6, 0)
            val iconModifier = androidx.compose.foundation.layout.c_2.i(modifier, 16f)
            V_2.a(ic.m_2.a(ec.f.W.value as ic.e_2, composer, 0), null, iconModifier, 0L, composer, 432, 8)
            mb.e_2.c(8, composer, 6, 0)
            w1_2.b(
                "\u062a\u063a\u06cc\u06cc\u0631 \u062d\u0627\u0644\u062a \u0628\u0631\u0646\u0627\u0645\u0647", null,
                0L, 0L, P0.w_2.h, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038
            )
            w.c_2.b(composer, w.V_2.a(modifier, 1.0f))
            mb.e_2.c(16, composer, 6, 0)
            composer.q(true)
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = c9.r_2(screen, changed, 0)
        }
    }

    /**
     * option picks the content: 0 draws a label and an asterisk, 1 and 2 each draw W0_2.a with a
     * selected flag and click lambda, a label and an icon, and any other value draws nothing
     * inside an empty group.
     */
    @JvmStatic
    fun PackageTypeOption(viewModel: g9.e_2, option: Int, state: g9.C_2, composer: Q.p_2, changed: Int) {
        val currentSelection = state.i
        composer.V(-1259865376)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.i(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            // option is an Int, so its slot is checked through composer.e and gets 32 or 16.
            dirty = dirty or (if (composer.e(option)) 32 else 16)
        }
        val dirtyWithState = if ((changed and 0x180) == 0) dirty or (if (composer.i(state)) 256 else 128) else dirty
        // 146 = 2 + 16 + 128: all three parameters marked unchanged and bit 0 clear.
        if ((dirtyWithState and 0x93) == 146 && composer.C()) {
            composer.P()
        } else {
            // selection is a new z2.e_2 on every pass, and composer.i(selection) is checked
            // together with viewModel before the click lambda is reused.
            val selection = z2.e_2()
            if (option != 0) {
                val modifier = c0.n_2.a
                val empty = Q.l_2.a
                if (option != 1) {
                    if (option != 2) {
                        composer.U(-926846367)
                        composer.q(false)
                    } else {
                        composer.U(-927415527)
                        // Option 2 is selected when state.i is non-null and its C() is a j9.b_2; a
                        // null state.i leaves it unselected.
                        val selected = currentSelection?.C() is j9.b_2
                        composer.U(-1138291793)
                        val inputsChanged = composer.i(selection) or composer.i(viewModel)
                        var onClick = composer.L()
                        if (inputsChanged || onClick === empty) {
                            onClick = h9.b_2(selection, viewModel, 1)
                            composer.d0(onClick)
                        }
                        composer.q(false)
                        W0_2.a(selected, onClick as () -> Unit, null, false, null, composer, 0, 60)
                        w1_2.b(
                            "\u067e\u0627\u06a9\u062a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070
                        )
                        n1.n_2.a(
                            ic.m_2.a(Hc.f.B(), composer, 0), null, androidx.compose.foundation.layout.c_2.i(modifier, 32f),
                            null, null, 0.0f, composer, 432, 120
                        )
                        composer.q(false)
                    }
                } else {
                    composer.U(-927953997)
                    // Option 1 is selected when C() of state.i is a j9.c_2; its lambda is built
                    // with 0, option 2 with 1.
                    val selected = currentSelection?.C() is j9.c_2
                    composer.U(-1138310214)
                    val inputsChanged = composer.i(selection) or composer.i(viewModel)
                    var onClick = composer.L()
                    if (inputsChanged || onClick === empty) {
                        onClick = h9.b_2(selection, viewModel, 0)
                        composer.d0(onClick)
                    }
                    composer.q(false)
                    W0_2.a(selected, onClick as () -> Unit, null, false, null, composer, 0, 60)
                    w1_2.b(
                        "\u06a9\u0627\u0631\u062a\u0646", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070
                    )
                    n1.n_2.a(
                        ic.m_2.a(Hc.f.V(), composer, 0), null, androidx.compose.foundation.layout.c_2.i(modifier, 32f), null,
                        null, 0.0f, composer, 432, 120
                    )
                    composer.q(false)
                }
            } else {
                composer.U(-928084166)
                w1_2.b(
                    "\u0646\u0648\u0639 \u0628\u0633\u062a\u0647", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 6, 0, 131070
                )
                // The asterisk takes its color from field w of the value read through
                // composer.l(v_2.a).
                w1_2.b(
                    "*", null, (composer.l(v_2.a) as N.t_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                    131066
                )
                composer.q(false)
            }
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = h9.a_2(viewModel, option, state, changed, 4)
        }
    }

    /**
     * Keeps a notice holder from Q.d.L(null, Q.P_2.f), passes Unit and a D8.a_2 loader over it to
     * Q.d.f, and shows the C8.a_2 content with enter and exit transitions while the held value is
     * non-null.
     */
    @JvmStatic
    fun AnimatedNotice(changed: Int, composer: Q.p_2) {
        composer.V(-1649748718)
        // No parameter bits are added here, so the short branch is considered only when changed is
        // exactly 0.
        if (changed == 0 && composer.C()) {
            composer.P()
        } else {
            composer.U(-305419007)
            var noticeHolder = composer.L()
            val empty = Q.l_2.a
            if (noticeHolder === empty) {
                // The holder is created only when composer.L returns the empty marker and starts
                // out null, so nothing is visible until a value is stored in it.
                noticeHolder = Q.d.L(null, Q.P_2.f)
                composer.d0(noticeHolder)
            }
            val notice = noticeHolder as W_2
            composer.q(false)
            composer.U(-305416327)
            var loadNotice = composer.L()
            if (loadNotice === empty) {
                loadNotice = D8.a_2(notice, null, 1)
                composer.d0(loadNotice)
            }
            composer.q(false)
            Q.d.f(composer, Unit, loadNotice as Function2<Any?, Any?, Any?>)
            // visible is false while the holder holds null and true for any D8.c_2 value.
            val visible = (notice.value as D8.c_2?) != null
            composer.U(-305406669)
            var enterOffset = composer.L()
            if (enterOffset === empty) {
                // Ac.h(2) and Ac.h(3) are created once under the same empty-marker check and
                // become the enter and exit offsets.
                enterOffset = Ac.h(2)
                composer.d0(enterOffset)
            }
            composer.q(false)
            val enter = p.r_2.d(enterOffset as (Any?) -> Any?)
            composer.U(-305404045)
            var exitOffset = composer.L()
            if (exitOffset === empty) {
                exitOffset = Ac.h(3)
                composer.d0(exitOffset)
            }
            composer.q(false)
            androidx.compose.animation.a_2.b(
                visible, null, enter, p.r_2.e(exitOffset as (Any?) -> Any?), null,
                Y.f.b(882088762, C8.a_2(notice, 1), composer), composer, 200064
            )
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = Ac.j_2(changed, 23)
        }
    }

    /**
     * Finds the aapt:attr child whose name attribute equals the element's android namespace
     * prefix, a colon and name; with prefix android and name fillColor the match is
     * android:fillColor. Children outside the aapt namespace or with another local name are
     * skipped, the first match is returned, and null means none matched.
     */
    @JvmStatic
    fun lc.a_2.findAaptAttribute(name: String): lc.a_2? {
        val node = this as D4.c_2
        // The prefix is looked up on this element's DOM node, so a document that binds the android
        // namespace to another prefix still matches.
        val prefix: String = (node.a as Node).lookupPrefix("http://schemas.android.com/apk/res/android")
        for (entry in xb.f(cb.s_2(kc.c_2(this, null)), kc.b_2.f)) {
            val child = entry as lc.a_2
            val childNode = child as D4.c_2
            val namespaceURI: String = (childNode.a as Node).namespaceURI
            if (namespaceURI != "http://schemas.android.com/aapt") {
                continue
            }
            val localName: String = (childNode.a as Node).localName
            if (localName != "attr") {
                continue
            }
            // The name attribute is read without a namespace, unlike getAndroidAttribute.
            val attribute: String = child.c.getAttribute("name")
            if (attribute == "$prefix:$name") {
                return child
            }
        }
        return null
    }

    /**
     * Reads name in the android namespace and turns any blank result into null, so callers apply
     * their defaults with ?: whether the attribute is missing or blank.
     */
    @JvmStatic
    fun lc.a_2.getAndroidAttribute(name: String): String? {
        val attributeNS: String = this.c.getAttributeNS("http://schemas.android.com/apk/res/android", name)
        if (!attributeNS.isBlank()) {
            return attributeNS
        }
        return null
    }

    /**
     * Throws IllegalArgumentException with the index and the character found when value[index] is
     * not a hyphen; an index outside value throws StringIndexOutOfBoundsException instead.
     */
    @JvmStatic
    fun checkHyphenAt(index: Int, value: String) {
        if (value[index] != '-') {
            val message = "Expected '-' (hyphen) at index $index, but was '${value[index]}'"
            throw IllegalArgumentException(message)
        }
    }

    /**
     * Inclusive on all four edges: with a = 0 and c = 10, x = 10 counts as inside. A rect with a
     * greater than c, or b greater than d, contains no point.
     */
    @JvmStatic
    fun containsPoint(rect: i0.d, x: Float, y: Float): Boolean {
        val left = rect.a
        if (x <= rect.c && left <= x) {
            val top = rect.b
            if (y <= rect.d && top <= y) {
                return true
            }
        }
        return false
    }

    /**
     * Only an L format adds anything, its a passed to builder.d; every other format is ignored.
     */
    @JvmStatic
    fun addFormat(builder: Nb.d, format: Nb.a_2) {
        if (format is L) {
            builder.d(format.a)
        }
    }

    /**
     * Copies every key of parameters into a new b5.p_2, decoding each name and each value with
     * b5.b_2.d using different numeric arguments, then wraps the resulting map in z_2. A key for
     * which parameters.o returns null is kept with an empty list.
     */
    @JvmStatic
    fun decodeParameters(parameters: b5.p_2): b5.y_2 {
        val builder = b5.p_2(1)
        for (name in (parameters.a as Map<String, *>).keys) {
            val values: List<String> = parameters.o(name) ?: emptyList()
            val decodedName = b5.b_2.d(0, 0, 15, name)
            val decodedValues = values.map { b5.b_2.d(0, 0, 11, it) }
            builder.j(decodedName, decodedValues)
        }
        val values = builder.a as Map<String, List<String>>
        return z_2(values)
    }

    // Writes the bytes of [value] from startIndex until endIndex as two hex digits each.
    @JvmStatic
    fun formatBytesAsHex(value: Long, destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        var byteIndex = 7 - startIndex
        val lastByteIndex = 8 - endIndex
        var offset = destinationOffset
        if (lastByteIndex <= byteIndex) {
            while (true) {
                val byteValue = ((value shr (byteIndex shl 3)) and 0xffL).toInt()
                // Each table entry holds two characters, the first in bits 8 to 15 and the second
                // in bits 0 to 7, so one lookup yields both digits of a byte.
                val hexDigits = yb.c_2.a[byteValue]
                destination[offset++] = (hexDigits shr 8).toByte()
                destination[offset++] = hexDigits.toByte()
                if (byteIndex == lastByteIndex) {
                    return
                }
                byteIndex--
            }
        }
    }

    /**
     * Tries the plain name first, then the name in backticks; the fallback uses
     * getColumnIndexOrThrow, so a column found under neither spelling throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int {
        val columnIndex = cursor.getColumnIndex(name)
        if (columnIndex >= 0) {
            return columnIndex
        }
        return cursor.getColumnIndexOrThrow("`$name`")
    }

    /**
     * Links a new completer and future in both directions, tags the completer with the resolver
     * class, then starts work chosen by resolver.a: 5 runs the task in resolver.b against the
     * completer, any other value treats resolver.b as a deferred and registers a completion
     * callback on it. A non-null tag replaces the class tag.
     */
    @JvmStatic
    fun getFuture(resolver: S_2): b1.j_2 {
        val completer = b1.h()
        completer.c = b1.k_2()
        val future = b1.j_2(completer)
        completer.b = future
        completer.a = resolver.javaClass
        try {
            val tag: Any?
            when (resolver.a) {
                5 -> tag = MetrixTask.a(resolver.b as MetrixTask, completer)
                else -> {
                    val deferred = resolver.b as J
                    tag = "Deferred.asListenableFuture"
                    (deferred as p0_2).N(X1.a_2(completer, 0, deferred))
                }
            }
            if (tag != null) {
                completer.a = tag
            }
            return future
        } catch (e: Exception) {
            future.b.k(e)
            return future
        }
    }

    /**
     * Reads eight bytes big-endian from index, so bytes[index] lands in bits 56 to 63; masking
     * with 0xff stops a negative byte from filling the upper bits. Example: 0, 0, 0, 0, 0, 0, 1, 2
     * gives 258. index + 7 must lie inside the array.
     */
    @JvmStatic
    fun readLong(index: Int, bytes: ByteArray): Long {
        val high = ((bytes[index].toLong() and 0xffL) shl 56) or
            ((bytes[index + 1].toLong() and 0xffL) shl 48) or
            ((bytes[index + 2].toLong() and 0xffL) shl 40) or
            ((bytes[index + 3].toLong() and 0xffL) shl 32) or
            ((bytes[index + 4].toLong() and 0xffL) shl 24) or
            ((bytes[index + 5].toLong() and 0xffL) shl 16) or
            ((bytes[index + 6].toLong() and 0xffL) shl 8)
        return (bytes[index + 7].toLong() and 0xffL) or high
    }

    @JvmStatic
    fun getMainActivity(): MainActivity {
        return AppDelegate.mainActivity
    }

    /**
     * getBundle gives null for a missing key, a null value or a value of another type, and each of
     * those cases ends in the IllegalArgumentException.
     */
    @JvmStatic
    fun requireSavedState(bundle: Bundle, key: String): Bundle {
        return bundle.getBundle(key)
            ?: throw IllegalArgumentException(
                "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
            )
    }

    /**
     * Checks in priority order: NUMBER with a non-empty value, CARD_BACK, PASSWORD while hidden,
     * then Q0.J.a. An empty NUMBER value, a visible password and a null type all fall through to
     * Q0.J.a.
     */
    @JvmStatic
    fun visualTransformationFor(type: C8.b_2?, value: String, visible: Boolean): K {
        if (type == C8.b_2.NUMBER && value.length > 0) {
            return s4.d()
        }
        if (type == C8.b_2.CARD_BACK) {
            return B4.m_2(7)
        }
        if (type == C8.b_2.PASSWORD && !visible) {
            return Q0.v_2()
        }
        return Q0.J.a
    }

    /**
     * Synchronized so the check and update of the two cache fields happen together. A cached
     * answer is reused only when it exists and the stored context is the same application context
     * instance; otherwise the cache is cleared and the answer recomputed.
     */
    @JvmStatic
    @Synchronized
    fun isInstantApp(context: Context): Boolean {
        val applicationContext = context.applicationContext
        val previousContext = cachedContext
        if (previousContext != null) {
            val cached = cachedIsInstantApp
            if (cached != null && previousContext === applicationContext) {
                return cached
            }
        }
        cachedIsInstantApp = null
        val result: Boolean
        // When h3.b_2.b() is true the package manager answers; otherwise the answer is whether the
        // class loader of context can load a fixed class name.
        if (h3.b_2.b()) {
            result = applicationContext.packageManager.isInstantApp
        } else {
            result = try {
                context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                true
            } catch (e: ClassNotFoundException) {
                // Only ClassNotFoundException counts as false; any other failure propagates and
                // leaves cachedIsInstantApp null, so the next call computes again.
                false
            }
        }
        cachedIsInstantApp = result
        cachedContext = applicationContext
        return result
    }

    /**
     * Writes one line in the form -> key: value followed by a newline.
     */
    @JvmStatic
    fun appendHeader(builder: StringBuilder, key: String, value: String) {
        builder.append("-> $key: $value").append('\n')
    }

    /**
     * Sorts entries with S4.w_2 before writing, so output order does not follow set iteration
     * order, and joins multiple values with a semicolon and a space; key A with values x and y
     * prints -> A: x; y. An empty header set writes nothing and never checks sanitizedHeaders.
     */
    @JvmStatic
    fun appendHeaders(
        builder: StringBuilder,
        headers: Set<Map.Entry<String, List<String>>>,
        sanitizedHeaders: List<*>
    ) {
        val sorted = headers.toList().sortedWith(S4.w_2() as Comparator<Map.Entry<String, List<String>>>)
        for (entry in sorted) {
            val key = entry.key
            val value = entry.value
            // A non-empty sanitizing list is rejected here.
            val iterator = sanitizedHeaders.iterator()
            if (iterator.hasNext()) {
                throw Q0.r_2.f(iterator)
            }
            appendHeader(builder, key, value.joinToString("; "))
        }
    }
}
