/*
 * Creates typefaces by copying a font stream or raw resource into a temporary file, picks the
 * closest font by a weight/italic score, and maps item indices to content types and keys through
 * subclass-supplied intervals. Subclasses provide resource-entry and font-array creation and the
 * intervals. The companion adds small helpers and three composer-driven functions that draw an
 * image, a row of two top bar images, and a titled suggestion section. Each of these builds a
 * dirty bit mask per parameter, makes composer calls in a fixed order, and finally stores an
 * object holding the resolved arguments in the d field of the scope returned by composer.u().
 */
package app.suggest

import N.V_2
import N.t_2
import N.v_2
import N.w1_2
import Q.K0_2
import Q.h0_2
import Q.m0_2
import Q.p_2
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import c0.q_2
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.D_2
import kotlin.math.abs
import r.J
import r.K
import app.sheet.Q_2
import w.T_2
import w.U_2
import wb.r_2
import wb.s_2
import z0.G_2

abstract class TypefaceLoader {
  constructor() {
    ConcurrentHashMap<Any, Any>()
  }

  constructor(flag: Int)

  /**
   * Creates a [Typeface] from a font family resource entry.
   *
   * @param context The [Context] to use to resolve the font.
   * @param fontFamily The requested font family resource.
   * @param resources [android.content.res.Resources] to load the font from.
   */
  abstract fun createFromResourceEntry(context: Context, fontFamily: m1.f, resources: Resources, cookie: Int): Typeface?

  /**
   * Creates a [Typeface] from the given fonts.
   *
   * @param context The [Context] to use to resolve the font.
   * @param fontFamily The fonts to choose from.
   */
  abstract fun createFromFonts(context: Context, fontFamily: Array<t1.f>, cookie: Int): Typeface?

  /** Item intervals that [getContentType] and [getKey] look up by index. */
  abstract fun intervals(): B5.p_2

  /**
   * Creates a [Typeface] by copying [inputStream] into a temporary file, which is deleted afterwards.
   */
  open fun createFromInputStream(context: Context, inputStream: InputStream): Typeface? {
    // A null temp file gives a null typeface before any reading happens.
    val tempFile = createTempFontFile(context) ?: return null
    return try {
      // A failed copy also returns null, and the finally block still deletes the file.
      if (!copyStreamToFile(tempFile, inputStream)) {
        return null
      }
      Typeface.createFromFile(tempFile.path)
    } catch (e: RuntimeException) {
      null
    } finally {
      // Runs on every exit, including the early null return, so the temporary file never outlives
      // this call.
      tempFile.delete()
    }
  }

  /**
   * Creates a [Typeface] by copying the resource [id] into a temporary file, which is deleted afterwards.
   */
  open fun createFromResource(
    context: Context,
    resources: Resources,
    id: Int,
    path: String?,
    cookie: Int,
  ): Typeface? {
    val tempFile = createTempFontFile(context) ?: return null
    return try {
      // Same flow as createFromInputStream, with the bytes taken from raw resource id. path and
      // cookie are not used here.
      if (!copyRawResourceToFile(tempFile, resources, id)) {
        return null
      }
      Typeface.createFromFile(tempFile.path)
    } catch (e: RuntimeException) {
      null
    } finally {
      tempFile.delete()
    }
  }

  /**
   * Picks the font closest to [weightStyle]: bit 0 selects bold (700) over regular (400), bit 1
   * selects italic. A weight difference counts twice as much as an italic mismatch; on a tie the
   * earlier font wins.
   */
  open fun pickClosestFont(fonts: Array<t1.f>, weightStyle: Int): t1.f? {
    l5.g_2(1)
    // For example, weightStyle 3 gives target 700 and italic true, and weightStyle 0 gives 400 and
    // upright.
    val targetWeight = if ((weightStyle and 1) == 0) 400 else 700
    val targetItalic = (weightStyle and 2) != 0
    var best: t1.f? = null
    var bestScore = Int.MAX_VALUE
    for (font in fonts) {
      // The score is twice the distance of c from the target plus 1 when d differs. With target
      // 700 italic, a font with c = 600 and d = true scores 200, while c = 700 and d = false
      // scores 1, so the second wins.
      val score = abs(font.c - targetWeight) * 2 + if (font.d == targetItalic) 0 else 1
      // The strict comparison keeps the earlier font on equal scores, and an empty array returns
      // null.
      if (best == null || bestScore > score) {
        best = font
        bestScore = score
      }
    }
    return best
  }

