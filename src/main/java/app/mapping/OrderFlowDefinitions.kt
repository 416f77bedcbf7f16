package app.mapping

import org.koin.core.module.Module
import parcel.ParcelState

/** The order flow's definitions: the one order being placed, shared by its steps and the result page. */
fun orderFlowDefinitions(module: Module) {
    // FirstModuleDefinitions kind 5: a session with the sender step open and every form empty.
    module.single { ParcelState() }
}
