/*
 * Packs one of several two-argument render calls into a single callback object. kind picks the
 * branch, target and argument are cast to that branch's types, and flags feed the changed mask.
 * invoke takes the composer as its first argument, and only the else branch reads the second. The
 * numbered branches return the callee's result, while the else branch returns Unit.
 */
package app.coroutines

import content.CardContent
import content.ListContent
import text.AppText
import runtime.ComposeUtils
import runtime.Composer
import runtime.ProvidedValue
import config.DisplayConfig
import config.TextStyleConfig
import helpers.Helpers
import ui.Modifier
import form.FormSection
import listing.ListSection
import composables.ComposableTarget
import wrapper.ContentWrapper
import cards.CardItem
import slots.Slot
import functions.TwoArgCallback
import kotlin.jvm.internal.Lambda

/**
 * Kinds 0 to 10 each select a fixed callee, and any other kind takes the generic ComposableTarget
 * path.
 */
class DispatchLambda2(
    val flags: Int,
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Lambda<Any?>(2), TwoArgCallback {
    /**
     * Uses kind 11, which no numbered branch matches, so invoke takes the else path and renders
     * target as a ComposableTarget.
     */
    constructor(flags: Int, argument: Any?, target: ComposableTarget) :
        this(flags, 11, target, argument)

    // The fourth argument is accepted but not used.
    @Suppress("UNUSED_PARAMETER")
    constructor(target: ComposableTarget, flags: Int, argument: Any?, ignored: Int, kind: Int) :
        this(flags, kind, target, argument)

    /**
     * p1 must be a Composer. If kind is paired with the wrong target or argument types, the first
     * cast in that branch throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = (p1 as Composer)
        when (kind) {
            0 -> {
                val __binding = (target) as ScreenSection
                // Kinds 0, 9 and 10 pass flags to render as a plain argument and derive changed
                // from the constant 1.
                val changed = ComposeUtils.changedFlags(1)
                return (__binding.render(flags, argument, composer, changed))
            }

            1 -> {
                val __binding = (argument) as List<*>
                // Kinds 1 to 5, 7 and 8 set bit 0 on flags before calling changedFlags; for
                // example, flags 4 becomes 5.
                val changed = ComposeUtils.changedFlags(flags or 1)
                return (ListContent.show((target) as DisplayConfig, __binding, composer, changed))
            }

            2 -> {
                val __binding = (argument) as Slot
                val changed = ComposeUtils.changedFlags(flags or 1)
                return (CardContent.show(
                    (target) as CardItem,
                    __binding,
                    composer,
                    changed
                ))
            }

            3 -> {
                val __binding = (argument) as Slot
                val changed = ComposeUtils.changedFlags(flags or 1)
                return (AppText.show(
                    (target) as TextStyleConfig,
                    __binding,
                    composer,
                    changed
                ))
            }

            4 -> {
                val __binding = (argument) as TwoArgCallback
                val changed = ComposeUtils.changedFlags(flags or 1)
                // copyOf hands the callee a fresh array, so the captured target array is not
                // touched.
                return (ComposeUtils.provideAll(
                    ((target) as Array<ProvidedValue>).copyOf(),
                    __binding,
                    composer,
                    changed
                ))
            }

            5 -> {
                val __binding = (argument) as TwoArgCallback
                val changed = ComposeUtils.changedFlags(flags or 1)
                return (ComposeUtils.provide(
                    (target) as ProvidedValue,
                    __binding,
                    composer,
                    changed
                ))
            }

            6 -> {
                val __binding = (target) as Slot
                // Here bit 0 is ORed into the result of changedFlags rather than its input, so the
                // callee always sees bit 0 set.
                val changed = ComposeUtils.changedFlags(flags) or 1
                return (__binding.render(argument, composer, changed))
            }

            7 -> {
                val __binding = (argument) as Slot
                val changed = ComposeUtils.changedFlags(flags or 1)
                return (Helpers.panel(
                    (target) as Modifier,
                    __binding,
                    composer,
                    changed
                ))
            }

            8 -> {
                val __binding = (target) as ContentWrapper
                val changed = ComposeUtils.changedFlags(flags or 1)
                return (__binding.wrap(
                    argument,
                    composer,
                    changed
                ))
            }

            9 -> {
                val __binding = (target) as FormSection
                val changed = ComposeUtils.changedFlags(1)
                return (__binding.render(flags, argument, composer, changed))
            }

            10 -> {
                val __binding = (target) as ListSection
                val changed = ComposeUtils.changedFlags(1)
                return (__binding.render(flags, argument, composer, changed))
            }

            else -> {
                // Renders unless the low two bits of p2 equal 2 and the composer is skipping. For
                // example, p2 = 6 gives 6 and 3 = 2, so a skipping composer jumps to the group end
                // instead.
                if ((((p2 as Number).toInt()) and 3) != 2 || !composer.isSkipping) {
                    val __binding = (target) as ComposableTarget
                    // The changed mask is 0 here, unlike in the numbered branches.
                    __binding.render(flags, argument, composer, 0)
                } else composer.skipToGroupEnd()
                return Unit
            }
        }
    }
}
