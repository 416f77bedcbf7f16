package app.ui.card2

import app.order2.InsertOrderResult
import contract.UiEffect
import contract.UiEvent

/** What the parcel list screen (ParcelListScreen) sends its view model. */
abstract class ParcelEvent : UiEvent

/** The next step: check the list and ask the server for the order's inquiry. */
object ParcelAddEvent : ParcelEvent()

/** The inquiry came back: send the order's draft. */
object ParcelSubmitEvent : ParcelEvent()

/** What ParcelViewModel hands ParcelEffectHandler. */
abstract class ViewEffect : UiEffect

/** A request is on its way: the screen shows loading. */
object ParcelSuccessEffect : ViewEffect()

/** Nothing to change. */
object ParcelEffect : ViewEffect()

/** The order could not be placed (status 25): failure's message goes in a dialog. */
data class ParcelFailureEffect(val failure: InsertOrderResult) : ViewEffect()
