/*
 * Collects static helpers for Android views, theming, URL text, number parsing and key bytes, plus
 * several Compose-style UI functions that drive an explicit UiComposer. Each UI function opens a
 * restart group and decides from its changed argument, usually together with composer change
 * checks, whether it may skip. If it does not skip, it emits content and keeps its callbacks in
 * remembered slots. When it closes, it attaches a restart block built from its arguments.
 * profileFormFields builds most of its form from textField, so the long integer arguments it
 * passes must match textField's flag and defaults layout. setPathSegments, encodedPath, authority
 * and appendUrl all work on one split-path model, buildCharTree fills its tree through recursive
 * fillCharNodes calls, and resumeSafely hands failures to resumeWithError.
 */
package app.ui

import address.AddressSearchRestart
import address.CitySelectHandler
import address.SearchIcons
import address.SearchQueryEffect
import address.SearchTrailingIcon
import address.SuggestionSelectHandler
import address.SuggestionsDismiss
import address.SuggestionsEffect
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import app.support.PathDefaults
import app.support.SharedUtils
import branchdialog.BranchDialogRestart
import branches.Branch
import branchsheet.BranchSheetHost
import branchsheet.DismissAction
import callbacks.IndexedAction
import charnodes.CharNode
import chartree.CharTree
import compat.ViewElevation
import compatres.ColorResources
import composeutils.ComposeUtils
import converters.Converters
import corners.RoundedCorners
import coroutines.BaseCoroutine
import coroutines.DispatchFailure
import datepickers.DatePickers
import dispatch.CancellableResume
import app.checkout.ui.FieldType
import focus.FocusTarget
import focushelpers.FocusRequesters
import fonts.FontSpec
import fonts.FontWeightValue
import fonts.TypefaceApi28
import form.Validatable
import forms.TextFieldRestart
import genderselect.GenderSelect
import geo.GeoPoint
import graphics.BasicShapes
import graphics.ClipShape
import graphics.Colors
import groups.GroupTransitions
import inputs.TextInputs
import java.util.Collections
import java.util.regex.Pattern
import javax.crypto.Mac
import javax.crypto.SecretKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import keyboard.KeyboardCallbacks
import keyboardactions.KeyboardAction
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import layout.RowWeights
import mapmodels.BoundsModel
import mapmodels.MapCoordinate
import maps.MapBounds
import material.BottomSheets
import material.ColorScheme
import material.ColorSchemeLocal
import material.FieldColors
import material.Labels
import material.TextFieldColorsFactory
import material.Typography
import material.TypographyLocal
import materialshape.CutCorner
import materialshape.ElevatedShapeDrawable
import materialshape.RoundedCorner
import modifiers.Alignments
import modifiers.ModifierMaterializer
import modifiers.ModifierRoot
import modifiers.UiModifier
import nodes.NodeOps
import palette.ColorPalette
import parsing.FieldSetter
import parsing.IntRangeConsumer
import parsing.LiteralOperation
import parsing.NumberSpanOperation
import parsing.ParseNode
import pickers.CityPicker
import pickers.Dropdowns
import placemodels.PlaceModel
import placeholder.PlaceholderDismiss
import placeholder.PlaceholderState
import placeholdercontent.PlaceholderContent
import placeholdercontent.PlaceholderRestart
import places.SearchPlace
import policy.PolicyState
import policycallbacks.StateCallback
import policycontent.PolicyContent
import policyrestart.PolicyRestart
import profile.ProfileViewModel
import profilecontent.ProfileLambda
import profilefocus.FocusNext
import profilefocus.ProfileFieldsRestart
import profileform.ProfileForm
import profilestate.ProfileState
import runtime.ComposerConstants
import runtime.MutableValue
import runtime.RuntimeOps
import runtime.Sentinel
import runtime.UiComposer
import shapes.CornerBase
import shapes.NameChecks
import sheetcontent.ContentLambda
import sheethost.SheetHostRestart
import sheetregistry.SheetRegistry
import sheets.DialogController
import sheets.DialogLocals
import sheets.Option
import sheets.SheetController
import sheets.SheetLocals
import showsheet.ShowSheetTask
import spacing.Spacers
import styles.StyledAttributes
import tags.ViewTagHolder
import theme.PaletteHolder
import tooltip.TooltipApi26
import tooltip.TooltipHandler
import urlformat.ParameterFormatter
import validation.ErrorMessages

/** Shared helpers. */
abstract class UiHelpers {

    abstract fun setEnabled(p0: Boolean)

    abstract fun setAllCaps(p0: Boolean)

    abstract fun getFilters(p0: Array<InputFilter>): Array<InputFilter>

    companion object {
        @JvmField
        var current: HelperState? = null

        @JvmField
        var active: Boolean = false

        @JvmStatic
        fun locationToLatLng(location: Location?): GeoPoint? {
            // A null location gives a null point rather than an exception. Otherwise latitude and
            // longitude pass through unchanged, with no rounding or range check.
            if (location == null) return null
            return GeoPoint(location.latitude, location.longitude)
        }


        // The palette getters cast whatever the holder currently stores. If the stored value is
        // null or not a ColorPalette, the cast throws at the call site rather than returning a
        // fallback.
        @JvmStatic
        fun getPrimaryPalette(): ColorPalette = PaletteHolder.primary.value as ColorPalette


        @JvmStatic
        fun getSecondaryPalette(): ColorPalette = PaletteHolder.secondary.value as ColorPalette


        @JvmStatic
        fun getTertiaryPalette(): ColorPalette = PaletteHolder.tertiary.value as ColorPalette


        @JvmStatic
        fun findViewParent(view: View): ViewParent? {
            // The tag is consulted only when getParent() is null, which is the case for a detached
            // or root view. Because of as?, a tag of any other type yields null instead of
            // throwing.
            return view.getParent() ?: (view.getTag(2131362279) as? ViewParent)
        }


        @JvmStatic
        fun getOrCreateTagHolder(view: View): ViewTagHolder {
            // Creates the holder lazily and stores it under the same tag key, so every later call
            // on that view returns the same instance. An object of another type under that key
            // makes the cast throw.
            return view.getTag(2131362132) as ViewTagHolder? ?: ViewTagHolder().also { view.setTag(2131362132, it);
            }
        }


        @JvmStatic
        fun getSurfacePalette(): ColorPalette = PaletteHolder.surface.value as ColorPalette


        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            // The threshold is inclusive, so a font scale of 1.3 counts as large and 1.29 does
            // not. The value is read from the current configuration on each call, so it follows
            // configuration changes.
            return context.getResources().getConfiguration().fontScale >= 1.3f
        }


        @JvmStatic
        fun isValueEmpty(state: Validatable): Boolean {
            // Null and zero length both count as empty, but a value of one space has length 1 and
            // is not empty. A value that is not a CharSequence makes the cast throw.
            val value = state.input().value as CharSequence?
            return value == null || value.length == 0
        }


        @JvmStatic
        fun setPathSegments(url: SharedUtils, value: String) {
            // The branches are checked in order, so a blank value such as three spaces gives no
            // segments before the "/" case is tried. Splitting keeps empty pieces: "/a/b" becomes
            // ["", "a", "b"], which encodedPath joins back to "/a/b", and "a/" becomes ["a", ""].
            url.pathSegments = when {
                value.isBlank() -> emptyList()
                value == "/" -> PathDefaults.root
                else -> value.split('/').toMutableList()
            }
        }


        /** Sums the elevations of all view ancestors and passes the total to the drawable. */
        @JvmStatic
        fun applyParentOffsets(view: View, g: ElevatedShapeDrawable) {
            // The method returns at once unless the drawable state has an overlay and that overlay
            // is enabled. Otherwise the ancestor walk below runs.
            val isInheritButEmpty = g.state.overlay?.takeIf { it.enabled } ?: return
            var totalOffset = 0.0f
            // The walk starts at the parent, so the view's own elevation is not included. It stops
            // at the first parent that is not a View, such as the window root. For example,
            // ancestors with elevations 2 and 4 give 6.
            var current = view.getParent()
            while (current is View) {
                totalOffset += ViewElevation.getElevation(current)
                current = current.parent
            }
            val controller = g.state
            // The comparison uses exact float equality. parentElevation is written and
            // updateElevation is called only when the total differs from the stored value, so
            // repeated calls on an unchanged hierarchy do nothing.
            if (controller.parentElevation != totalOffset) {
                controller.parentElevation = totalOffset
                g.updateElevation()
            }
        }


        @JvmStatic
        fun setTooltipText(view: View, sequence: CharSequence?) {
            // From API 26 on, the whole job goes to the platform-level helper, and none of the
            // code below runs.
            if (Build.VERSION.SDK_INT >= 26) {
                TooltipApi26.setTooltipText(view, sequence)
                return
            }
            // On older APIs, a pending handler that belongs to this same view is dropped first.
            // This happens whether the tooltip is being removed or replaced.
            if (TooltipHandler.pending?.anchor === view) TooltipHandler.setPending(null)
            // Null and empty text both remove the tooltip. The code hides the active one only if
            // it is anchored to this view, then clears the long-click listener, long-clickability
            // and the hover listener. This also removes any long-click listener set by other code.
            if (TextUtils.isEmpty(sequence)) {
                TooltipHandler.active?.takeIf { it.anchor === view }?.hide()
                view.setOnLongClickListener(null)
                view.setLongClickable(false)
                view.setOnHoverListener(null)
                return
            }
            // The new handler is not stored here. Any link between it and the view comes from its
            // constructor.
            TooltipHandler(view, sequence)
        }


