package app.content

/** The FAQ's sections (FaqCatalog.sections), typed. */
@Suppress("UNCHECKED_CAST")
val faqQuestions: List<Question>
    get() = FaqCatalog.sections as List<Question>
