package app.content

import app.model.Identifiable

/** A single text block within a question. */
data class Content @JvmOverloads constructor(
    val title: String,
    val description: String,
    override val id: String = (FaqCatalog.initialIndex++).toString(),
) : Identifiable