        // Multiplies, rotates left by 15 bits and multiplies again. Each product is formed in a
        // Long and truncated with toInt, which gives the same low 32 bits as Int overflow. An
        // input of 0 maps to 0.
        @JvmStatic
        fun mixHash(i: Int): Int = (Integer.rotateLeft((i * -862048943L).toInt(), 15) * 461845907L).toInt()


        /** Builds a parser for a number that may be left-padded with spaces up to [lengthAdjustment]. */
        @JvmStatic
        fun buildRepeatedPattern(
            minLength: Int?,
            maxLength: Int?,
            lengthAdjustment: Int?,
            setter: FieldSetter,
            name: String,
            z: Boolean,
        ): ParseNode {
            // When z is set, one extra character is counted for the leading minus that
            // createPatternPart adds. A missing minLength counts as 1 and a missing maxLength as
            // unbounded, so with z set and maxLength 3 the limits are 2 and 4.
            var effectiveMin = (minLength ?: 1) + (if (z) 1 else 0)
            val effectiveMax = maxLength?.let { if (z) it + 1 else it } ?: Int.MAX_VALUE
            val lengthAdj = lengthAdjustment ?: 0
            // The padding ladder built below only needs to reach the smaller of the padded width
            // and the maximum length.
            val amount = Math.min(effectiveMax, lengthAdj)
            // If the minimum already reaches that bound, no padding variants are needed. A single
            // part accepting lengths from effectiveMin to effectiveMax is returned. For example,
            // min 2, max 2 and adjustment 4 give amount 2, so this branch is taken.
            if (effectiveMin >= amount) {
                return createPatternPart(
                    z = z,
                    type = setter,
                    digit = name,
                    length = effectiveMin,
                    otherLength = effectiveMax,
                )
            }
            // The ladder starts from a part of exactly the minimum length.
            var prefix: ParseNode = createPatternPart(
                z = z,
                type = setter,
                digit = name,
                length = effectiveMin,
                otherLength = effectiveMin,
            )
            // Each step wraps the previous node in a node with no operations of its own and two
            // children: an exact part one longer, and a single space followed by the previous
            // node. For min 1 and adjustment 3, the result is {3 digits | " " + {2 digits | " " +
            // 1 digit}}, which always spans 3 characters.
            while (effectiveMin < amount) {
                effectiveMin++
                prefix = ParseNode(
                    emptyList(),
                    listOf(
                        createPatternPart(
                            z = z,
                            type = setter,
                            digit = name,
                            length = effectiveMin,
                            otherLength = effectiveMin,
                        ),
                        CornerBase.concat(listOf(
                            ParseNode(listOf(LiteralOperation(" ")), emptyList()),
                            prefix,
                        )),
                    ))
            }
            // When the padded width exceeds the maximum length, the gap is filled with a fixed run
            // of spaces in front. For min 1, max 2 and adjustment 4, the ladder covers 2
            // characters and "  " is prepended, giving a width of 4.
            if (lengthAdj > effectiveMax) {
                val lStr = LiteralOperation(" ".repeat(lengthAdj - effectiveMax))
                val lPart = ParseNode(listOf(lStr), emptyList())
                return CornerBase.concat(listOf(lPart, prefix))
            }
            // If the padded width equals the maximum, the ladder already covers every allowed
            // length.
            if (lengthAdj == effectiveMax) return prefix
            val rPart: ParseNode = createPatternPart(
                z = z,
                type = setter,
                digit = name,
                length = lengthAdj + 1,
                otherLength = effectiveMax,
            )
            // Otherwise a sibling part accepts the unpadded longer numbers, from adjustment+1 up
            // to the maximum. For min 1, no max and adjustment 3, it accepts 4 or more digits
            // alongside the 3-wide ladder.
            return ParseNode(emptyList(), listOf(rPart, prefix))
        }

        // Builds one leaf node whose operations are an optional literal minus and a digit span.
        // The digit span is checked by IntRangeConsumer, which receives the setter, the name and
        // z.
        @JvmStatic
        fun createPatternPart(
            z: Boolean,
            type: FieldSetter,
            digit: String,
            length: Int,
            otherLength: Int,
        ): ParseNode {
            // The upper bound must leave room for at least one digit after the sign. A smaller
            // bound fails with IllegalStateException before anything is built.
            check(otherLength >= 1 + (if (z) 1 else 0))
            val lengths = buildList<Any>(10) {
                // When z is set, the minus is a required literal in this part, not an optional
                // one.
                if (z) {
                    add(LiteralOperation("-"))
                }
                // The sign character is taken back out of both bounds so that the range counts
                // digits only. For example, z with lengths 2 and 4 means "-" followed by 1 to 3
                // digits.
                val lengthChecks = IntRangeConsumer(
                    length - (if (z) 1 else 0),
                    otherLength - (if (z) 1 else 0),
                    type,
                    digit,
                    z,
                )
                add(NumberSpanOperation(listOf(lengthChecks)))
            }
            return ParseNode(lengths, emptyList())
        }


        @JvmStatic
        fun resumeSafely(continuation: Continuation<Unit>, completion: BaseCoroutine) {
            try {
                // The continuation is resumed through its interceptor. Anything thrown there,
                // including dispatch failures, is routed to resumeWithError on the completion.
                // That call resumes the completion with the failure and then throws, so the
                // exception still reaches the caller.
                CancellableResume.resume(continuation.intercepted(), Unit)
            } catch (exception: Throwable) {
                resumeWithError(completion, exception)
            }
        }


        // Returns the typeface unchanged, as the same object, when it is not a Typeface or when no
        // synthetic bold or style applies. Otherwise it derives a new Typeface, using the
        // int-style API before Android 9 (API 28) and the weight-based helper from Android 9 on.
        @JvmStatic
        fun applyFontStyle(
            deviceId: Int,
            typeface: Any?,
            fontStyle: FontSpec,
            w: FontWeightValue,
            styleFlags: Int,
        ): Any? {
            if (typeface !is Typeface) return typeface
            // Synthetic bold applies only when deviceId is 1 or 2, the requested weight differs
            // from the font's own weight, the requested weight is at least bold, and the font's
            // weight is below bold.
            val fake: Boolean = when {
                (deviceId == 1 || deviceId == 2) && fontStyle.weight != w -> {
                    val bold = FontWeightValue.bold
                    w.compareTo(bold) >= 0 && fontStyle.weight.value < bold.value
                }
                else -> false
            }
            // The style part applies only when deviceId is 1 or 3 and styleFlags is non-zero.
            val real = (deviceId == 1 || deviceId == 3) && styleFlags != 0
            if (!real && !fake) return typeface
            // Typeface.create takes the platform style constants: 3 is BOLD_ITALIC, 1 is BOLD, 2
            // is ITALIC and 0 is NORMAL. For example, deviceId 1, a regular font asked for bold
            // and styleFlags 1 gives style 3.
            if (Build.VERSION.SDK_INT < 28) {
                val useBold = real && styleFlags == 1
                val realBold = fake && useBold
                val androidStyle = when {
                    realBold -> 3
                    fake -> 1
                    useBold -> 2
                    else -> 0
                }
                return Typeface.create(typeface, androidStyle)
            }
            // The helper receives the requested weight when synthesizing bold, otherwise the
            // font's own weight. It also receives a flag that is true only when styleFlags equals
            // 1.
            return TypefaceApi28.instance.create(
                typeface,
                if (fake) w.value else fontStyle.weight.value,
                real && styleFlags == 1,
            )
        }


        @JvmStatic
        fun toMapBounds(bounds: MapBounds): BoundsModel {
            val v: MapCoordinate? = bounds.edge?.let { MapCoordinate(it.latitude, it.longitude, Converters.toDomain(it.level)) }
            return BoundsModel(v)
        }

        @JvmStatic
        fun toPlaceModels(list: List<SearchPlace>): ArrayList<PlaceModel> {
            // The result list is sized up front and filled in input order, one model per place
            // with every field mapped by position. Empty input gives an empty list.
            val converted = ArrayList<PlaceModel>(list.size)
            for (sp in list) {
                val mapped = PlaceModel(
                    sp.id,
                    sp.title,
                    sp.subtitle,
                    sp.address,
                    sp.latitude,
                    sp.longitude,
                    sp.city,
                    sp.province,
                    sp.district,
                    sp.region,
                    sp.street,
                    sp.postalCode,
                    sp.category,
                    sp.type,
                    sp.icon,
                    sp.distance,
                    sp.score,
                    sp.source,
                    sp.extra,
                )
                converted.add(mapped)
            }
            return converted
        }


