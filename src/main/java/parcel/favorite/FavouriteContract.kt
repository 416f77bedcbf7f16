package parcel.favorite

import contract.UiEffect
import contract.UiEvent

/** What the saved parcels list (ReturnCashScreen kind 2) sends its view model (ParcelsViewModel). */
abstract class ParcelEvent : UiEvent

/** Load the saved parcels again. */
object ReloadEvent : ParcelEvent()

/** What ParcelsViewModel hands ScreenEffectHandler. */
abstract class ParcelEffect : UiEffect

/** A request is on its way. */
object ShowLoadingEffect : ParcelEffect()

/** Nothing to change. */
object NoOpEffect : ParcelEffect()

/** A saved parcel was deleted: load the list again. */
object ReloadEffect : ParcelEffect()
