/*
 * Gives the base class PipelineStep a second name and holds one shared float that starts at zero.
 */
package app.ui.helpers

import base.PipelineStep

/** The request steps' base (PipelineStep) under the name their files import. */
open class ComposeUtils(status: Int) : PipelineStep(status) {
    companion object {
        /** The package's weight limit, in kilograms, as the package validation reply sets it. */
        var defaultStarSize: Float = 0f
    }
}