        // Composable function that posts a sheet for one branch through the registry's queue. The
        // sheet's dismiss callback is built around the host.
        @JvmStatic
        fun showBranchDialog(
            host: BranchSheetHost,
            branch: Branch,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1471799017)
            // The 6 bits carry the caller's knowledge about host. If they are 0, the composer is
            // asked: 4 means changed and 2 means unchanged.
            val flags = if ((changed and 6) == 0) {
                (if (composer.changedInstance(host)) 4 else 2) or changed
            } else {
                changed
            }
            // The branch uses the next three-bit slot, where 32 means changed and 16 means
            // unchanged. It is compared with changed rather than changedInstance.
            val allFlags = if ((changed and 0x30) == 0) flags or (if (composer.changed(branch)) 32 else 16) else flags
            // 18 means both unchanged bits are set and bit 0 is clear. For example, changed 0 with
            // neither argument changed gives 2|16 = 18, so the body is skipped when the composer
            // allows it.
            if ((allFlags and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // A new controller is created on every run of the body, and its content lambda is
                // kept through ComposableLambdas.remember under a fixed key.
                val sheetState = SheetController()
                sheetState.setContent(ComposableLambdas.remember(1731748819, ContentLambda(3, branch), composer), composer)
                composer.startReplaceGroup(196375654)
                val hostChanged = composer.changedInstance(host)
                var sheetState2 = composer.rememberedValue()
                // The dismiss action is rebuilt only when the host instance changes or the slot is
                // still empty. Otherwise the remembered one is reused.
                if (hostChanged || sheetState2 === ComposerConstants.empty) {
                    sheetState2 = DismissAction(host, 2)
                    composer.updateRememberedValue(sheetState2)
                }
                val dismiss = sheetState2 as () -> Unit
                composer.endGroup(false)
                val owner = SheetRegistry.current()
                // SheetRegistry.current() must return a registry here, or the !! throws. The task
                // is posted first, and start() is called on the controller after posting.
                owner!!.queue().post(ShowSheetTask(sheetState, dismiss, null, 3))
                sheetState.start()
            }
            // When endRestartGroup returns a scope, its block is set to a BranchDialogRestart
            // holding the original changed value, host and branch, which the composer can use to
            // re-run this function by itself.
            composer.endRestartGroup()?.also { b ->
                b.block = BranchDialogRestart(changed, 3, host, branch)
            }
        }


        // Composable function that shows a dialog whose content and dismiss callback are both
        // built around the placeholder state.
        @JvmStatic
        fun showPlaceholder(
            state: PlaceholderState,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-478824144)
            val flags = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
            // There is only one tracked parameter, so the body is skipped only when state is
            // unchanged (flags and 3 equal 2) and the composer allows skipping.
            if ((flags and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val composable = DialogController()
                composable.setContent(16, ComposableLambdas.remember(-1210159167, PlaceholderContent(state, 2), composer), composer, 0)
                composer.startReplaceGroup(1741072516)
                // The dismiss callback is rebuilt only when the state instance changes or the slot
                // is empty.
                val letter = composer.changedInstance(state)
                var letter2 = composer.rememberedValue()
                if (letter || letter2 === ComposerConstants.empty) {
                    letter2 = PlaceholderDismiss(state, 6)
                    composer.updateRememberedValue(letter2)
                }
                // The false argument, the controller and the dismiss callback are passed through
                // to ComposeUtils.showDialog.
                ComposeUtils.showDialog(composer, false, composable, letter2 as () -> Unit)
            }
            // The restart block keeps the state and the original changed bits.
            composer.endRestartGroup()?.also { b ->
                b.block = PlaceholderRestart(state, changed, 2)
            }
        }

        // Composable function that lays out the profile form: name, family name, mobile, job, a
        // two-option gender select, email, referral code and birth date. Each field is bound to a
        // value from the view model's current form. Only viewModel feeds the skip check, while
        // state is carried only into the restart block.
        @JvmStatic
        fun profileFormFields(
            viewModel: ProfileViewModel,
            state: ProfileState,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1587397725)
            // Only viewModel's slot is computed. A changed ProfileState alone never prevents
            // skipping.
            val flags = if ((changed and 6) == 0) changed or (if (composer.changedInstance(viewModel)) 4 else 2) else changed
            if ((flags and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(897758843)
                val remembered = composer.rememberedValue()
                val empty = ComposerConstants.empty
                // Two focus targets are held in remembered slots: the first for the name field and
                // the second for the family field. Each is created through
                // FocusRequesters.createRemembered when its slot is still empty.
                val sheetState = (if (remembered === empty) FocusRequesters.createRemembered(composer) else remembered) as FocusTarget
                val key = GroupTransitions.switchGroup(composer, false, 897760859)
                val familyFocus = (if (key === empty) FocusRequesters.createRemembered(composer) else key) as FocusTarget
                composer.endGroup(false)
                // The form is read again from getUiState() at each use below. Each check therefore
                // sees whatever value the form holds at that moment.
                val hasValue = (viewModel.getUiState().form.value as ProfileForm).name
                val isVisible = !NameChecks.isValidName((viewModel.getUiState().form.value as ProfileForm).name.value as String)
                val d = FieldType.TEXT
                val canvas = ModifierRoot.empty
                val cursorViewModifier = androidx.compose.ui.focus.a_2.a(canvas, sheetState)
                composer.startReplaceGroup(897776539)
                var key2 = composer.rememberedValue()
                // The name field's keyboard action is remembered without keys, so it is built once
                // around the family field's focus target.
                if (key2 === empty) {
                    key2 = FocusNext(familyFocus, 1)
                    composer.updateRememberedValue(key2)
                }
                val nameAction = key2 as Function1<Any?, Unit>
                composer.endGroup(false)
                // The same action object fills all six KeyboardCallbacks slots. The last argument
                // is textField's defaults mask: 5651760 is 0x563D30, whose bits 0x20, 0x100 and
                // 0x400 turn the passed false topSpace, singleLine and enabled into true. Bits
                // 0x80000 and 0x200000 are clear, so maxLength 50 and maxLines 6 are kept.
                textField(
                    "\u0646\u0627\u0645",
                    "*",
                    cursorViewModifier,
                    "",
                    null,
                    false,
                    hasValue,
                    d,
                    false,
                    KeyboardCallbacks(nameAction, nameAction, nameAction, nameAction, nameAction, nameAction),
                    false,
                    null,
                    null,
                    isVisible,
                    !NameChecks.isValidName((viewModel.getUiState().form.value as ProfileForm).name.value as String),
                    ErrorMessages.nameError((viewModel.getUiState().form.value as ProfileForm).name.value as String),
                    0L,
                    50,
                    0L,
                    6,
                    null,
                    composer,
                    12586038,
                    805306368,
                    48,
                    5651760,
                )
                // The family field repeats the name field's pattern with its own focus target,
                // validity check and error text. Its keyboard action is a KeyboardAction(3)
                // remembered once.
                val familyText = (viewModel.getUiState().form.value as ProfileForm).familyName
                val isLocked = !TextInputs.isValidFamilyName((viewModel.getUiState().form.value as ProfileForm).familyName.value as String)
                val remainingCharsText = androidx.compose.ui.focus.a_2.a(canvas, familyFocus)
                composer.startReplaceGroup(897799487)
                var seconds = composer.rememberedValue()
                if (seconds === empty) {
                    seconds = KeyboardAction(3)
                    composer.updateRememberedValue(seconds)
                }
                val copyBtn = seconds as Function1<Any?, Unit>
                composer.endGroup(false)
                // Error state and error line come from the same family-name validity check, so
                // they appear and disappear together.
                textField(
                    "\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc",
                    "*",
                    remainingCharsText,
                    "",
                    null,
                    false,
                    familyText,
                    d,
                    false,
                    KeyboardCallbacks(copyBtn, copyBtn, copyBtn, copyBtn, copyBtn, copyBtn),
                    false,
                    null,
                    null,
                    isLocked,
                    !TextInputs.isValidFamilyName((viewModel.getUiState().form.value as ProfileForm).familyName.value as String),
                    ErrorMessages.familyError((viewModel.getUiState().form.value as ProfileForm).familyName.value as String),
                    0L,
                    50,
                    0L,
                    6,
                    null,
                    composer,
                    12586038,
                    805306368,
                    48,
                    5651760,
                )
                // The defaults mask 8387508 is 0x7FFBB4. It replaces almost every optional
                // argument, so the field gets the empty modifier, FieldType.TEXT, new
                // KeyboardCallbacks, maxLength 500 and maxLines 1, and never shows an error line.
                textField(
                    "\u062a\u0644\u0641\u0646 \u0647\u0645\u0631\u0627\u0647",
                    "*",
                    null,
                    "",
                    null,
                    false,
                    (viewModel.getUiState().form.value as ProfileForm).mobile,
                    null,
                    false,
                    null,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    0L,
                    0,
                    0L,
                    0,
                    null,
                    composer,
                    3126,
                    6,
                    0,
                    8387508,
                )
                // The defaults mask 6291252 is 0x5FFF34. Its 0x80 bit is clear, so the passed
                // FieldType.TEXT is used, and its 0x200000 bit is clear, so maxLines 6 is kept.
                // Its 0x80000 bit is set, so maxLength becomes 500.
                textField(
                    "\u0634\u063a\u0644",
                    "*",
                    null,
                    "",
                    null,
                    false,
                    (viewModel.getUiState().form.value as ProfileForm).job,
                    d,
                    false,
                    null,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    0L,
                    0,
                    0L,
                    6,
                    null,
                    composer,
                    12586038,
                    0,
                    48,
                    6291252,
                )
                // The option ids are 0 and 1, in list order. The "M" and "F" checks below choose
                // from this list by position.
                val valueAsFemale = arrayListOf(
                    Option("\u0645\u0631\u062f", 0L),
                    Option("\u0632\u0646", 1L),
                )
                // A gender value other than exactly "M" or "F", including a different case, leaves
                // the select with no initial choice.
                val initialValue = when {
                    (viewModel.getUiState().form.value as ProfileForm).gender.value == "M" -> valueAsFemale.get(0)
                    (viewModel.getUiState().form.value as ProfileForm).gender.value == "F" -> valueAsFemale.get(1)
                    else -> null
                }
                composer.startReplaceGroup(897839151)
                val element = composer.changedInstance(viewModel)
                var seconds2 = composer.rememberedValue()
                // The select callback is rebuilt only when the viewModel instance changes or the
                // slot is empty.
                if (element || seconds2 === empty) {
                    seconds2 = GenderSelect(2, viewModel)
                    composer.updateRememberedValue(seconds2)
                }
                val key3 = seconds2 as Function1<Any?, Unit>
                composer.endGroup(false)
                Dropdowns.select(
                    "\u062c\u0646\u0633\u06cc\u062a",
                    "\u062c\u0646\u0633\u06cc\u062a \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                    valueAsFemale,
                    "*",
                    null,
                    null,
                    0L,
                    initialValue,
                    0L,
                    false,
                    false,
                    0,
                    key3,
                    composer,
                    3126,
                    0,
                    32240,
                )
                val booleanKey = (viewModel.getUiState().form.value as ProfileForm).d_2
                val value = (viewModel.getUiState().form.value as ProfileForm).d_2.value as String
                val matches = value.length > 0 && Pattern.compile(".+@.+\\.[a-z]+").matcher(value).matches()
                val isVisible2 = !matches
                val keyboardType = FieldType.EMAIL
                composer.startReplaceGroup(897862239)
                var sheetState2 = composer.rememberedValue()
                if (sheetState2 === empty) {
                    sheetState2 = KeyboardAction(4)
                    composer.updateRememberedValue(sheetState2)
                }
                val emailAction = sheetState2 as Function1<Any?, Unit>
                composer.endGroup(false)
                val emailActions = KeyboardCallbacks(emailAction, emailAction, emailAction, emailAction, emailAction, emailAction)
                val value2 = (viewModel.getUiState().form.value as ProfileForm).d_2.value as String
                // Here an empty value counts as valid, so a blank field shows no error line, while
                // any non-empty value must match the same pattern.
                val matches2 = if (value2.length == 0) true else value2.length > 0 && Pattern.compile(".+@.+\\.[a-z]+").matcher(value2).matches()
                // The defaults mask 6176048 is 0x5E3D30. Its 0x10000 bit is clear, so the fixed
                // error text passed here is shown. Its 0x80000 bit is set, so maxLength becomes
                // 500.
                textField(
                    "\u0622\u062f\u0631\u0633 \u0627\u06cc\u0645\u06cc\u0644",
                    "*",
                    canvas,
                    "\u0622\u062f\u0631\u0633 \u0627\u06cc\u0645\u06cc\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    null,
                    false,
                    booleanKey,
                    keyboardType,
                    false,
                    emailActions,
                    false,
                    null,
                    null,
                    isVisible2,
                    !matches2,
                    "\u0622\u062f\u0631\u0633 \u0627\u06cc\u0645\u06cc\u0644 \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    0L,
                    0,
                    0L,
                    6,
                    null,
                    composer,
                    12586422,
                    1572864,
                    48,
                    6176048,
                )
                // The defaults mask 6282166 is 0x5FDBB6. Its 0x2000 bit is clear, so the
                // remembered ProfileLambda is used as the trailing icon. Its 0x200000 bit is
                // clear, so maxLines 7 is kept. Bit 0x2 is set, so no required mark is drawn.
                textField(
                    "\u06a9\u062f \u0645\u0639\u0631\u0641",
                    null,
                    null,
                    "\u06a9\u062f \u0645\u0639\u0631\u0641 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                    null,
                    false,
                    (viewModel.getUiState().form.value as ProfileForm).referralCode,
                    null,
                    false,
                    null,
                    false,
                    null,
                    ComposableLambdas.remember(380598014, ProfileLambda(7, viewModel), composer),
                    false,
                    false,
                    null,
                    0L,
                    0,
                    0L,
                    7,
                    null,
                    composer,
                    3078,
                    3078,
                    48,
                    6282166,
                )
                // The birth-date field is bound to the form's birthDate value and marked with the
                // same "*" as the other required fields.
                DatePickers.field(
                    "\u062a\u0627\u0631\u06cc\u062e \u062a\u0648\u0644\u062f",
                    (viewModel.getUiState().form.value as ProfileForm).birthDate,
                    false,
                    "*",
                    composer,
                    3078,
                    4,
                )
            }
            // The restart block keeps viewModel, state and the original changed bits.
            composer.endRestartGroup()?.also { b ->
                b.block = ProfileFieldsRestart(viewModel, state, changed, 1)
            }
        }

