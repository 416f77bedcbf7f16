package app.content

import app.model.Identifiable

/** A single text block within a question. */
data class Content(
    val title: String,
    val description: String,
    override val id: String = (FaqCatalog.idCounter++).toString(),
) : Identifiable
