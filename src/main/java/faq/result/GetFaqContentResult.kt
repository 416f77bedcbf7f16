package faq.result

/**
 * A loaded FAQ content; State.faqContent holds one. Nothing in the tree reads its fields yet.
 */
class GetFaqContentResult