        // Composable function that shows the policy content with a change callback built around
        // the state.
        @JvmStatic
        fun showPolicyContent(
            state: PolicyState,
            composer: UiComposer,
            i: Int,
        ) {
            composer.startRestartGroup(1653183111)
            // The composer's answer is merged straight into i without checking whether the caller
            // already supplied bits for state. The body is skipped only when the result's low two
            // bits are exactly 2.
            if ((((if (composer.changedInstance(state)) 4 else 2) or i) and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(170180720)
                val argId = composer.changedInstance(state)
                var html = composer.rememberedValue()
                // The callback is rebuilt only when the state instance changes or the slot is
                // empty.
                if (argId || html === ComposerConstants.empty) {
                    html = StateCallback(22, state)
                    composer.updateRememberedValue(html)
                }
                val onChange = html as Function1<Any?, Unit>
                composer.endGroup(false)
                // Apart from the callback, every argument is null or false, and 255 is the
                // trailing mask.
                PolicyContent.show(null, null, null, null, null, null, false, onChange, composer, 0, 255)
            }
            composer.endRestartGroup()?.also { b ->
                b.block = PolicyRestart(state, i, 1)
            }
        }

        /** Expands [secret] over label + seed with chained HMAC rounds until [length] bytes are produced. */
        @JvmStatic
        fun deriveKey(secret: SecretKey, label: ByteArray, seed: ByteArray, length: Int): ByteArray {
            // The label and seed are joined once and used both as the first chain input and as the
            // suffix of every output round.
            val labelSeed = label + seed
            // The Mac algorithm comes from the key itself. A key algorithm with no Mac provider
            // fails here, before the length check.
            val mac = Mac.getInstance(secret.algorithm)
            // Requests shorter than 12 bytes fail with IllegalArgumentException.
            require(length >= 12)
            var output = ByteArray(0)
            var chained = labelSeed
            // Each round first advances the chain value by taking the MAC of the previous chain
            // value, then produces a block from the MAC of the new chain value followed by
            // labelSeed.
            while (output.size < length) {
                // Reset and init are repeated before each MAC so that no state from the previous
                // computation leaks into the next.
                mac.reset()
                mac.init(secret)
                mac.update(chained)
                chained = mac.doFinal()
                mac.reset()
                mac.init(secret)
                mac.update(chained)
                mac.update(labelSeed)
                val block = mac.doFinal()
                // Blocks are appended whole, so the output can overshoot the requested length. For
                // example, a key whose algorithm is HmacSHA256 gives 32-byte blocks, so length 48
                // runs two rounds and builds 64 bytes.
                output = output + block
            }
            // The extra bytes from the last block are cut off, so exactly length bytes are
            // returned.
            return output.copyOf(length)
        }

        // Composable function that shows whichever overlay is active. A dialog in DialogLocals
        // takes priority. Otherwise a bottom sheet is shown when SheetLocals says it is visible
        // and a controller is present. Otherwise the function emits an empty group.
        @JvmStatic
        fun sheetHost(changed: Int, composer: UiComposer) {
            composer.startRestartGroup(-1876051232)
            // changed is the only input to the skip check. Any non-zero changed value forces the
            // body to run.
            if (changed == 0 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val currentDialog = DialogLocals.current
                // The three branches use distinct group keys, so the composer treats switching
                // between dialog, sheet and nothing as a change of content rather than an update.
                if (currentDialog.value != null) {
                    composer.startReplaceGroup(1368655706)
                    val dialog = currentDialog.value as DialogController?
                    if (dialog != null) {
                        val again = currentDialog.value as DialogController?
                        dialog.render(again?.properties, composer, 0)
                    }
                    composer.endGroup(false)
                } else if (SheetLocals.visible.value as Boolean) {
                    // A visible flag with a null controller still opens and closes the group but
                    // shows nothing. The visible value must be a non-null Boolean, or the cast
                    // throws.
                    composer.startReplaceGroup(1368661110)
                    val controller = SheetLocals.controller.value as SheetController?
                    if (controller != null) {
                        composer.startReplaceGroup(-1766541356)
                        val controllerChanged = composer.changedInstance(controller)
                        var dismiss = composer.rememberedValue()
                        // The dismiss action is rebuilt only when the controller instance changes
                        // or the slot is empty.
                        if (controllerChanged || dismiss === ComposerConstants.empty) {
                            dismiss = IndexedAction(16, controller)
                            composer.updateRememberedValue(dismiss)
                        }
                        val onDismiss = dismiss as () -> Unit
                        composer.endGroup(false)
                        // The sheet state comes from BottomSheets.rememberState, and the content
                        // lambda is remembered around the same controller.
                        BottomSheets.show(
                            onDismiss, null, BottomSheets.rememberState(6, 2, composer), 0.0f, null, 0L, 0L, 0.0f, 0L,
                            null, null, null, ComposableLambdas.remember(914993991, ContentLambda(5, controller), composer),
                            composer, 0,
                        )
                    }
                    composer.endGroup(false)
                } else {
                    // The group is emptied here rather than left out, so the slot table keeps one
                    // group per branch.
                    composer.startReplaceGroup(-520750717)
                    composer.endGroup(false)
                }
            }
            composer.endRestartGroup()?.also { b ->
                b.block = SheetHostRestart(changed, 4)
            }
        }

        @JvmStatic
        fun addressSearch(
            cities: List<*>?,
            suggestions: List<*>,
            onCitySelected: Function1<Any?, Any?>,
            searchAdress: Function1<Any?, Any?>,
            pointSelectedSearchAddress: Function2<Any?, Any?, Any?>,
            composer: UiComposer,
            changed: Int,
        ) {
            // Composable function for address search: a white rounded column holding a search row
            // (optional city picker plus query input) and, when expanded, a suggestion list. The
            // query text and the expanded flag are state remembered here, and two launched effects
            // react to new suggestions and to query changes.
            val policy = Sentinel.policy
            composer.startRestartGroup(-290883453)
            // Every parameter gets a fresh composer check, whatever the caller's bits say. The bit
            // pairs are 4/2, 32/16, 256/128, 2048/1024 and 16384/8192, one pair per argument in
            // order.
            val flags = changed or (if (composer.changedInstance(cities)) 4 else 2) or
                (if (composer.changedInstance(suggestions)) 32 else 16) or
                (if (composer.changedInstance(onCitySelected)) 256 else 128) or
                (if (composer.changedInstance(searchAdress)) 2048 else 1024) or
                (if (composer.changedInstance(pointSelectedSearchAddress)) 16384 else 8192)
            // 9362 is 2|16|128|1024|8192, meaning all five arguments are unchanged and bit 0 is
            // clear.
            if ((flags and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-319257391)
                // The query starts empty and the expanded flag starts false. Both slots are filled
                // once and then kept across recompositions.
                var queryValue = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (queryValue === empty) {
                    queryValue = RuntimeOps.mutableState("", policy)
                    composer.updateRememberedValue(queryValue)
                }
                val query = queryValue as MutableValue
                var expandedValue = GroupTransitions.switchGroup(composer, false, -319255212)
                if (expandedValue === empty) {
                    expandedValue = RuntimeOps.mutableState(false, policy)
                    composer.updateRememberedValue(expandedValue)
                }
                val expanded = expandedValue as MutableValue
                composer.endGroup(false)
                composer.startReplaceGroup(-319252436)
                val suggestionsChanged = composer.changedInstance(suggestions)
                var effectValue = composer.rememberedValue()
                // The suggestions effect is rebuilt for each new suggestions instance.
                if (suggestionsChanged || effectValue === empty) {
                    effectValue = SuggestionsEffect(suggestions, expanded, null, 0)
                    composer.updateRememberedValue(effectValue)
                }
                val suggestionsEffect = effectValue as Function2<Any?, Any?, Any?>
                composer.endGroup(false)
                // Moves the suggestions slot from bits 4-5 down to bits 1-2 for the list call. For
                // example, unchanged 16 becomes 2.
                val suggestionFlags = (flags shr 3) and 0xe
                // The effect is keyed on the suggestions list, so it restarts whenever a new list
                // arrives.
                RuntimeOps.launchedEffect(composer, suggestions, suggestionsEffect)
                val root = ModifierRoot.empty
                val container = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.b(root, 1.0f), 16),
                    Colors.white,
                    RoundedCorners.of(10),
                )
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.column(Arrangements.center, centerHorizontally, composer, 54)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocals()
                val columnModifier = ModifierMaterializer.materialize(composer, container)
                val factory = NodeOps.factory
                // Node emission order: create the node when inserting or reuse it otherwise, then
                // apply the measure policy and the locals. The key hash is written only when
                // inserting or when it differs from the stored value, and the modifier is applied
                // last. The row below repeats the same sequence.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeOps.applyUpdate(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                RuntimeOps.applyUpdate(composer, columnLocals, setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeUtils.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                RuntimeOps.applyUpdate(composer, columnModifier, setModifier)
                val searchRow = androidx.compose.foundation.a_2.b(
                    clipWithShape(androidx.compose.foundation.layout.c_2.b(root, 1.0f), RoundedCorners.of(8)),
                    (composer.consume(ColorSchemeLocal.local) as ColorScheme).surface,
                    BasicShapes.rectangle,
                )
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.row(Arrangements.start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val rowModifier = ModifierMaterializer.materialize(composer, searchRow)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeOps.applyUpdate(composer, rowPolicy, setMeasurePolicy)
                RuntimeOps.applyUpdate(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                RuntimeOps.applyUpdate(composer, rowModifier, setModifier)
                Spacers.space(5, composer, 6, 0)
                composer.startReplaceGroup(1408292167)
                // The city picker and its trailing spacer appear only when a city list is given.
                if (cities != null) {
                    val pickerModifier = androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.a_2.l(root, 0.0f, 6, 1),
                        95,
                    )
                    composer.startReplaceGroup(-164209063)
                    // Uses the bit computed above, so the handler is rebuilt only when
                    // onCitySelected is a different instance.
                    val cityChanged = (flags and 0x380) == 256
                    var onCity = composer.rememberedValue()
                    if (cityChanged || onCity === empty) {
                        onCity = CitySelectHandler(onCitySelected, 0)
                        composer.updateRememberedValue(onCity)
                    }
                    val cityAction = onCity as Function1<Any?, Unit>
                    composer.endGroup(false)
                    CityPicker.picker(pickerModifier, "\u0634\u0647\u0631", cities, null, false, false, cityAction, composer, 54, 248)
                    Spacers.space(8, composer, 6, 0)
                }
                composer.endGroup(false)
                // The input is bound directly to the remembered query state and takes weight 1 in
                // the row, so it fills the space left by the picker. The trailing icon lambda is
                // remembered around the query.
                TextInputs.textInput(
                    null,
                    "\u062c\u0633\u062a\u062c\u0648\u06cc \u0645\u0646\u0637\u0642\u0647 \u06cc\u0627 \u0645\u062d\u0644\u0647",
                    query,
                    RowWeights.weight(androidx.compose.foundation.layout.a_2.l(root, 0.0f, 6, 1), 1.0f),
                    null,
                    false,
                    null,
                    false,
                    ComposableLambdas.remember(1881621250, SearchTrailingIcon(query, 0), composer),
                    SearchIcons.leading,
                    false,
                    0,
                    0L,
                    0,
                    null,
                    composer,
                    805306800,
                    6,
                    63985,
                )
                val currentQuery = query.value
                composer.startReplaceGroup(1408345918)
                // The query effect is rebuilt only when searchAdress changes. It holds the query,
                // the callback and the expanded flag.
                val searchChanged = (flags and 0x1c00) == 2048
                var searchEffect = composer.rememberedValue()
                if (searchChanged || searchEffect === empty) {
                    searchEffect = SearchQueryEffect(query, searchAdress, expanded, null)
                    composer.updateRememberedValue(searchEffect)
                }
                val queryEffect = searchEffect as Function2<Any?, Any?, Any?>
                composer.endGroup(false)
                // The effect is keyed on the current query text, so each edit cancels the running
                // effect and launches it again.
                RuntimeOps.launchedEffect(composer, currentQuery, queryEffect)
                Spacers.space(5, composer, 6, 0)
                // Closes the search row node opened above.
                composer.endGroup(true)
                composer.startReplaceGroup(-1436240170)
                // The suggestion list is emitted only while expanded is true.
                if (expanded.value as Boolean) {
                    composer.startReplaceGroup(-1436235804)
                    // The pick handler is rebuilt only when pointSelectedSearchAddress changes.
                    // The dismiss handler is built once around the expanded flag.
                    val pointChanged = (0xe000 and flags) == 16384
                    var onPick = composer.rememberedValue()
                    if (pointChanged || onPick === empty) {
                        onPick = SuggestionSelectHandler(query, pointSelectedSearchAddress, expanded)
                        composer.updateRememberedValue(onPick)
                    }
                    val pickAction = onPick as Function1<Any?, Unit>
                    var onDismiss = GroupTransitions.switchGroup(composer, false, -1436223751)
                    if (onDismiss === empty) {
                        onDismiss = SuggestionsDismiss(expanded, 0)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismissAction = onDismiss as () -> Unit
                    composer.endGroup(false)
                    // 0x180 is added to the list call's flags next to the moved suggestions bits.
                    Converters.suggestionList(suggestions, pickAction, dismissAction, composer, suggestionFlags or 0x180)
                }
                composer.endGroup(false)
                // Closes the outer column node.
                composer.endGroup(true)
            }
            // The restart block keeps all five arguments and the original changed value.
            composer.endRestartGroup()?.also { b ->
                b.block = AddressSearchRestart(cities, suggestions, onCitySelected, searchAdress, pointSelectedSearchAddress, changed)
            }
        }

        // Writes the Boolean into the state. Readers of that state see the new value at their next
        // read.
        @JvmStatic
        fun setFlagValue(state: MutableValue, value: Boolean) {
            state.value = value
        }

        /** Labelled text field with an optional required mark and an error line below it. */
        @JvmStatic
        fun textField(
            label: String,
            requiredMark: String?,
            modifier: UiModifier?,
            placeholder: String?,
            prefix: String?,
            addTopSpace: Boolean,
            text: MutableValue,
            fieldType: FieldType?,
            singleLine: Boolean,
            keyboardActions: KeyboardCallbacks?,
            enabled: Boolean,
            leadingIcon: Function2<Any?, Any?, Any?>?,
            trailingIcon: Function2<Any?, Any?, Any?>?,
            isError: Boolean,
            showError: Boolean,
            errorText: String?,
            errorColor: Long,
            maxLength: Int,
            placeholderColor: Long,
            maxLines: Int,
            colors: FieldColors?,
            composer: UiComposer,
            changed: Int,
            changed1: Int,
            changed2: Int,
            defaults: Int,
        ) {
            // Parameters are copied into variables because the defaults step below may replace
            // them before they are used or stored in the restart block.
            var topSpace = addTopSpace
            var lineSingle = singleLine
            var isEnabled = enabled
            var isErrorValue = isError
            var showErrorValue = showError
            var errColor = errorColor
            var lengthLimit = maxLength
            var placeholderTint = placeholderColor
            var linesMax = maxLines
            composer.startRestartGroup(1256677786)
            // Each set bit in defaults marks an omitted parameter. Its change slot is then filled
            // with both bits (for example 0x30 for the mark) so it counts as unchanged, and its
            // value is replaced further down.
            val markDefault = defaults and 2
            var dirty: Int
            var mark: String?
            if (markDefault != 0) {
                // Each parameter owns a three-bit slot in its flags word. Within a slot, the lower
                // value means unchanged and the higher means changed: 16 and 32 for the mark, 128
                // and 256 for the modifier, and so on.
                dirty = changed or 0x30
                mark = requiredMark
            } else if ((changed and 0x30) == 0) {
                mark = requiredMark
                dirty = (if (composer.changed(requiredMark)) 32 else 16) or changed
            } else {
                mark = requiredMark
                dirty = changed
            }
            val modifierDefault = defaults and 4
            var fieldModifier: UiModifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                fieldModifier = modifier
            } else if ((changed and 0x180) == 0) {
                fieldModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            } else {
                fieldModifier = modifier
            }
            val placeholderDefault = defaults and 8
            var hint: String?
            if (placeholderDefault != 0) {
                dirty = dirty or 0xc00
                hint = placeholder
            } else if ((changed and 0xc00) == 0) {
                hint = placeholder
                dirty = dirty or (if (composer.changed(placeholder)) 2048 else 1024)
            } else {
                hint = placeholder
            }
            val prefixDefault = defaults and 0x10
            if (prefixDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(prefix)) 16384 else 8192)
            }
            val topSpaceDefault = defaults and 0x20
            if (topSpaceDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(topSpace)) 131072 else 65536)
            }
            // The text state has no default bit. It is always compared, unless the caller already
            // supplied bits for it.
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(text)) 1048576 else 524288)
            }
            val typeDefault = defaults and 0x80
            var type: FieldType?
            if (typeDefault != 0) {
                dirty = dirty or 0xc00000
                type = fieldType
            } else {
                type = fieldType
                if ((changed and 0xc00000) == 0) {
                    dirty = dirty or (if (composer.changed(fieldType)) 8388608 else 4194304)
                }
            }
            val singleLineDefault = defaults and 0x100
            if (singleLineDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(lineSingle)) 67108864 else 33554432)
            }
            // For keyboard actions, a defaulted value or an equal instance both give 268435456,
            // the unchanged bit, and only a changed non-defaulted value gives 536870912.
            var dirtyAll = dirty or (if ((defaults and 0x200) == 0 && composer.changed(keyboardActions)) 536870912 else 268435456)
            val enabledDefault = defaults and 0x400
            val dirty1: Int
            if (enabledDefault != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.changedBoolean(isEnabled)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            // The 0x30 slot of the second word is always marked unchanged.
            val dirty1Base = dirty1 or 0x30
            val leadingDefault = defaults and 0x1000
            var dirty2: Int
            if (leadingDefault != 0) {
                dirty2 = dirty1 or 0x1b0
            } else {
                dirty2 = if ((changed1 and 0x180) == 0) dirty1Base or (if (composer.changedInstance(leadingIcon)) 256 else 128) else dirty1Base
            }
            val trailingDefault = defaults and 0x2000
            if (trailingDefault != 0) {
                dirty2 = dirty2 or 0xc00
            } else if ((changed1 and 0xc00) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(trailingIcon)) 2048 else 1024)
            }
            val isErrorDefault = defaults and 0x4000
            var dirty3: Int
            if (isErrorDefault != 0) {
                dirty3 = dirty2 or 0x6000
            } else {
                // isError is compared whenever it is not defaulted, without looking at the
                // caller's bits.
                dirty3 = dirty2 or (if (composer.changedBoolean(isErrorValue)) 16384 else 8192)
            }
            val showErrorDefault = defaults and 0x8000
            if (showErrorDefault != 0) {
                dirty3 = dirty3 or 0x30000
            } else if ((changed1 and 0x30000) == 0) {
                // 65536 is recorded when showError is equal and 131072 when it differs.
                dirty3 = dirty3 or (if (!composer.changedBoolean(showErrorValue)) 65536 else 131072)
            }
            val errorTextDefault = defaults and 0x10000
            if (errorTextDefault != 0) {
                dirty3 = dirty3 or 0x180000
            } else if ((changed1 and 0x180000) == 0) {
                dirty3 = dirty3 or (if (!composer.changed(errorText)) 524288 else 1048576)
            }
            val dirty3Base = dirty3 or 0xc00000
            // The error colour is treated as unchanged unless it is supplied and differs.
            var errorColorBits = 33554432
            if ((defaults and 0x40000) == 0 && composer.changedLong(errColor)) {
                errorColorBits = 67108864
            }
            var dirtyB = dirty3Base or errorColorBits
            val maxLengthDefault = defaults and 0x80000
            if (maxLengthDefault != 0) {
                dirtyB = dirtyB or 0x30000000
            } else if ((changed1 and 0x30000000) == 0) {
                dirtyB = dirtyB or (if (composer.changedInt(lengthLimit)) 536870912 else 268435456)
            }
            // In the third word, defaulted maxLines sets the slot to 50 (0x30|2) in one step.
            var dirtyC = changed2 or 2
            val maxLinesDefault = defaults and 0x200000
            if (maxLinesDefault != 0) {
                dirtyC = 50
            } else if ((changed2 and 0x30) == 0) {
                dirtyC = dirtyC or (if (composer.changedInt(linesMax)) 32 else 16)
            }
            val dirtyD = 0x80 or dirtyC
            val actions: KeyboardCallbacks?
            val error: String?
            val fieldColors: FieldColors?
            val prefixText: String?
            val leading: Function2<Any?, Any?, Any?>?
            val trailing: Function2<Any?, Any?, Any?>?
            if ((dirtyAll and 0x12492493) == 306783378 && (dirtyB and 0x12492493) == 306783378 && (dirtyD and 0x93) == 146 && composer.isSkipping()) {
                // When skipping, the incoming values are still kept so that the restart block can
                // re-run the call with them.
                composer.skipToGroupEnd()
                actions = keyboardActions
                error = errorText
                fieldColors = colors
                prefixText = prefix
                leading = leadingIcon
                trailing = trailingIcon
            } else {
                composer.startDefaults()
                val root = ModifierRoot.empty
                val dirtyE: Int
                // When bit 0 of changed is set and the composer reports defaults as still valid,
                // the defaults block is skipped and the incoming values are used as they are.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x200) != 0) {
                        // Clears the keyboard-actions slot (bits 28-30), and below the
                        // error-colour slot (bits 25-27), whenever those values were defaulted.
                        dirtyAll = dirtyAll and 0x8fffffff.toInt()
                    }
                    if ((defaults and 0x40000) != 0) {
                        dirtyB = dirtyB and 0xf1ffffff.toInt()
                    }
                    // Clears the slots at bits 1-3 and 7-9 of the third word before it is passed
                    // on.
                    dirtyE = dirtyD and 0x38e.inv()
                    fieldModifier = modifier
                    actions = keyboardActions
                    leading = leadingIcon
                    trailing = trailingIcon
                    error = errorText
                    fieldColors = colors
                    prefixText = prefix
                } else {
                    // Defaults for the omitted arguments: no mark, the empty modifier, no hint and
                    // no prefix. topSpace, single line and enabled become true, and keyboard
                    // actions become new KeyboardCallbacks.
                    if (markDefault != 0) {
                        mark = null
                    }
                    fieldModifier = if (modifierDefault != 0) root else modifier
                    if (placeholderDefault != 0) {
                        hint = null
                    }
                    prefixText = if (prefixDefault != 0) null else prefix
                    if (topSpaceDefault != 0) {
                        topSpace = true
                    }
                    type = if (typeDefault != 0) FieldType.TEXT else type
                    lineSingle = if (singleLineDefault != 0) true else lineSingle
                    if ((defaults and 0x200) != 0) {
                        actions = KeyboardCallbacks()
                        dirtyAll = dirtyAll and 0x8fffffff.toInt()
                    } else {
                        actions = keyboardActions
                    }
                    isEnabled = if (enabledDefault != 0) true else isEnabled
                    leading = if (leadingDefault != 0) null else leadingIcon
                    trailing = if (trailingDefault != 0) null else trailingIcon
                    isErrorValue = if (isErrorDefault != 0) false else isErrorValue
                    showErrorValue = if (showErrorDefault != 0) false else showErrorValue
                    // A defaulted error text becomes an empty string, so the error line, if shown,
                    // has no words.
                    error = if (errorTextDefault != 0) "" else errorText
                    if ((defaults and 0x40000) != 0) {
                        errColor = (composer.consume(ColorSchemeLocal.local) as ColorScheme).error
                        dirtyB = dirtyB and 0xf1ffffff.toInt()
                    }
                    // A defaulted maxLength is 500 and a defaulted maxLines is 1.
                    lengthLimit = if (maxLengthDefault != 0) 500 else lengthLimit
                    val schemeKey = ColorSchemeLocal.local
                    // On this path, the placeholder tint is always the scheme's secondary colour
                    // at 70 % alpha, whatever placeholderColor was passed.
                    placeholderTint = Colors.copyAlpha((composer.consume(schemeKey) as ColorScheme).secondary, 0.7f)
                    linesMax = if (maxLinesDefault != 0) 1 else linesMax
                    val primary = (composer.consume(schemeKey) as ColorScheme).primary
                    val outline = (composer.consume(schemeKey) as ColorScheme).outline
                    // On this path, the field colours always come from the factory (outline,
                    // primary, outline), so the colors argument is replaced.
                    fieldColors = TextFieldColorsFactory.colors((composer.consume(schemeKey) as ColorScheme).outline, primary, outline, composer)
                    dirtyE = dirtyD and 0x38e.inv()
                }
                composer.endDefaults()
                composer.startReplaceGroup(1465524908)
                // topSpace adds a 16-unit spacer above the label row.
                if (topSpace) {
                    Spacers.space(16, composer, 6, 0)
                }
                composer.endGroup(false)
                val fullWidth = androidx.compose.foundation.layout.c_2.b(root, 1.0f)
                val start = Arrangements.start
                val top = Alignments.top
                val rowPolicy = RowPolicies.row(start, top, composer, 6)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocals()
                val rowModifier = ModifierMaterializer.materialize(composer, fullWidth)
                val factory = NodeOps.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeOps.applyUpdate(composer, rowPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                RuntimeOps.applyUpdate(composer, rowLocals, setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                RuntimeOps.applyUpdate(composer, rowModifier, setModifier)
                composer.startReplaceGroup(2046389339)
                composer.endGroup(false)
                val labelPadding = androidx.compose.foundation.layout.a_2.l(root, 2, 0.0f, 2)
                val schemeKey = ColorSchemeLocal.local
                Labels.text(label, labelPadding, (composer.consume(schemeKey) as ColorScheme).onBackground, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131064)
                composer.startReplaceGroup(2046402411)
                // The mark is drawn after the label in the scheme's error colour. Its flags come
                // from the mark's slot shifted down to slot 0, with 0x30 for the padding slot.
                if (mark != null) {
                    Labels.text(
                        mark, androidx.compose.foundation.layout.a_2.l(root, 6, 0.0f, 2), (composer.consume(schemeKey) as ColorScheme).error, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, ((dirtyAll shr 3) and 0xe) or 0x30, 0, 131064,
                    )
                }
                composer.endGroup(false)
                composer.endGroup(true)
                // The shifts move each parameter's slot to where textInput expects it. For
                // example, text's slot at bits 19-21 moves down 12 to bits 7-9, textInput's third
                // slot, and the prefix slot at bits 13-15 moves to slot 0.
                val shifted12 = dirtyAll shr 12
                val shifted9 = dirtyAll shr 9
                val shiftedB = dirtyB shl 21
                TextInputs.textInput(
                    prefixText, hint, text, fieldModifier, type, lineSingle, actions, isEnabled, leading, trailing, isErrorValue,
                    lengthLimit, placeholderTint, linesMax, fieldColors, composer,
                    (shifted12 and 0x380) or ((shifted12 and 0xe) or ((dirtyAll shr 6) and 0x70)) or ((dirtyAll shl 3) and 0x1c00) or
                        (shifted9 and 0xe000) or (0x70000 and shifted9) or (shifted9 and 0x380000) or (0x1c00000 and shiftedB) or
                        0x6000000 or (shiftedB and 0x70000000),
                    ((dirtyB shr 9) and 0x7e) or ((dirtyB shr 21) and 0x380) or ((dirtyE shl 9) and 0xe000),
                    0,
                )
                // The error line appears only when showError is true. It is an 8-unit spacer
                // followed by a row at 95 % width holding the error text in caption style and the
                // error colour.
                if (showErrorValue) {
                    Spacers.space(8, composer, 6, 0)
                    val errorWidth = androidx.compose.foundation.layout.c_2.b(root, 0.95f)
                    val errorRowPolicy = RowPolicies.row(start, top, composer, 6)
                    val errorKeyHash = composer.compoundKeyHash
                    val errorLocals = composer.currentLocals()
                    val errorModifier = ModifierMaterializer.materialize(composer, errorWidth)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeOps.applyUpdate(composer, errorRowPolicy, setMeasurePolicy)
                    RuntimeOps.applyUpdate(composer, errorLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != errorKeyHash) {
                        ComposeUtils.updateKeyHash(errorKeyHash, composer, errorKeyHash, setKeyHash)
                    }
                    RuntimeOps.applyUpdate(composer, errorModifier, setModifier)
                    Labels.text(
                        error, null, errColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(TypographyLocal.local) as Typography).caption, composer,
                        (dirtyB shr 18) and 0x38e, 0, 65530,
                    )
                    composer.endGroup(true)
                }
            }
            // The restart block carries the values as resolved after defaults, together with the
            // original flag words and the defaults mask.
            composer.endRestartGroup()?.also { b ->
                b.block = TextFieldRestart(
                    label, mark, fieldModifier, hint, prefixText, topSpace, text, type, lineSingle, actions, isEnabled,
                    leading, trailing, isErrorValue, showErrorValue, error, errColor, lengthLimit, placeholderTint, linesMax,
                    fieldColors, changed, changed1, changed2, defaults,
                )
            }
        }

        @JvmStatic
        fun appendUrl(url: SharedUtils, builder: StringBuilder) {
            // The scheme name is always written first. The four special schemes below return early
            // and never get a query or fragment.
            builder.append(url.protocol().name)
            when (url.protocol().name) {
                "mailto" -> {
                    // mailto writes "user[:password]@" before the host after a single ":", without
                    // "//" and without path or query.
                    val userInfo = StringBuilder()
                    val user = url.user
                    val password = url.password
                    if (user != null) {
                        userInfo.append(user)
                        if (password != null) {
                            userInfo.append(':')
                            userInfo.append(password)
                        }
                        userInfo.append("@")
                    }
                    val info = userInfo.toString()
                    val host = url.host
                    builder.append(":")
                    builder.append(info)
                    builder.append(host)
                    return
                }
                "tel" -> {
                    // tel and about write only ":" and the host.
                    val host = url.host
                    builder.append(":")
                    builder.append(host)
                    return
                }
                "file" -> {
                    // file writes "://", the host and the path, adding a "/" when the path does
                    // not start with one, so an empty path still ends in "/".
                    val host = url.host
                    val path = encodedPath(url)
                    builder.append("://")
                    builder.append(host)
                    if (!path.startsWith('/')) {
                        builder.append('/')
                    }
                    builder.append(path)
                    return
                }
                "about" -> {
                    val host = url.host
                    builder.append(":")
                    builder.append(host)
                    return
                }
            }
            // Every other scheme gets "://" and the full authority, including a port only when it
            // is not the default.
            builder.append("://")
            builder.append(authority(url))
            val path = encodedPath(url)
            val parameters = url.parameters
            val trailingQuery = url.trailingQuery
            // A "/" is added only for a non-blank path that lacks one, so segments ["a"] produce
            // "/a" while an empty path adds nothing.
            if (!path.isBlank() && !path.startsWith("/")) {
                builder.append('/')
            }
            builder.append(path)
            // "?" is written when there is at least one parameter, or when trailingQuery asks for
            // it with no parameters.
            if (!(parameters.values as Map<*, *>).isEmpty() || trailingQuery) {
                builder.append("?")
            }
            val pairs = ArrayList<Pair<String, String?>>()
            for (entry in parameters.entries() as Iterable<Map.Entry<*, *>>) {
                val key = entry.key as String
                val value = entry.value as List<*>
                val keyPairs: List<Pair<String, String?>>
                // A key with no values yields one pair with a null value. A key with values yields
                // one pair per value, in order. For example, q=[1,2] and flag=[] give (q,1), (q,2)
                // and (flag,null).
                if (value.isEmpty()) {
                    keyPairs = listOf(Pair(key, null))
                } else {
                    val mapped = ArrayList<Pair<String, String?>>(value.size)
                    for (item in value as Iterable<String>) {
                        mapped.add(Pair(key, item))
                    }
                    keyPairs = mapped
                }
                pairs.addAll(keyPairs)
            }
            // Pairs are joined with "&", and ParameterFormatter turns each pair into text.
            pairs.joinTo(builder, "&", transform = ParameterFormatter(23) as (Pair<String, String?>) -> CharSequence)
            // The fragment is written with "#" only when it is non-empty.
            if (url.fragment.length > 0) {
                builder.append('#')
                builder.append(url.fragment)
            }
        }

        /** Builds a prefix tree keyed by the characters that [charAt] returns for each entry. */
        @JvmStatic
        fun buildCharTree(from: List<*>, length: Function1<Any?, Any?>, charAt: Function2<Any?, Any?, Any?>): CharTree {
            val iterator = from.iterator()
            var longest: Any?
            if (!iterator.hasNext()) {
                longest = null
            } else {
                longest = iterator.next()
                if (iterator.hasNext()) {
                    // Finds the entry with the greatest length key. The comparison is strict, so
                    // the first of several equal maxima is kept.
                    var maxKey = length.invoke(longest) as Comparable<Any?>
                    do {
                        val next = iterator.next()
                        val nextKey = length.invoke(next) as Comparable<Any?>
                        if (maxKey.compareTo(nextKey) < 0) {
                            longest = next
                            maxKey = nextKey
                        }
                    } while (iterator.hasNext())
                }
            }
            // An empty list cannot be turned into a tree and fails with NoSuchElementException.
            if (longest == null) {
                throw NoSuchElementException("Unable to build char tree from an empty list")
            }
            (length.invoke(longest) as Number).toInt()
            // An entry of length zero would have no character at depth 0, so one such entry
            // rejects the whole list with IllegalArgumentException.
            for (item in from) {
                if ((length.invoke(item) as Number).toInt() == 0) {
                    throw IllegalArgumentException("There should be no empty entries")
                }
            }
            val children = ArrayList<CharNode>()
            fillCharNodes(children, from, 0, length, charAt)
            children.trimToSize()
            return CharTree(CharNode('\u0000', emptyList<Any?>(), children))
        }

        // Groups items by their character at depth, one node per distinct character in first-seen
        // order. Items ending at depth+1 are stored on that node, and longer items recurse one
        // level deeper. For ["ab","a","b"], this gives node 'a' holding "a" with child 'b' holding
        // "ab", plus node 'b' holding "b".
        @JvmStatic
        fun fillCharNodes(
            nodes: ArrayList<CharNode>,
            items: List<*>,
            depth: Int,
            length: Function1<Any?, Any?>,
            charAt: Function2<Any?, Any?, Any?>,
        ) {
            val groups = LinkedHashMap<Char, MutableList<Any?>>()
            for (item in items) {
                // Every item passed in must be longer than depth. Callers keep this true by
                // passing only entries that have a character at this position.
                val character = charAt.invoke(item, depth) as Char
                var group = groups[character]
                if (group == null) {
                    group = ArrayList()
                    groups[character] = group
                }
                group.add(item)
            }
            for (entry in groups.entries) {
                val charValue: Char = entry.key
                val value = entry.value
                val next = depth + 1
                val children = ArrayList<CharNode>()
                // Only items extending past this character go down a level, which keeps the
                // precondition above for the recursive call.
                val longer = ArrayList<Any?>()
                for (item in value) {
                    if ((length.invoke(item) as Number).toInt() > next) {
                        longer.add(item)
                    }
                }
                fillCharNodes(children, longer, next, length, charAt)
                children.trimToSize()
                val exact = ArrayList<Any?>()
                for (item in value) {
                    if ((length.invoke(item) as Number).toInt() == next) {
                        exact.add(item)
                    }
                }
                // Nodes are added in the order their characters first appeared among the items.
                nodes.add(CharNode(charValue, exact, children))
            }
        }

        // Passes the shape with the flag true and mask 124927. clipToBounds passes no shape and
        // mask 126975, which differs from this mask only in bit 0x800.
        @JvmStatic
        fun clipWithShape(modifier: UiModifier, shape: ClipShape): UiModifier {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
        }

        @JvmStatic
        fun clipToBounds(modifier: UiModifier): UiModifier {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
        }

        @JvmStatic
        fun renderBitmap(view: View): Bitmap {
            // A measure spec of 0 is UNSPECIFIED with size 0, so the view takes whatever size it
            // wants.
            view.measure(0, 0)
            // A view that measures to zero width or height makes createBitmap throw
            // IllegalArgumentException.
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The view is laid out at the origin at its measured size before drawing, so it draws
            // with that layout.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view.draw(canvas)
            return bitmap
        }

        @JvmStatic
        fun createCorner(type: Int): CornerBase {
            // Only type 1 gives a cut corner. Type 0 and every other value give a rounded corner.
            if (type != 0) {
                if (type != 1) {
                    return RoundedCorner()
                }
                return CutCorner()
            }
            return RoundedCorner()
        }

        @JvmStatic
        fun resumeWithError(continuation: Continuation<*>, exception: Throwable): Nothing {
            var error = exception
            // A DispatchFailure is unwrapped so that the continuation and the caller see the
            // original error.
            if (error is DispatchFailure) {
                error = error.originalError
            }
            // The failure is delivered to the continuation first and then thrown as well. The
            // Nothing return type means callers never continue past this call.
            continuation.resumeWith(Result.failure(error))
            throw error
        }

        @JvmStatic
        fun authority(url: SharedUtils): String {
            val builder = StringBuilder()
            val userInfo = StringBuilder()
            val user = url.user
            val password = url.password
            if (user != null) {
                userInfo.append(user)
                if (password != null) {
                    userInfo.append(':')
                    userInfo.append(password)
                }
                userInfo.append("@")
            }
            // User info appears as "user@" or "user:password@", and a password without a user is
            // dropped.
            builder.append(userInfo.toString())
            builder.append(url.host)
            val port = url.port
            // A port of 0 and the protocol's default port are both left out. For example, port 443
            // under a protocol whose default is 443 writes no port.
            if (port != 0 && port != url.protocol().defaultPort) {
                builder.append(":")
                builder.append(url.port.toString())
            }
            return builder.toString()
        }

        @JvmStatic
        fun colorStateListFromStyled(context: Context, attributes: StyledAttributes, index: Int): ColorStateList? {
            val array = attributes.array as TypedArray
            // A resource id found in the array is resolved through ColorResources first. A missing
            // value, an id of 0 (a non-reference value) or a null lookup falls back to the
            // attributes' own getColorStateList.
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ColorResources.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return attributes.getColorStateList(index)
        }

        // Same resolution order as above, but on a plain TypedArray.
        @JvmStatic
        fun colorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = ColorResources.getColorStateList(context, resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return array.getColorStateList(index)
        }

        // Same order for drawables: resolve the resource id through CornerBase.loadDrawable, then
        // fall back to the array's getDrawable.
        @JvmStatic
        fun drawable(context: Context, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = CornerBase.loadDrawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return array.getDrawable(index)
        }

        @JvmStatic
        fun encodedPath(url: SharedUtils): String {
            val segments = url.pathSegments
            // No segments give an empty path, and a single empty segment gives "/".
            if (segments.isEmpty()) {
                return ""
            }
            // A single segment is returned as written, so ["a"] gives "a" with no leading slash.
            // Longer lists are joined, so ["", "a"] gives "/a".
            if (segments.size == 1) {
                if ((segments.first() as CharSequence).length == 0) {
                    return "/"
                }
                return segments.first() as String
            }
            return segments.joinToString("/")
        }

        @JvmStatic
        fun getBasePalette(): ColorPalette = PaletteHolder.base.value as ColorPalette

        // Kotlin's lazy defaults to synchronized mode, so the IndexedAction runs at most once, on
        // first access, and later reads return the cached result.
        @JvmStatic
        fun lazyInput(state: Validatable): Lazy<Any?> {
            return lazy(IndexedAction(24, state) as () -> Any?)
        }

        /** Reads the platform emoji consistency set through reflection; empty when unavailable or malformed. */
        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            // The class and method are looked up by name and invoked as a static method. If either
            // is absent on the running platform, an exception is thrown and caught below.
            try {
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                    .invoke(null)
                // A null result gives the empty set.
                if (result == null) {
                    return Collections.EMPTY_SET
                }
                val set = result as Set<*>
                val iterator = set.iterator()
                // A single element that is not an int array rejects the whole set rather than
                // being filtered out.
                while (iterator.hasNext()) {
                    if (iterator.next() !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.EMPTY_SET
            }
        }
    }
}
