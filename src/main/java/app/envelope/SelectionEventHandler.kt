/*
 * Adapts a one-argument selection callback into a PackageAction passed to the AddressScreen's
 * eventHandler, picking the action type by branch.
 */
package app.envelope

import app.checkout.AddressScreen
import app.sheet.SuggestObject

// branch picks which selection action the chosen item is dispatched as
class SelectionEventHandler(val callbacks: AddressScreen, val branch: Int) :
    (Any) -> Any {
        /**
         * p1 must be a SuggestObject, or the cast throws. Branch 0 sends an origin selection, 1 a
         * destination selection, and any other value, including 2, sends SelectPackagePack.
         */
        override fun invoke(p1: Any): Any {
            when(branch) {
                0 -> callbacks.eventHandler(SelectOriginCity(p1 as SuggestObject))
                1 -> callbacks.eventHandler(SelectDestinationCity(p1 as SuggestObject))
                2 -> callbacks.eventHandler(SelectPackagePack(p1 as SuggestObject))
                else -> callbacks.eventHandler(SelectPackagePack(p1 as SuggestObject))
            }
            // The eventHandler result is discarded, and Unit satisfies the Any return type.
            return Unit
        }
    }
