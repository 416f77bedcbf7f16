package app.ui.helpers

import base.PipelineStep

/** The request steps' base (PipelineStep) under the name their files import. */
open class ComposeUtils(status: Int) : PipelineStep(status)
