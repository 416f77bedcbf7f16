/*
 * Holds an integer selector and one captured object, and acts as a three-argument function. invoke
 * runs a when over kind to pick one of eighteen numbered blocks (0 to 17), plus a fallback for any
 * other value. Every block casts p2 to the composer type p_2 and p3 to a Number used as a flag
 * mask. p1 is cast either to a Number index or to a receiver type, and captured is cast to the
 * type that block renders. Many blocks open a layout node, write its policy, local map, key hash
 * and modifier, emit text, buttons or nested content, and close it with composer.q(true). Callback
 * objects are kept in composer slots and rebuilt only when the slot test in that block asks for
 * it.
 */
package app.ui.content

import N.f0_2
import N.w1_2
import N.x1_2
import N.y1_2
import Q.l_2
import Q.p_2
import Q0.r_2
import app.actions.OrderCancelState
import buttons.Buttons
import app.checkout.AddressScreen
import app.checkout.CheckoutAction
import clipboard.CopyAction
import app.complaint2.ComplaintResult
import app.complaint2.ComplaintStatusResult
import ui.components.ComposeHelpersKt
import contact2.ContactResult
import credit.CreditAction
import dialer.ContactAction
import engine.MapEngine
import events.SelectPage
import app.flow.HomeScreenState
import global.AppState
import handlers.ClickHandler
import location.LocationAction
import app.order2.LockerResult
import mapscreen.MapScreenModel
import notes.NoteItem
import app.order.state.OrdersScreen
import order.SheetContent
import overlay.MapOverlayContent
import app.parcel.TransactionResult
import payout.ComplaintLookupResult
import profile.PriceItem
import selection.SelectionState
import sheet.BottomSheetModel
import tabs.TabSelected
import tabs.TabsScreen
import w.s_2
import w.w_2
import walletstate.WalletUiState
import app.ui.map.MapController
import app.ui.UiHelpers

/**
 * Composable content blocks; [kind] selects the block and [captured] is the object it renders.
 */
