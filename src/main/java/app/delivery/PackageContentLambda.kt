/*
 * Draws one of two Compose layouts through a single four-argument function object. The variant
 * value chooses the branch, and each branch reads the three constructor values differently. With
 * variant 0, arg1 is the pager page and arg2 the composer: the page writes a title, description
 * and image into three shared ObjectRefs, and a column then draws the image, a 24 spacer, the
 * title and the padded description from those refs. Any other variant builds a padded column with
 * a heading, a required name input bound to firstArg, and a primary button whose remembered click
 * action captures all three constructor values. Both branches return Unit.
 */
package app.delivery

import Q.e0_2
import Q.l_2
import Q.p_2
import app.actions3.Drawables
import app.complaint3.ComplaintsDeferredAction
import app.ui.buttons.Buttons
import app.ui.fields.InputFields
import app.ui.spacing.Spacers
import c0.n_2
import ic.e_2
import ic.m_2
import kotlin.jvm.internal.Ref
import w.t_2

/**
 * Composable content shared by two screens, chosen by [variant]:
 * 0 fills one page of the delivery intro pager, any other value draws the save-parcel form.
 */
class PackageContentLambda(
    val firstArg: Any,
    val secondArg: Any,
    val thirdArg: Any,
    val variant: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Each cast below assumes the caller passes the kinds the chosen variant expects; a wrong kind
     * fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (variant) {
            0 -> {
                // arg0 and arg3 are not read in this branch. The page may arrive as any Number and
                // is truncated by toInt, so 1.0 reads as page 1.
                val page = (arg1 as Number).toInt()
                val composer = arg2 as p_2
                // The constructor slots are used by position: firstArg holds the title, secondArg
                // the description and thirdArg the image. Swapping them at the caller swaps what
                // is drawn.
                val imageRef = thirdArg as Ref.ObjectRef<Any?>
                val descriptionRef = secondArg as Ref.ObjectRef<Any?>
                val titleRef = firstArg as Ref.ObjectRef<Any?>

                // Pick title, description and image for the current pager page
                when (page) {
                    // Only pages 0 to 2 assign values. Any other page leaves all three refs as
                    // they were, so whatever they already hold is drawn again.
                    0 -> {
                        titleRef.element = "برآورد قیمت و زمان"
                        descriptionRef.element = "با نوپست، به راحتی هزینه ارسال و زمان تحویل بسته خود را برآورد کنید."
                        // The drawable is read through value and cast to e_2, the type that m_2.a
                        // receives further down.
                        imageRef.element = Drawables.estimateImage.value as e_2
                    }

                    1 -> {
                        titleRef.element = "ارسال بسته به صورت پلاک به پلاک"
                        descriptionRef.element = "پیک نوپست بسته را از پلاک مبدا تحویل گرفته و به پلاک مقصد تحویل می\u200cدهد."
                        imageRef.element = Drawables.deliveryImage.value as e_2
                    }

                    2 -> {
                        titleRef.element = "دریافت بسته در زمان و مکان دلخواه"
                        descriptionRef.element = "با انتخاب لاکر جابار، بسته خود را در زمان و مکان دلخواه دریافت کنید."
                        imageRef.element = Drawables.pickupImage.value as e_2
                    }
                }

                // The same base modifier is wrapped afresh for the column, the image and the
                // description, instead of chaining one wrapped modifier into the next.
                val modifier = n_2.a
                val columnModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                val measurePolicy = t_2.a(w.j_2.c, c0.b_2.n, composer, 48)
                val compoundKeyHash = composer.P
                val localMap = composer.n()
                val materializedModifier = c0.a_2.c(composer, columnModifier)
                val nodeFactory = B0.i_2.b
                // The form branch below repeats these steps in the same order. measurePolicy,
                // localMap and materializedModifier each go to the B0.i_2 entry they are paired
                // with. The hash is written only when composer.O is set or the stored value
                // differs from compoundKeyHash.
                composer.X()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.g0()
                }
                Q.d.T(composer, measurePolicy, B0.i_2.e)
                Q.d.T(composer, localMap, B0.i_2.d)
                val setCompositeKeyHash = B0.i_2.f
                if (composer.O || composer.L() != compoundKeyHash) {
                    m2.j_2.s(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                }
                Q.d.T(composer, materializedModifier, B0.i_2.c)

                // The image is painted from imageRef, so the ref must hold an e_2 by this point.
                // Its modifier applies both c_2.b and a_2.c with 1.0f.
                n1.n_2.a(
                    m_2.a(imageRef.element as e_2, composer, 0),
                    null,
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                        1.0f
                    ),
                    null,
                    null,
                    0.0f,
                    composer,
                    432,
                    120
                )
                // Fixed 24 gap between the image and the title.
                Spacers.verticalSpace(24, composer, 6, 0)
                val title = titleRef.element as String
                val typographyLocal = N.y1_2.a
                // The title and description take different fields, d and h, of the same typography
                // object read from typographyLocal. Only the description gets an explicit color
                // and the 16f padding.
                val titleStyle = (composer.l(typographyLocal) as N.x1_2).d
                N.w1_2.b(
                    title, null, j0.w_2.b, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, 384, 0, 65530
                )
                val description = descriptionRef.element as String
                val descriptionStyle = (composer.l(typographyLocal) as N.x1_2).h
                val descriptionColor = (composer.l(N.v_2.a) as N.t_2).f
                N.w1_2.b(
                    description, androidx.compose.foundation.layout.a_2.j(modifier, 16f), descriptionColor,
                    0L, null, 0L, V0.i_2(3), 0L, 0, false, 0, 0,
                    descriptionStyle, composer, 48, 0, 65016
                )
                // Closes the group opened before the column.
                composer.q(true)
                return Unit
            }

            else -> {
                // This branch reads only arg2 of its arguments. secondArg and thirdArg are used
                // only inside the save action.
                val composer = arg2 as p_2
                val spacing = 16f
                val modifier = n_2.a
                // The 16f spacing pads the column and also sizes both gaps, heading to field and
                // field to button.
                val columnModifier = androidx.compose.foundation.layout.a_2.j(modifier, spacing)
                val nameState = firstArg as e0_2
                val measurePolicy = t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
                val compoundKeyHash = composer.P
                val localMap = composer.n()
                val materializedModifier = c0.a_2.c(composer, columnModifier)
                val nodeFactory = B0.i_2.b
                composer.X()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.g0()
                }
                Q.d.T(composer, measurePolicy, B0.i_2.e)
                Q.d.T(composer, localMap, B0.i_2.d)
                val setCompositeKeyHash = B0.i_2.f
                if (composer.O || composer.L() != compoundKeyHash) {
                    m2.j_2.s(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                }
                Q.d.T(composer, materializedModifier, B0.i_2.c)

                N.w1_2.b(
                    "ذخیره کردن بسته",
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 0L, 0L, null, 0L, V0.i_2(3), 0L, 0,
                    false, 0, 0, null, composer, 54, 0, 130556
                )
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, spacing))
                // nameState is both what this field edits and what the save action reads, so the
                // button acts on the text typed so far.
                InputFields.labeledInput(
                    "نام بسته", "*", null,
                    "نام بسته را وارد کنید",
                    null, false, nameState, null, false, null, false, null, null, false, false, null, 0L, 50, 0L, 0,
                    null, composer, 3126, 805306368, 0, 7864244
                )
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, spacing))

                // Remembered save action, recreated when any captured value changes
                composer.U(1559083846)
                // The checks are joined with or rather than ||, so all three run on every call
                // even after one reports a change.
                val changed = composer.i(secondArg) or composer.g(nameState) or composer.i(thirdArg)
                var saveAction = composer.L()
                // A new ComplaintsDeferredAction is built and stored only when a check reports a
                // change or the read value equals l_2.a. Otherwise the previous instance is reused
                // as the click handler.
                if (changed || saveAction == l_2.a) {
                    saveAction = ComplaintsDeferredAction(secondArg, nameState, thirdArg, 9)
                    composer.d0(saveAction)
                }
                // The stored value is used as a no-argument function. The q(false) call that
                // follows closes the group opened with key 1559083846.
                val onSave = saveAction as () -> Any?
                composer.q(false)
                Buttons.primaryButton(
                    "ذخیره بسته", null, null, false, 0.0f, 0L, 0L,
                    onSave, composer, 6, 254
                )
                // Ends the column group; like variant 0, this branch returns Unit.
                composer.q(true)
                return Unit
            }
        }
    }
}