  /**
   * Returns the content type of the item at [index], as given by the interval that holds it.
   */
  open fun getContentType(index: Int): Any? {
    val interval = intervals().h(index)
    // The type function receives the position inside the interval. For example, index 12 in an
    // interval whose a is 10 passes 2.
    return interval.c.type.invoke(index - interval.a)
  }

  /**
   * Returns the key of the item at [index]; falls back to a default key built from the index when
   * the interval has no key factory or it returns null.
   */
  open fun getKey(index: Int): Any {
    val interval = intervals().h(index)
    val localIndex = index - interval.a
    val key = interval.c.key?.invoke(localIndex)
    // The fallback is built from the global index, while the key factory receives the local one.
    return key ?: z.e_2(index)
  }

  companion object {
    /** Looks up the entry registered under [name]. */
    @JvmStatic
    fun lookup(name: String?): Qc.b_2 {
      return Qc.d.b().a().a(name)
    }

    /** Wraps [type] in an invariant projection. */
    @JvmStatic
    fun invariant(type: D_2?): r_2 {
      return r_2(s_2.INVARIANT, type)
    }

    /** Creates an iterator whose elements are produced by running [block] on it. */
    @JvmStatic
    fun buildIterator(block: qb.e_2?): xb.h {
      val iterator = xb.h()
      iterator.c = Ec.a_2.b0(iterator, iterator, block)
      return iterator
    }

    /** Draws [painter]; a non-null [contentDescription] is exposed through semantics. */
    @JvmStatic
    fun image(
      painter: o0.b_2,
      contentDescription: String?,
      modifier: q_2?,
      alignment: c0.d?,
      contentScale: G_2?,
      alpha: Float,
      composer: p_2,
      changed: Int,
      defaults: Int,
    ) {
      composer.V(1142754848)
      // Painter contributes 4 when composer.i reports a change, otherwise 2, OR'd into the
      // caller's changed bits.
      var dirty = (if (composer.i(painter)) 4 else 2) or changed
      val modifierDefault = defaults and 4
      var resolvedModifier: q_2? = modifier
      if (modifierDefault != 0) {
        dirty = dirty or 0x180
      } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 256 else 128)
      }
      val alignmentDefault = defaults and 8
      var resolvedAlignment: c0.d? = alignment
      var dirty1: Int
      if (alignmentDefault != 0) {
        dirty1 = dirty or 0xc00
      } else {
        // Unlike modifier and contentScale, alignment is queried whenever it is not defaulted,
        // whatever changed holds.
        dirty1 = dirty or (if (composer.g(alignment)) 2048 else 1024)
      }
      val contentScaleDefault = defaults and 0x10
      var resolvedContentScale: G_2? = contentScale
      if (contentScaleDefault != 0) {
        dirty1 = dirty1 or 0x6000
      } else if ((changed and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.g(contentScale)) 16384 else 8192)
      }
      val alphaDefault = defaults and 0x20
      var resolvedAlpha = alpha
      val dirty2 = if (alphaDefault != 0) {
        dirty1 or 0x30000
      } else {
        dirty1 or (if (composer.d(alpha)) 131072 else 65536)
      }
      // The colour filter group always tests null: bit 0x40 of defaults marks it defaulted,
      // otherwise the result of composer.g(null) decides.
      val colorFilterBits = if ((defaults and 0x40) != 0) 1572864 else if (composer.g(null)) 1048576 else 524288
      // Mask 0x92493 with expected 0x92492 requires bit 0 clear and, in every group, the lower
      // marker bit (2, 16, 128, and so on) rather than the higher one. Only then, and if
      // composer.C() is true, is the body bypassed.
      if (((dirty2 or colorFilterBits) and 0x92493) == 599186 && composer.C()) {
        composer.P()
      } else {
        // The base modifier value is reused both as the default modifier and as the start of the
        // semantics chain.
        var semantics: q_2 = c0.n_2.a
        if (modifierDefault != 0) {
          resolvedModifier = semantics
        }
        resolvedAlignment = if (alignmentDefault != 0) c0.b_2.e else resolvedAlignment
        if (contentScaleDefault != 0) {
          resolvedContentScale = z0.i_2.a
        }
        if (alphaDefault != 0) {
          resolvedAlpha = 1.0f
        }
        if (contentDescription != null) {
          composer.U(1040258775)
          val descriptionChanged = composer.g(contentDescription)
          // The value read from composer.L() is compared with Q.l_2.a to detect that nothing was
          // stored yet.
          var properties = composer.L()
          // The semantics properties are remembered in the slot table and created again only when
          // the content description changes.
          if (descriptionChanged || properties === Q.l_2.a) {
            properties = I0.l_2(contentDescription, 5)
            composer.d0(properties)
          }
          semantics = I0.k_2.a(semantics, false, properties as qb.c_2)
          composer.q(false)
        } else {
          composer.U(1040398089)
          composer.q(false)
        }
        // The resolved modifier is combined with semantics, wrapped by Sc.i_2.n, and passed with
        // painter, alignment, scale and alpha, plus null and 2, to build the drawing modifier.
        val drawModifier: q_2 = androidx.compose.ui.draw.a_2.d(
          Sc.i_2.n(resolvedModifier!!.d(semantics)),
          painter,
          resolvedAlignment,
          resolvedContentScale,
          resolvedAlpha,
          null,
          2,
        )
        val compositeKeyHash = composer.P
        val materialized: q_2 = c0.a_2.c(composer, drawModifier)
        val localMap: h0_2 = composer.n()
        val constructor: B0.n_2 = B0.i_2.b
        composer.X()
        // When composer.O is set a new node is made with the constructor, otherwise g0() is called
        // instead.
        if (composer.O) {
          composer.m(constructor)
        } else {
          composer.g0()
        }
        val setMeasurePolicy: B0.h = B0.i_2.e
        Q.d.T(composer, J.a, setMeasurePolicy)
        Q.d.T(composer, localMap, B0.i_2.d)
        Q.d.T(composer, materialized, B0.i_2.c)
        val setCompositeKeyHash: B0.h = B0.i_2.f
        // The composite key hash is written only when composer.O is set or the stored value
        // differs from it.
        if (composer.O || !kotlin.jvm.internal.k_2.a(composer.L(), compositeKeyHash)) {
          m2.j_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        composer.q(true)
      }
      val scope: m0_2? = composer.u()
      if (scope != null) {
        // The resolved values are handed over, so defaults chosen above are the ones recorded.
        scope.d = K(
          painter,
          contentDescription,
          resolvedModifier,
          resolvedAlignment,
          resolvedContentScale,
          resolvedAlpha,
          changed,
          defaults,
        )
      }
    }

    /** A 56-high row holding the two top bar images. */
    @JvmStatic
    fun topBarIcons(modifier: q_2?, composer: p_2, changed: Int) {
      composer.V(1593688510)
      val resolvedModifier: q_2?
      if (((changed or 6) and 3) == 2 && composer.C()) {
        composer.P()
        resolvedModifier = modifier
      } else {
        val height = 56f
        val companion: q_2 = c0.n_2.a
        resolvedModifier = companion
        val rowModifier: q_2 = androidx.compose.foundation.layout.c_2.d(companion, height)
        val measurePolicy: U_2 = T_2.a(w.j_2.a, c0.b_2.j, composer, 0)
        val compositeKeyHash = composer.P
        val localMap: h0_2 = composer.n()
        val materialized: q_2 = c0.a_2.c(composer, rowModifier)
        val constructor: B0.n_2 = B0.i_2.b
        composer.X()
        if (composer.O) {
          composer.m(constructor)
        } else {
          composer.g0()
        }
        Q.d.T(composer, measurePolicy, B0.i_2.e)
        Q.d.T(composer, localMap, B0.i_2.d)
        val setCompositeKeyHash: B0.h = B0.i_2.f
        if (composer.O || !kotlin.jvm.internal.k_2.a(composer.L(), compositeKeyHash)) {
          m2.j_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        // Here the materialized modifier is set after the key hash, whereas image sets it before.
        Q.d.T(composer, materialized, B0.i_2.c)
        // defaults 124 (0x7C) marks modifier, alignment, contentScale, alpha and colour filter as
        // defaulted, so the passed nulls and 0f become the base modifier, c0.b_2.e, z0.i_2.a and
        // 1.0f.
        image(ic.m_2.a(A3.b_2.E(), composer, 0), "image description", null, null, null, 0.0f, composer, 48, 124)
        val iconModifier: q_2 = androidx.compose.foundation.layout.c_2.i(
          androidx.compose.foundation.layout.a_2.m(companion, 0f, 0.0f, 0.0f, 0.0f, 14),
          48f,
        )
        // defaults 104 (0x68) defaults only alignment, alpha and colour filter. changed 25008
        // (0x61B0) sets the 0x30, 0x180 and 0x6000 groups, so modifier and contentScale are not
        // queried through composer.g.
        image(ic.m_2.a(A3.b_2.F(), composer, 0), "image description", iconModifier, null, z0.i_2.a, 0.0f, composer, 25008, 104)
        composer.q(true)
      }
      val scope: m0_2? = composer.u()
      if (scope != null) {
        scope.d = E8.c_2(resolvedModifier, changed, 17)
      }
    }

    /**
     * A row with an optional icon, the title and an optional subtitle, followed by the suggestion
     * list below it.
     */
    @JvmStatic
    fun suggestionSection(
      title: String?,
      query: String?,
      suggestions: List<*>,
      subtitle: String?,
      hint: String?,
      icon: ic.e_2?,
      iconTint: Long,
      style: s8.f?,
      secondaryColor: Long,
      enabled: Boolean,
      expanded: Boolean,
      topSpacing: Int,
      selectedItem: qb.c_2,
      composer: p_2,
      changed: Int,
      changed1: Int,
      defaults: Int,
    ) {
      composer.V(614226644)
      // Suggestions contribute 256 when composer.i reports a change, otherwise 128. Title and
      // query add nothing to dirty, so only the caller's bits describe them.
      var dirty = (if (composer.i(suggestions)) 256 else 128) or changed
      val subtitleDefault = defaults and 8
      var resolvedSubtitle = subtitle
      if (subtitleDefault != 0) {
        dirty = dirty or 0xc00
      } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(subtitle)) 2048 else 1024)
      }
      val iconDefault = defaults and 0x80
      // A defaulted icon fills its group and the neighbouring hint and subtitle-related groups
      // with 0xdb6000. Otherwise 0x1b6000 is set and bit 8388608 or 4194304 reflects the icon
      // check.
      val dirtyIcon = if (iconDefault != 0) {
        dirty or 0xdb6000
      } else {
        0x1b6000 or dirty or (if (composer.g(icon)) 8388608 else 4194304)
      }
      // The tint bit is 67108864 only when tint is not defaulted and composer.f reports a change;
      // every other case takes 33554432.
      val tintBits = if ((defaults and 0x100) == 0 && composer.f(iconTint)) 67108864 else 33554432
      var dirtyMain = dirtyIcon or tintBits or (if (composer.g(style)) 536870912 else 268435456)
      // flags builds the second mask from changed1. Enabled, expanded, spacing and selectedItem
      // each occupy a 3-bit group there.
      var flags = changed1 or 2
      val enabledDefault = defaults and 0x800
      if (enabledDefault != 0) {
        flags = changed1 or 0x32
      } else if ((changed1 and 0x30) == 0) {
        flags = flags or (if (composer.h(enabled)) 32 else 16)
      }
      var flags1 = flags or 0x180
      val expandedDefault = defaults and 0x2000
      if (expandedDefault != 0) {
        flags1 = flags or 0xd80
      } else if ((changed1 and 0xc00) == 0) {
        flags1 = flags1 or (if (composer.h(expanded)) 2048 else 1024)
      }
      val spacingDefault = defaults and 0x4000
      if (spacingDefault != 0) {
        flags1 = flags1 or 0x6000
      } else if ((changed1 and 0x6000) == 0) {
        flags1 = flags1 or (if (composer.e(topSpacing)) 16384 else 8192)
      }
      val flags2 = flags1 or (if (composer.i(selectedItem)) 131072 else 65536)
      var resolvedIcon: ic.e_2?
      var resolvedHint: String?
      var tint = iconTint
      var secondary = secondaryColor
      var isEnabled = enabled
      var isExpanded = expanded
      var spacing = topSpacing
      // The body is bypassed only when both masks show lower marker bits in every checked group
      // and composer.C() is true.
      if ((dirtyMain and 0x12492493) == 306783378 && (flags2 and 0x12493) == 74898 && composer.C()) {
        composer.P()
        resolvedIcon = icon
        resolvedHint = hint
      } else {
        composer.R()
        val listFlags: Int
        // Bit 0 of changed with composer.A() false keeps the caller's icon and hint, and the
        // default branch below is not taken.
        if ((changed and 1) != 0 && !composer.A()) {
          composer.P()
          if ((defaults and 0x100) != 0) {
            // 0xf1ffffff clears the tint group bits 0x0E000000 once tint is taken from defaults.
            dirtyMain = dirtyMain and 0xf1ffffff.toInt()
          }
          resolvedHint = hint
          resolvedIcon = icon
          listFlags = flags2 and 0xe.inv()
        } else {
          resolvedIcon = null
          if (subtitleDefault != 0) {
            resolvedSubtitle = null
          }
          if (iconDefault == 0) {
            resolvedIcon = icon
          }
          if ((defaults and 0x100) != 0) {
            // A defaulted tint is read as field f of the t_2 value that composer.l returns for
            // v_2.a.
            tint = (composer.l(v_2.a) as t_2).f
            dirtyMain = dirtyMain and 0xf1ffffff.toInt()
          }
          // On this branch secondary is replaced by field w regardless of whether a value was
          // passed.
          secondary = (composer.l(v_2.a) as t_2).w
          listFlags = flags2 and 0xe.inv()
          if (enabledDefault != 0) {
            isEnabled = true
          }
          if (expandedDefault != 0) {
            isExpanded = true
          }
          // Hint becomes an empty string on both branches, and spacing becomes 24 only when
          // defaulted.
          if (spacingDefault != 0) {
            resolvedHint = ""
            spacing = 24
          } else {
            resolvedHint = ""
          }
        }
        composer.r()
        val companion = c0.n_2.a
        // A spacer with spacing as its height comes before the row.
        w.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(companion, spacing.toFloat()))
        val rowModifier: q_2 = androidx.compose.foundation.layout.c_2.b(companion, 1.0f)
        val measurePolicy: U_2 = T_2.a(w.j_2.a, c0.b_2.j, composer, 0)
        val compositeKeyHash = composer.P
        val localMap: h0_2 = composer.n()
        val materialized: q_2 = c0.a_2.c(composer, rowModifier)
        val constructor: B0.n_2 = B0.i_2.b
        composer.X()
        if (composer.O) {
          composer.m(constructor)
        } else {
          composer.g0()
        }
        Q.d.T(composer, measurePolicy, B0.i_2.e)
        Q.d.T(composer, localMap, B0.i_2.d)
        val setCompositeKeyHash: B0.h = B0.i_2.f
        if (composer.O || !kotlin.jvm.internal.k_2.a(composer.L(), compositeKeyHash)) {
          m2.j_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Q.d.T(composer, materialized, B0.i_2.c)
        composer.U(-91486669)
        if (resolvedIcon != null) {
          // Shifting right by 15 and masking 0x1c00 moves the tint group 0x0E000000 into the tint
          // position of this call.
          V_2.a(ic.m_2.a(resolvedIcon, composer, 0), null, null, tint, composer, ((dirtyMain shr 15) and 0x1c00) or 0x30, 4)
          w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(companion, 8f))
        }
        composer.q(false)
        val colorSchemeLocal: K0_2 = v_2.a
        w1_2.b(
          title, null, (composer.l(colorSchemeLocal) as t_2).f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
          composer, 6, 0, 131066,
        )
        composer.U(-91475901)
        if (resolvedSubtitle != null) {
          // The subtitle uses field w read here, not the secondary variable, with 6f passed to the
          // padding helper. Its flags come from the subtitle group via (dirtyMain shr 9) and 0xe.
          w1_2.b(
            resolvedSubtitle, androidx.compose.foundation.layout.a_2.l(companion, 6f, 0.0f, 2),
            (composer.l(colorSchemeLocal) as t_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, ((dirtyMain shr 9) and 0xe) or 0x30, 0, 131064,
          )
        }
        composer.q(false)
        composer.q(true)
        mb.e_2.c(4f, composer, 6, 0)
        val shiftedFlags = listFlags shl 9
        // The flags remap groups: the style bits 0x70000000 shifted right 15 give 0xE000, and
        // 0x3f0 keeps the query and suggestions groups. listFlags shifted left 12 moves enabled
        // (0x70) to 0x70000. Shifted left 9 it moves expanded (0x1c00) to 0x380000 and
        // selectedItem (0x70000) to 0xE000000.
        suggestionList(
          null, query, suggestions, style, isEnabled, isExpanded, selectedItem, composer,
          ((dirtyMain shr 15) and 0xe000) or ((dirtyMain and 0x3f0) or 0xc00) or ((listFlags shl 12) and 0x70000) or
            (0x380000 and shiftedFlags) or 0xc00000 or (shiftedFlags and 0xe000000),
          1,
        )
      }
      val scope: m0_2? = composer.u()
      if (scope != null) {
        // Records the resolved values, including the replaced secondary colour and the defaulted
        // spacing.
        scope.d = Q_2(
          title, query, suggestions, resolvedSubtitle, resolvedHint, resolvedIcon, tint, style, secondary,
          isEnabled, isExpanded, spacing, selectedItem, changed, changed1, defaults,
        )
      }
    }
  }
}