class ComposeBlock(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : (Any?, Any?, Any?) -> Any {
    /**
     * The unchecked-cast suppression covers the casts of slot objects read back through
     * composer.L() to function types such as () -> Unit and (String) -> Unit. Any wrong runtime
     * type in p1, p2, p3 or captured makes the matching cast throw ClassCastException before
     * anything is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Branches are listed from 17 down to 0, but the when matches by value, so their order
        // does not decide which one runs. Within a branch, each composer.U call is closed by a
        // composer.q(false), and each composer.X node opening is closed by a composer.q(true).
        // Moving or dropping one of these calls breaks that pairing.
        when (kind) {
            // Kind 17 is the only branch with no mask test before it emits. It builds one column
            // around the captured Y.a_2 content on every call.
            17 -> {
                p1 as p.j_2
                val composer = p2 as p_2
                (p3 as Number).toInt()
                val content = captured as Y.a_2
                // The column policy comes from w.j_2.c and c0.b_2.m with flag 0. Kind 10 builds
                // its inner column policy from exactly the same arguments.
                val columnPolicy = w.t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
                // keyHash is read before the node is opened, so the comparison after opening can
                // check it against what composer.L() then returns.
                val keyHash = composer.P
                val localMap = composer.n()
                val nodeModifier = c0.a_2.c(composer, c0.n_2.a)
                val nodeFactory = B0.i_2.b
                // Emits the layout node: create it while inserting, otherwise reuse the existing one
                composer.X()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.g0()
                }
                // The writes through Q.d.T keep a fixed order in every block of this file: policy
                // via B0.i_2.e, local map via B0.i_2.d, key hash via B0.i_2.f (conditional), then
                // modifier via B0.i_2.c.
                Q.d.T(composer, columnPolicy, B0.i_2.e)
                Q.d.T(composer, localMap, B0.i_2.d)
                val setKeyHash = B0.i_2.f
                // The key hash goes through m2.j_2.s when composer.O is true or when composer.L()
                // differs from keyHash. When both tests are false, the write is skipped.
                if (composer.O || composer.L() != keyHash) {
                    m2.j_2.s(keyHash, composer, keyHash, setKeyHash)
                }
                Q.d.T(composer, nodeModifier, B0.i_2.c)
                // The content block receives the composer and a flag of 0 while the column is
                // still open, so whatever it emits lands inside that column.
                content.invoke(composer, 0)
                // This q(true) balances the single composer.X opening of this block.
                composer.q(true)
            }
            // Kind 16 builds an outer column holding a name line and a mobile line. Below them
            // comes a row with two label/value columns separated by a spacer. All profile fields
            // are read through the captured OrdersScreen's viewModel.
            16 -> {
                p1 as w_2
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                // 0x11 keeps bits 1 and 16 of the mask. A mask of 16 gives 16, so composer.C() is
                // consulted, while 17 gives 17 and 0 gives 0, so C() is never called. When C()
                // returns true, the branch only calls composer.P() and emits nothing else.
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val topPadding = 24f
                    val base = c0.n_2.a
                    // The modifier chain starts at base, adds the 24 top padding through a_2.m,
                    // and then passes the result to c_2.b with 1.0f. The padding therefore sits
                    // inside the width modifier.
                    val columnModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.m(base, 0.0f, topPadding, 0.0f, 0.0f, 13), 1.0f
                    )
                    val centerHorizontally = c0.b_2.n
                    // viewModel is cast to bb.h at each read, and getValue() is cast to
                    // WalletUiState. A value of another type throws at whichever field is read
                    // first.
                    val viewModel = (captured as OrdersScreen).viewModel
                    val vertical = w.j_2.c
                    val columnPolicy = w.t_2.a(vertical, centerHorizontally, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeModifier = c0.a_2.c(composer, columnModifier)
                    val nodeFactory = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    val setMeasurePolicy = B0.i_2.e
                    Q.d.T(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = B0.i_2.d
                    Q.d.T(composer, localMap, setLocalMap)
                    val setKeyHash = B0.i_2.f
                    if (composer.O || composer.L() != keyHash) {
                        m2.j_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = B0.i_2.c
                    Q.d.T(composer, nodeModifier, setModifier)
                    // profile.data is fetched again for every field instead of once, so each line
                    // uses what getValue() returns at the moment that field is read.
                    val userForFirstName = ((viewModel as bb.h).getValue() as WalletUiState).profile.data
                    var firstName = userForFirstName?.firstName
                    // The U(-1494403446)/q(false) group is entered whether or not the fallback
                    // runs. The call to A3.b_2.f0(Sc.i_2.B(), composer) only happens inside it
                    // when firstName is null, either because profile.data is null or because its
                    // firstName is.
                    composer.U(-1494403446)
                    if (firstName == null) {
                        firstName = A3.b_2.f0(Sc.i_2.B(), composer)
                    }
                    composer.q(false)
                    val userForLastName = ((viewModel as bb.h).getValue() as WalletUiState).profile.data
                    val lastName = userForLastName?.lastName
                    composer.U(-1494397914)
                    // lastName gets the same fallback as firstName, but through an elvis
                    // expression inside its own group key.
                    val lastNameText = lastName ?: A3.b_2.f0(Sc.i_2.B(), composer)
                    composer.q(false)
                    // Example: a firstName "A" and a null lastName give "A ", a space, then the
                    // fallback text. A null profile.data gives the fallback text twice, joined by
                    // one space.
                    val fullName = "$firstName $lastNameText"
                    val nameStyle = f0_2.k(composer).e
                    val bold = P0.w_2.h
                    // The name line uses style e from f0_2.k(composer) and passes 0L as its color.
                    // The mobile, balance and orders-count lines pass color k from
                    // f0_2.j(composer) with style f. All four share the weight held in bold.
                    w1_2.b(fullName, null, 0L, 0L, bold, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 196608, 0, 65502)
                    val userForMobile = ((viewModel as bb.h).getValue() as WalletUiState).profile.data
                    val mobile = userForMobile?.mobile
                    composer.U(-1494387896)
                    val mobileText = mobile ?: A3.b_2.f0(Sc.i_2.B(), composer)
                    composer.q(false)
                    val mobileStyle = f0_2.k(composer).f
                    w1_2.b(mobileText, null, f0_2.j(composer).k, 0L, bold, 0L, null, 0L, 0, false, 0, 0, mobileStyle, composer, 196608, 0, 65498)
                    // The row modifier is built as fill width (c_2.b with 1.0f), then 16 top
                    // padding through a_2.m, then a_2.l with 16 and 0.0f.
                    val fillWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                    val padding = 16f
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.a_2.m(fillWidth, 0.0f, padding, 0.0f, 0.0f, 13), padding, 0.0f, 2
                    )
                    // The row uses w.j_2.e and c0.b_2.j with flag 6. The node factory and the four
                    // setter references from the outer column are reused for this node and the two
                    // nested ones.
                    val rowPolicy = w.T_2.a(w.j_2.e, c0.b_2.j, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.n()
                    val rowNodeModifier = c0.a_2.c(composer, rowModifier)
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, rowPolicy, setMeasurePolicy)
                    Q.d.T(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.L() != rowKeyHash) {
                        m2.j_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Q.d.T(composer, rowNodeModifier, setModifier)
                    // This is the first column inside the row: a fixed label line followed by the
                    // wallet balance line.
                    val walletPolicy = w.t_2.a(vertical, centerHorizontally, composer, 48)
                    val walletKeyHash = composer.P
                    val walletLocalMap = composer.n()
                    val walletNodeModifier = c0.a_2.c(composer, base)
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, walletPolicy, setMeasurePolicy)
                    Q.d.T(composer, walletLocalMap, setLocalMap)
                    if (composer.O || composer.L() != walletKeyHash) {
                        m2.j_2.s(walletKeyHash, composer, walletKeyHash, setKeyHash)
                    }
                    Q.d.T(composer, walletNodeModifier, setModifier)
                    w1_2.b("\u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u06cc\u0641 \u067e\u0648\u0644", null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, f0_2.k(composer).f, composer, 6, 3072, 57342)
                    val userForBalance = ((viewModel as bb.h).getValue() as WalletUiState).profile.data
                    // When profile.data is null, r_2.j receives null and the literal suffix.
                    // Otherwise Hc.d.y formats walletBalance first. Kind 12 appends the same
                    // suffix to its packaging price.
                    val balanceText = r_2.j(if (userForBalance != null) Hc.d.y(userForBalance.walletBalance) else null, " \u062a\u0648\u0645\u0627\u0646")
                    val balanceStyle = f0_2.k(composer).f
                    w1_2.b(balanceText, null, f0_2.j(composer).k, 0L, bold, 0L, null, 0L, 0, false, 0, 0, balanceStyle, composer, 196608, 0, 65498)
                    // This closes the wallet column, so the spacer and the next column become
                    // siblings inside the row.
                    composer.q(true)
                    // A spacer of 32, built with c_2.m on base, separates the two columns of the
                    // row.
                    w.c_2.b(composer, androidx.compose.foundation.layout.c_2.m(base, 32f))
                    val ordersPolicy = w.t_2.a(vertical, centerHorizontally, composer, 48)
                    val ordersKeyHash = composer.P
                    val ordersLocalMap = composer.n()
                    val ordersNodeModifier = c0.a_2.c(composer, base)
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, ordersPolicy, setMeasurePolicy)
                    Q.d.T(composer, ordersLocalMap, setLocalMap)
                    if (composer.O || composer.L() != ordersKeyHash) {
                        m2.j_2.s(ordersKeyHash, composer, ordersKeyHash, setKeyHash)
                    }
                    Q.d.T(composer, ordersNodeModifier, setModifier)
                    w1_2.b("\u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627\u06cc \u0641\u0639\u0627\u0644", null, 0L, 0L, bold, 0L, null, 0L, 0, false, 0, 0, f0_2.k(composer).f, composer, 196614, 0, 65502)
                    // The orders count from AppState is placed ahead of a literal suffix. A count
                    // that reads as "3" gives "3" followed by that suffix.
                    val ordersText = AppState.activeOrdersCount + " \u0633\u0641\u0627\u0631\u0634"
                    val ordersStyle = f0_2.k(composer).f
                    w1_2.b(ordersText, null, f0_2.j(composer).k, 0L, bold, 0L, null, 0L, 0, false, 0, 0, ordersStyle, composer, 196608, 0, 65498)
                    // At this point three nodes are still open: the outer column, the row and the
                    // orders column. r_2.q gets three true flags, and no direct composer.q(true)
                    // follows.
                    r_2.q(composer, true, true, true)
                }
            }
            // Kind 15 draws a primary button 120 wide with a fixed label. Its click object wraps
            // the captured AddressScreen.
            15 -> {
                (p1 as Number).toInt()
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                val screen = captured as AddressScreen
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val buttonWidth = 120f
                    val modifier = androidx.compose.foundation.layout.c_2.m(c0.n_2.a, buttonWidth)
                    composer.U(340168440)
                    // composer.i(screen) and composer.L() both run on every pass. A new
                    // CreditAction is built and stored through composer.d0 when the screen is
                    // reported changed or when the slot holds the l_2.a object. Otherwise the
                    // stored one is reused.
                    val changed = composer.i(screen)
                    var onClick = composer.L()
                    if (changed || onClick === l_2.a) {
                        // Selector 6 goes to CreditAction. Kind 0 emits a button with the same
                        // label and width, but builds a CheckoutAction with selector 2 instead.
                        onClick = CreditAction(screen, 6)
                        composer.d0(onClick)
                    }
                    val action = onClick as () -> Unit
                    composer.q(false)
                    Buttons.primaryButton("\u0627\u0641\u0632\u0627\u06cc\u0634 \u0627\u0639\u062a\u0628\u0627\u0631", modifier, null, false, 0L, 0L, 0L, 0L, action, composer, 54, 508)
                }
            }
            // Kind 14 takes p1 as a page index. When the mask test lets it through, it sends
            // SelectPage(index) to the captured AddressScreen's onAction during the call itself.
            14 -> {
                val index = (p1 as Number).toInt()
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                // When bits 2 and 4 of the mask are both clear, composer.e(index) decides whether
                // 4 or 2 is ORed in; otherwise the mask is kept. Example: mask 16 with e false
                // gives 18, and 18 and 0x13 is 18, so composer.C() is asked. With e true it gives
                // 20, and 20 and 0x13 is 16, so the action is sent.
                val changedMask = if ((mask and 6) == 0) mask or (if (composer.e(index)) 4 else 2) else mask
                if ((changedMask and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    (captured as AddressScreen).onAction.invoke(SelectPage(index))
                }
            }
            // Kind 13 shows the map from AppState.mapProvider at the captured screen's
            // coordinates. When the provider is null, this branch emits nothing.
            13 -> {
                p1 as w_2
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                val screen = captured as AddressScreen
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val mapProvider = AppState.mapProvider
                    if (mapProvider != null) {
                        // lat and lon are read through j() before the click object is prepared, so
                        // both reads happen even when the stored LocationAction is reused.
                        val lat = screen.state.lat.j()
                        val lng = screen.state.lon.j()
                        composer.U(1953026700)
                        // The LocationAction, with selector 3, is rebuilt when composer.i(screen)
                        // reports a change or the slot holds l_2.a. It is stored under group key
                        // 1953026700.
                        val changed = composer.i(screen)
                        var onPinClick = composer.L()
                        if (changed || onPinClick === l_2.a) {
                            onPinClick = LocationAction(screen, 3)
                            composer.d0(onPinClick)
                        }
                        val action = onPinClick as () -> Unit
                        composer.q(false)
                        // showMap receives the composer, so what it emits is placed at this point
                        // in the current node.
                        mapProvider.showMap(lat, lng, action, composer)
                    }
                }
            }
            12 -> {
                p1 as w_2
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                // Kind 12 renders a TransactionResult. First comes a row with an icon and a label,
                // then three titled rows for type, dimensions and packaging price.
                val info = captured as TransactionResult
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val dimensions = info.dimensions
                    // One null test on dimensions picks the label here. The same test later picks
                    // the icon and the dimensions row, so all three agree for a given result.
                    val label = if (dimensions != null) "\u06a9\u0627\u0631\u062a\u0646" else "\u067e\u0627\u06a9\u062a"
                    val rowPolicy = w.T_2.a(w.j_2.a, c0.b_2.j, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val base = c0.n_2.a
                    val nodeModifier = c0.a_2.c(composer, base)
                    val nodeFactory = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, rowPolicy, B0.i_2.e)
                    Q.d.T(composer, localMap, B0.i_2.d)
                    val setKeyHash = B0.i_2.f
                    if (composer.O || composer.L() != keyHash) {
                        m2.j_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    Q.d.T(composer, nodeModifier, B0.i_2.c)
                    // The two icon branches differ only in their U key and in the painter source,
                    // Hc.f.V() or Hc.f.B(). Both pass c_2.i(base, 32f) as the modifier.
                    if (dimensions != null) {
                        composer.U(-2134131779)
                        n1.n_2.a(ic.m_2.a(Hc.f.V(), composer, 0), null, androidx.compose.foundation.layout.c_2.i(base, 32f), null, null, 0.0f, composer, 432, 120)
                        composer.q(false)
                    } else {
                        composer.U(-2133882663)
                        n1.n_2.a(ic.m_2.a(Hc.f.B(), composer, 0), null, androidx.compose.foundation.layout.c_2.i(base, 32f), null, null, 0.0f, composer, 432, 120)
                        composer.q(false)
                    }
                    // A spacer of 8 separates the icon and the label inside the row.
                    w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(base, 8f))
                    // The label style is field e of the x1_2 that composer.l(y1_2.a) returns.
                    w1_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.l(y1_2.a) as x1_2).e, composer, 0, 0, 65534)
                    // The row is closed before the spacer of 16, so the spacer and the titled rows
                    // follow the row instead of sitting in it.
                    composer.q(true)
                    w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(base, 16f))
                    val type = info.type
                    // A null type falls back to a literal text.
                    ComposeHelpersKt.showTitledButton("\u0646\u0648\u0639", type ?: "\u062b\u0628\u062a \u0646\u0634\u062f\u0647", 0L, 0L, 0L, 0L, null, null, composer, 6, 252)
                    if (dimensions != null) {
                        composer.U(2125476218)
                        // With dimensions present, the dimensions text itself is shown. Without
                        // it, a fixed literal is shown instead, and flag 54 is passed where the
                        // other rows pass 6.
                        ComposeHelpersKt.showTitledButton("\u0627\u0631\u062a\u0641\u0627\u0639 - \u0639\u0631\u0636 - \u0637\u0648\u0644", info.dimensions, 0L, 0L, 0L, 0L, null, null, composer, 6, 252)
                        composer.q(false)
                    } else {
                        composer.U(2125480120)
                        ComposeHelpersKt.showTitledButton("\u0627\u0631\u062a\u0641\u0627\u0639 - \u0639\u0631\u0636 - \u0637\u0648\u0644", "\u0645\u062e\u0635\u0648\u0635 \u067e\u0627\u06a9\u062a", 0L, 0L, 0L, 0L, null, null, composer, 54, 252)
                        composer.q(false)
                    }
                    val packagingPrice = info.packagingPrice
                    // packagingPrice is formatted by Hc.d.y only when it is non-null. A null price
                    // reaches r_2.j as null, along with the literal suffix.
                    ComposeHelpersKt.showTitledButton(
                        "\u0642\u06cc\u0645\u062a \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc",
                        r_2.j(if (packagingPrice != null) Hc.d.y(packagingPrice) else null, " \u062a\u0648\u0645\u0627\u0646"),
                        0L, 0L, 0L, 0L, null, null, composer, 6, 252
                    )
                }
            }
            // Kind 11 uses the same changedMask derivation as kind 14. It writes the index
            // straight into the captured SelectionState's selectedIndex, so index 2 leaves
            // selectedIndex holding 2.
            11 -> {
                val index = (p1 as Number).toInt()
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                val changedMask = if ((mask and 6) == 0) mask or (if (composer.e(index)) 4 else 2) else mask
                if ((changedMask and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    (captured as SelectionState).selectedIndex.setValue(index)
                }
            }
            // Kind 10 lays out a row with a column (modified by w.V_2.a with 1.0f) holding a
            // heading and an active-order count. An icon follows the column in the row.
            10 -> {
                p1 as w_2
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val centerVertically = c0.b_2.l
                    val state = captured as HomeScreenState
                    // The row uses w.j_2.a and c0.b_2.l with flag 48. The inner column reuses this
                    // row's setter references.
                    val rowPolicy = w.T_2.a(w.j_2.a, centerVertically, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val base = c0.n_2.a
                    val nodeModifier = c0.a_2.c(composer, base)
                    val nodeFactory = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    val setMeasurePolicy = B0.i_2.e
                    Q.d.T(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = B0.i_2.d
                    Q.d.T(composer, localMap, setLocalMap)
                    val setKeyHash = B0.i_2.f
                    if (composer.O || composer.L() != keyHash) {
                        m2.j_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = B0.i_2.c
                    Q.d.T(composer, nodeModifier, setModifier)
                    val weighted = w.V_2.a(base, 1.0f)
                    val columnPolicy = w.t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocalMap = composer.n()
                    val columnNodeModifier = c0.a_2.c(composer, weighted)
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, columnPolicy, setMeasurePolicy)
                    Q.d.T(composer, columnLocalMap, setLocalMap)
                    if (composer.O || composer.L() != columnKeyHash) {
                        m2.j_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Q.d.T(composer, columnNodeModifier, setModifier)
                    // The heading uses style m from the x1_2 that composer.l(y1_2.a) returns, and
                    // 1 in its eleventh argument.
                    w1_2.b("\u0648\u0636\u0639\u06cc\u062a \u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627:", null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, (composer.l(y1_2.a) as x1_2).m, composer, 6, 3072, 57342)
                    val activeOrders = state.activeOrders
                    // The literal "--" is used when activeOrders is null or when its count is
                    // null. Example: a count of 5 gives "5" followed by the literal suffix.
                    val count = activeOrders?.count ?: "--"
                    w1_2.b(count + " \u0633\u0641\u0627\u0631\u0634 \u0641\u0639\u0627\u0644", null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 3072, 122878)
                    // This closes the inner column, so the icon that follows is a sibling inside
                    // the row.
                    composer.q(true)
                    // The icon's modifier is built from c_2.i with 12 on a.a_2.H(90.0f), then
                    // Hc.w_2.h with 0.7f. Its last color argument is field b of the N.t_2 read
                    // from composer.l(N.v_2.a).
                    N.V_2.a(
                        ic.m_2.a(Hc.f.D(), composer, 0), null,
                        Hc.w_2.h(androidx.compose.foundation.layout.c_2.i(a.a_2.H(90.0f), 12f), 0.7f),
                        (composer.l(N.v_2.a) as N.t_2).b, composer, 432, 0
                    )
                    // This q(true) closes the row, the last node still open in this block.
                    composer.q(true)
                }
            }
            9 -> {
                p1 as w_2
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                // Kind 9 shows three titled rows from a ComplaintLookupResult. The second and
                // third fall back to Ec.a_2.v0(Sc.i_2.B(), composer) when their field is null.
                val result = captured as ComplaintLookupResult
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // waitingDate is passed as it is, without the fallback the other two rows get.
                    ComposeHelpersKt.showTitledButton("\u062a\u0627\u0631\u06cc\u062e \u062b\u0628\u062a", result.waitingDate, 0L, 0L, 0L, 0L, null, null, composer, 6, 252)
                    val cardNumber = result.alternateCardNumber
                    composer.U(771486606)
                    val cardNumberText = cardNumber ?: Ec.a_2.v0(Sc.i_2.B(), composer)
                    composer.q(false)
                    ComposeHelpersKt.showTitledButton("\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a", cardNumberText, 0L, 0L, 0L, 0L, null, null, composer, 6, 252)
                    // The third row's value comes from collectionNumber.
                    val settledAmount = result.collectionNumber
                    composer.U(771492173)
                    val settledAmountText = settledAmount ?: Ec.a_2.v0(Sc.i_2.B(), composer)
                    composer.q(false)
                    ComposeHelpersKt.showTitledButton("\u0645\u0628\u0644\u063a \u062a\u0633\u0648\u06cc\u0647 \u0634\u062f\u0647", settledAmountText, 0L, 0L, 0L, 0L, null, null, composer, 6, 252)
                }
            }
            // Kind 8 lays out a PriceItem as a full-width row with 16 horizontal padding. The row
            // holds title, description and amount, and uses the arrangement w.j_2.f.
            8 -> {
                p1 as w_2
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val padding = 16f
                    val modifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.l(c0.n_2.a, padding, 0.0f, 2), 1.0f
                    )
                    val spaceBetween = w.j_2.f
                    val result = captured as PriceItem
                    val rowPolicy = w.T_2.a(spaceBetween, c0.b_2.j, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeModifier = c0.a_2.c(composer, modifier)
                    val nodeFactory = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, rowPolicy, B0.i_2.e)
                    Q.d.T(composer, localMap, B0.i_2.d)
                    val setKeyHash = B0.i_2.f
                    if (composer.O || composer.L() != keyHash) {
                        m2.j_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    Q.d.T(composer, nodeModifier, B0.i_2.c)
                    val title = result.title
                    val typography = y1_2.a
                    // All three texts take style n from the same x1_2, which is looked up again
                    // through composer.l(typography) for each call.
                    w1_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.l(typography) as x1_2).n, composer, 0, 0, 65534)
                    w1_2.b(result.description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.l(typography) as x1_2).n, composer, 0, 0, 65534)
                    // amount goes through Hc.d.y with no null branch before the literal suffix is
                    // appended.
                    w1_2.b(Hc.d.y(result.amount) + " \u062a\u0648\u0645\u0627\u0646", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.l(typography) as x1_2).n, composer, 0, 0, 65534)
                    composer.q(true)
                }
            }
            // Kind 7 follows kind 14 step for step, but sends TabSelected(index) to the captured
            // TabsScreen's onAction.
            7 -> {
                val index = (p1 as Number).toInt()
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                val changedMask = if ((mask and 6) == 0) mask or (if (composer.e(index)) 4 else 2) else mask
                if ((changedMask and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    (captured as TabsScreen).onAction.invoke(TabSelected(index))
                }
            }
            // Kind 6 takes p1 as s_2 and builds a full-width column. The column holds a spacer of
            // 16 and then a box. The box holds an nc.a_2.d call, whose content is a
            // MapOverlayContent over holder and the captured model, followed by the footer.
            6 -> {
                p1 as s_2
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val base = c0.n_2.a
                    val fillWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                    val centerHorizontally = c0.b_2.n
                    val model = captured as MapScreenModel
                    val columnPolicy = w.t_2.a(w.j_2.c, centerHorizontally, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeModifier = c0.a_2.c(composer, fillWidth)
                    val nodeFactory = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    val setMeasurePolicy = B0.i_2.e
                    Q.d.T(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = B0.i_2.d
                    Q.d.T(composer, localMap, setLocalMap)
                    val setKeyHash = B0.i_2.f
                    if (composer.O || composer.L() != keyHash) {
                        m2.j_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = B0.i_2.c
                    Q.d.T(composer, nodeModifier, setModifier)
                    UiHelpers.showSpacer(16f, composer, 6, 0)
                    // holder is a new kotlin.jvm.internal.t_2 on every pass that gets past the
                    // mask test. It is handed to MapOverlayContent together with model.
                    val holder = kotlin.jvm.internal.t_2()
                    val mapProvider = AppState.mapProvider
                    // The outer U/q(false) group is entered on both paths. The two inner groups
                    // open and close only when mapProvider is non-null, so the pairing stays equal
                    // either way.
                    composer.U(549480094)
                    if (mapProvider != null) {
                        composer.U(-866681049)
                        mapProvider.engine as MapEngine
                        composer.U(2142004203)
                        composer.q(false)
                        composer.q(false)
                    }
                    composer.q(false)
                    // The box policy comes from w.o_2.e with c0.b_2.e and false. It is written
                    // through the same setters as the column's policy.
                    val boxPolicy = w.o_2.e(c0.b_2.e, false)
                    val boxKeyHash = composer.P
                    val boxLocalMap = composer.n()
                    val boxNodeModifier = c0.a_2.c(composer, base)
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, boxPolicy, setMeasurePolicy)
                    Q.d.T(composer, boxLocalMap, setLocalMap)
                    if (composer.O || composer.L() != boxKeyHash) {
                        m2.j_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    Q.d.T(composer, boxNodeModifier, setModifier)
                    // AppState.initialize() runs on every pass that gets past the mask test. It
                    // runs after the box node is set up and before any of the box content is
                    // emitted.
                    AppState.initialize()
                    composer.U(-1804253278)
                    // background is field B of the N.t_2 that composer.l(N.v_2.a) returns, read
                    // inside its own U/q(false) group.
                    val background = (composer.l(N.v_2.a) as N.t_2).B
                    composer.q(false)
                    // The first argument is the value c_2.b rather than a call on base. The
                    // content is wrapped by Y.f.b under key -899159079.
                    nc.a_2.d(
                        androidx.compose.foundation.layout.c_2.b, 0L, background, 0.0f, null, 0.0f, 0.0f, 0.0f, null,
                        Y.f.b(-899159079, MapOverlayContent(holder, 5, model), composer), composer, 805306374, 506
                    )
                    // The footer is emitted while the box is still open. The two q(true) calls
                    // that follow match the box and then the column.
                    Buttons.footer(0, composer)
                    composer.q(true)
                    composer.q(true)
                }
            }
            // Kind 5 wraps a SheetContent with selector 3 over the captured BottomSheetModel in
            // Y.f.b under key 1362788968, and hands the result to Hc.w_2.d.
            5 -> {
                p1 as w_2
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    Hc.w_2.d(Y.f.b(1362788968, SheetContent(3, captured as BottomSheetModel), composer), composer, 6)
                }
            }
            // Kind 4 shows a LockerResult in a centered full-width column padded by 16 through
            // a_2.j. The column holds a title, a gap, an address label and value, and a routing
            // button between two spacers.
            4 -> {
                p1 as w_2
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val padding = 16f
                    val base = c0.n_2.a
                    val modifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.j(base, padding), 1.0f
                    )
                    val centerHorizontally = c0.b_2.n
                    val locker = captured as LockerResult
                    val columnPolicy = w.t_2.a(w.j_2.c, centerHorizontally, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeModifier = c0.a_2.c(composer, modifier)
                    val nodeFactory = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, columnPolicy, B0.i_2.e)
                    Q.d.T(composer, localMap, B0.i_2.d)
                    val setKeyHash = B0.i_2.f
                    if (composer.O || composer.L() != keyHash) {
                        m2.j_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    Q.d.T(composer, nodeModifier, B0.i_2.c)
                    composer.U(1434119633)
                    // r_2.t builds the title line from a literal prefix and locker.title. Its
                    // style is field f of the x1_2 that composer.l(y1_2.a) returns.
                    w1_2.b(r_2.t("\u0644\u0627\u06a9\u0631 ", locker.title), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.l(y1_2.a) as x1_2).f, composer, 0, 0, 65534)
                    UiHelpers.showSpacer(0f, composer, 0, 1)
                    w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(base, padding))
                    w1_2.b("\u0622\u062f\u0631\u0633", null, (composer.l(N.v_2.a) as N.t_2).k, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
                    // The address value passes A3.b_2.I(14) in its fourth argument, where the
                    // other text calls in this block pass 0L.
                    w1_2.b(locker.address, null, 0L, A3.b_2.I(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                    UiHelpers.showSpacer(32f, composer, 6, 0)
                    composer.U(-887665667)
                    // Changes are tested with composer.g(locker) here, not with composer.i as
                    // kinds 0, 13 and 15 do. RoutingAction gets selector 13 with the locker, while
                    // kind 3 passes 12 with a ContactResult.
                    val changed = composer.g(locker)
                    var onRoute = composer.L()
                    if (changed || onRoute === l_2.a) {
                        onRoute = RoutingAction(13, locker)
                        composer.d0(onRoute)
                    }
                    val action = onRoute as () -> Unit
                    composer.q(false)
                    Buttons.secondaryButton("\u0645\u0633\u06cc\u0631 \u06cc\u0627\u0628\u06cc", false, null, 0, 0L, null, action, composer, 6, 62)
                    UiHelpers.showSpacer(16f, composer, 6, 0)
                    // The q(false) closes the U(1434119633) group opened after the node setup, and
                    // only then does q(true) close the column. Swapping them breaks the pairing.
                    composer.q(false)
                    composer.q(true)
                }
            }
            // Kind 3 shows a ContactResult: a title, a gap, nine labelled values, and a routing
            // button. The phone row and the owner-mobile row take click callbacks built from
            // ContactAction.
            3 -> {
                p1 as w_2
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val padding = 16f
                    val base = c0.n_2.a
                    val modifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.j(base, padding), 1.0f
                    )
                    val centerHorizontally = c0.b_2.n
                    val result = captured as ContactResult
                    val columnPolicy = w.t_2.a(w.j_2.c, centerHorizontally, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeModifier = c0.a_2.c(composer, modifier)
                    val nodeFactory = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, columnPolicy, B0.i_2.e)
                    Q.d.T(composer, localMap, B0.i_2.d)
                    val setKeyHash = B0.i_2.f
                    if (composer.O || composer.L() != keyHash) {
                        m2.j_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    Q.d.T(composer, nodeModifier, B0.i_2.c)
                    composer.U(-1545069487)
                    UiHelpers.showSpacer(0f, composer, 0, 1)
                    // r_2.t joins a literal prefix with result.title, and the line uses style k
                    // from the x1_2 that composer.l(y1_2.a) returns.
                    w1_2.b(r_2.t("\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc ", result.title), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.l(y1_2.a) as x1_2).k, composer, 0, 0, 65534)
                    UiHelpers.showSpacer(0f, composer, 0, 1)
                    w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(base, padding))
                    val ownerName = result.ownerName
                    composer.U(-1545060158)
                    // Each nullable field in this block gets A3.b_2.f0(Sc.i_2.B(), composer)
                    // inside its own U/q(false) group with a distinct key. The group is entered
                    // even when the field is non-null.
                    val ownerNameText = ownerName ?: A3.b_2.f0(Sc.i_2.B(), composer)
                    composer.q(false)
                    ComposeHelpersKt.showTitledButton("\u0646\u0627\u0645 \u0645\u0627\u0644\u06a9", ownerNameText, 0L, 0L, 0L, 0L, null, null, composer, 6, 252)
                    w1_2.b("\u0622\u062f\u0631\u0633", null, (composer.l(N.v_2.a) as N.t_2).k, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
                    val address = result.address
                    composer.U(-1545054532)
                    val addressText = address ?: A3.b_2.f0(Sc.i_2.B(), composer)
                    composer.q(false)
                    // The address value is a plain text line with A3.b_2.I(14) in its fourth
                    // argument, like the locker address in kind 4. The other values go through
                    // showTitledButton.
                    w1_2.b(addressText, null, 0L, A3.b_2.I(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062)
                    val city = result.city
                    composer.U(-1545049154)
                    val cityText = city ?: A3.b_2.f0(Sc.i_2.B(), composer)
                    composer.q(false)
                    ComposeHelpersKt.showTitledButton("\u0634\u0647\u0631", cityText, 0L, 0L, 0L, 0L, null, null, composer, 6, 252)
                    val province = result.province
                    composer.U(-1545043710)
                    val provinceText = province ?: A3.b_2.f0(Sc.i_2.B(), composer)
                    composer.q(false)
                    ComposeHelpersKt.showTitledButton("\u0627\u0633\u062a\u0627\u0646", provinceText, 0L, 0L, 0L, 0L, null, null, composer, 6, 252)
                    val code = result.code
                    composer.U(-1545038241)
                    val codeText = code ?: A3.b_2.f0(Sc.i_2.B(), composer)
                    composer.q(false)
                    ComposeHelpersKt.showTitledButton("\u06a9\u062f", codeText, 0L, 0L, 0L, 0L, null, null, composer, 6, 252)
                    val email = result.email
                    composer.U(-1545032774)
                    val emailText = email ?: A3.b_2.f0(Sc.i_2.B(), composer)
                    composer.q(false)
                    ComposeHelpersKt.showTitledButton("\u0627\u06cc\u0645\u06cc\u0644", emailText, 0L, 0L, 0L, 0L, null, null, composer, 6, 252)
                    val phone = result.phone
                    composer.U(-1545027297)
                    val phoneText = phone ?: A3.b_2.f0(Sc.i_2.B(), composer)
                    composer.q(false)
                    composer.U(-2125295448)
                    // The phone callback is rebuilt when composer.g(result) reports a change or
                    // the slot holds l_2.a. ContactAction gets selector 0 here and selector 1 for
                    // the owner-mobile row.
                    val phoneChanged = composer.g(result)
                    var onPhoneClick = composer.L()
                    // empty holds l_2.a once, so all three slot tests in this block compare
                    // identity against the same object.
                    val empty = l_2.a
                    if (phoneChanged || onPhoneClick === empty) {
                        onPhoneClick = ContactAction(result, 0)
                        composer.d0(onPhoneClick)
                    }
                    val phoneAction = onPhoneClick as (String) -> Unit
                    composer.q(false)
                    // Rows that receive a callback pass 124 as their last flag, where plain titled
                    // rows pass 252.
                    ComposeHelpersKt.showTitledButton("\u0634\u0645\u0627\u0631\u0647 \u062a\u0645\u0627\u0633", phoneText, 0L, 0L, 0L, 0L, null, phoneAction, composer, 6, 124)
                    val ownerMobile = result.ownerMobile
                    composer.U(-1545016608)
                    val ownerMobileText = ownerMobile ?: A3.b_2.f0(Sc.i_2.B(), composer)
                    composer.q(false)
                    composer.U(-2125284727)
                    val mobileChanged = composer.g(result)
                    var onMobileClick = composer.L()
                    if (mobileChanged || onMobileClick === empty) {
                        onMobileClick = ContactAction(result, 1)
                        composer.d0(onMobileClick)
                    }
                    val mobileAction = onMobileClick as (String) -> Unit
                    composer.q(false)
                    ComposeHelpersKt.showTitledButton("\u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u0627\u0644\u06a9", ownerMobileText, 0L, 0L, 0L, 0L, null, mobileAction, composer, 6, 124)
                    val postalCode = result.postalCode
                    composer.U(-1545005985)
                    val postalCodeText = postalCode ?: A3.b_2.f0(Sc.i_2.B(), composer)
                    composer.q(false)
                    ComposeHelpersKt.showTitledButton("\u06a9\u062f \u067e\u0633\u062a\u06cc", postalCodeText, 0L, 0L, 0L, 0L, null, null, composer, 6, 252)
                    UiHelpers.showSpacer(32f, composer, 6, 0)
                    composer.U(-2125271426)
                    val routeChanged = composer.g(result)
                    var onRoute = composer.L()
                    if (routeChanged || onRoute === empty) {
                        // The routing callback reuses the composer.g(result) test. It stores
                        // RoutingAction with selector 12 under key -2125271426.
                        onRoute = RoutingAction(12, result)
                        composer.d0(onRoute)
                    }
                    val routeAction = onRoute as () -> Unit
                    composer.q(false)
                    Buttons.secondaryButton("\u0645\u0633\u06cc\u0631 \u06cc\u0627\u0628\u06cc", false, null, 0, 0L, null, routeAction, composer, 6, 62)
                    UiHelpers.showSpacer(16f, composer, 6, 0)
                    composer.q(false)
                    // The q(false) closes the U(-1545069487) group, and only then does q(true)
                    // close the column, the same order as kind 4.
                    composer.q(true)
                }
            }
            // Kind 2 shows a ComplaintResult: number and contract rows with copy callbacks, and a
            // status row taken from the statuses list. A description label follows, with the
            // description text under it only when present.
            2 -> {
                p1 as w_2
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                val result = captured as ComplaintResult
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // complaintNumber reads complaintReason and falls back to a literal text when
                    // it is null.
                    val complaintNumber = result.complaintReason ?: "\u062b\u0628\u062a \u0646\u0634\u062f\u0647"
                    composer.U(2056370080)
                    val numberChanged = composer.i(result)
                    var onCopyNumber = composer.L()
                    val empty = l_2.a
                    if (numberChanged || onCopyNumber === empty) {
                        // CopyAction gets selector 0 for the number row and 1 for the contract
                        // row. Both are rebuilt when composer.i(result) reports a change or the
                        // slot holds l_2.a.
                        onCopyNumber = CopyAction(result, 0)
                        composer.d0(onCopyNumber)
                    }
                    val copyNumber = onCopyNumber as (String) -> Unit
                    composer.q(false)
                    ComposeHelpersKt.showTitledButton("\u0634\u0645\u0627\u0631\u0647 \u0634\u06a9\u0627\u06cc\u062a", complaintNumber, 0L, 0L, 0L, 0L, null, copyNumber, composer, 6, 124)
                    val statuses = result.statuses
                    // status is the result of cb.l_2.m0(statuses) cast to ComplaintStatusResult?.
                    // A null list, a null status or a null stateDate all lead to the same literal
                    // fallback.
                    val status = if (statuses != null) cb.l_2.m0(statuses) as ComplaintStatusResult? else null
                    val statusText = status?.stateDate ?: "\u062b\u0628\u062a \u0646\u0634\u062f\u0647"
                    ComposeHelpersKt.showTitledButton("\u0648\u0636\u0639\u06cc\u062a", statusText, 0L, 0L, 0L, 0L, null, null, composer, 6, 252)
                    val contractNumber = result.contractNumber ?: "\u062b\u0628\u062a \u0646\u0634\u062f\u0647"
                    composer.U(2056385027)
                    val contractChanged = composer.i(result)
                    var onCopyContract = composer.L()
                    if (contractChanged || onCopyContract === empty) {
                        onCopyContract = CopyAction(result, 1)
                        composer.d0(onCopyContract)
                    }
                    val copyContract = onCopyContract as (String) -> Unit
                    composer.q(false)
                    ComposeHelpersKt.showTitledButton("\u0634\u0645\u0627\u0631\u0647 \u0642\u0631\u0627\u0631\u062f\u0627\u062f", contractNumber, 0L, 0L, 0L, 0L, null, copyContract, composer, 6, 124)
                    w1_2.b("\u062a\u0648\u0636\u06cc\u062d\u0627\u062a: ", null, (composer.l(N.v_2.a) as N.t_2).k, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
                    val description = result.description
                    if (description != null) {
                        // The description is padded 16 through a_2.j and has no fallback text. A
                        // null description therefore leaves the label standing alone.
                        w1_2.b(description, androidx.compose.foundation.layout.a_2.j(c0.n_2.a, 16f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068)
                    }
                }
            }
            // Kind 1 shows an OrderCancelState. A full-width row holds a label, a spacer modified
            // by w.V_2.a with 1.0f, and an address selector. Two lines built from paymentType's
            // bazar fields follow the row.
            1 -> {
                p1 as w_2
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                val result = captured as OrderCancelState
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val base = c0.n_2.a
                    val fillWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                    val centerVertically = c0.b_2.k
                    val rowPolicy = w.T_2.a(w.j_2.a, centerVertically, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeModifier = c0.a_2.c(composer, fillWidth)
                    val nodeFactory = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, rowPolicy, B0.i_2.e)
                    Q.d.T(composer, localMap, B0.i_2.d)
                    val setKeyHash = B0.i_2.f
                    if (composer.O || composer.L() != keyHash) {
                        m2.j_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    Q.d.T(composer, nodeModifier, B0.i_2.c)
                    w1_2.b("\u0622\u062f\u0631\u0633 \u0641\u0639\u0644\u06cc", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                    w.c_2.b(composer, w.V_2.a(base, 1.0f))
                    composer.U(1525981681)
                    // ClickHandler(15) is built only when the slot holds l_2.a, and is reused
                    // after that. There is no changed test because its constructor receives
                    // nothing from result.
                    var onMapClick = composer.L()
                    if (onMapClick === l_2.a) {
                        onMapClick = ClickHandler(15)
                        composer.d0(onMapClick)
                    }
                    val mapAction = onMapClick as () -> Unit
                    composer.q(false)
                    // showAddressSelector receives null, the stored handler, the composer and
                    // flags 48 and 1, inside the open row.
                    MapController.showAddressSelector(null, mapAction, composer, 48, 1)
                    // This closes the row, so the two address lines are placed after it instead of
                    // inside it.
                    composer.q(true)
                    val address = result.paymentType
                    // paymentType is nullable, so bazarRegionName may reach r_2.t as null along
                    // with the literal prefix.
                    val regionText = r_2.t("\u0645\u062d\u0644\u0647: ", address?.bazarRegionName)
                    val typography = y1_2.a
                    val regionStyle = (composer.l(typography) as x1_2).m
                    val colorScheme = N.v_2.a
                    w1_2.b(regionText, null, (composer.l(colorScheme) as N.t_2).k, 0L, null, 0L, null, 0L, 0, false, 0, 0, regionStyle, composer, 0, 0, 65530)
                    val addressAgain = result.paymentType
                    // paymentType is read again here instead of reusing address. r_2.k joins
                    // bazarAddress, a literal separator and bazarAddressNo, any of which may be
                    // null.
                    val addressText = r_2.k(addressAgain?.bazarAddress, " \u067e\u0644\u0627\u06a9 ", addressAgain?.bazarAddressNo)
                    val addressStyle = (composer.l(typography) as x1_2).m
                    // Both address lines use style m from the x1_2 and color k from the N.t_2 that
                    // composer.l(N.v_2.a) returns.
                    w1_2.b(addressText, null, (composer.l(colorScheme) as N.t_2).k, 0L, null, 0L, null, 0L, 0, false, 0, 0, addressStyle, composer, 0, 0, 65530)
                }
            }
            // Kind 0 matches kind 15 in label, width and slot test. It stores
            // CheckoutAction(screen, 2) under key -1087005371 instead.
            0 -> {
                (p1 as Number).toInt()
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                val screen = captured as AddressScreen
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val buttonWidth = 120f
                    val modifier = androidx.compose.foundation.layout.c_2.m(c0.n_2.a, buttonWidth)
                    composer.U(-1087005371)
                    val changed = composer.i(screen)
                    var onClick = composer.L()
                    if (changed || onClick === l_2.a) {
                        onClick = CheckoutAction(screen, 2)
                        composer.d0(onClick)
                    }
                    val action = onClick as () -> Unit
                    composer.q(false)
                    Buttons.primaryButton("\u0627\u0641\u0632\u0627\u06cc\u0634 \u0627\u0639\u062a\u0628\u0627\u0631", modifier, null, false, 0L, 0L, 0L, 0L, action, composer, 54, 508)
                }
            }
            else -> {
                // Any kind outside 0 to 17, negatives included, ends up here and renders a
                // captured NoteItem as a single text in a column.
                p1 as w_2
                val composer = p2 as p_2
                val mask = (p3 as Number).toInt()
                if ((mask and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The column modifier is the value c_2.b itself, the same value kind 6 passes
                    // to nc.a_2.d.
                    val fillMax = androidx.compose.foundation.layout.c_2.b
                    val spacing = w.j_2.e
                    val note = captured as NoteItem
                    // The column policy uses spacing w.j_2.e and c0.b_2.m with flag 6.
                    val columnPolicy = w.t_2.a(spacing, c0.b_2.m, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeModifier = c0.a_2.c(composer, fillMax)
                    val nodeFactory = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, columnPolicy, B0.i_2.e)
                    Q.d.T(composer, localMap, B0.i_2.d)
                    val setKeyHash = B0.i_2.f
                    if (composer.O || composer.L() != keyHash) {
                        m2.j_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    Q.d.T(composer, nodeModifier, B0.i_2.c)
                    val text = note.text
                    // A null note text becomes the empty string, so the column still holds exactly
                    // one text call.
                    w1_2.b(text ?: "", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.q(true)
                }
            }
        }
        // Every branch falls through to this single return, so callers get Unit whichever kind
        // ran, unless a cast threw first.
        return Unit
    }
}
