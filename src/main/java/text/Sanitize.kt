package text

/**
 * Keeps only the characters a URI leaves unreserved (letters, digits, '-', '.', '_', '~'), so a
 * deep-link query value carries no spaces, quotes or markup.
 */
fun String.sanitize(): String =
    filter { it.isLetterOrDigit() || it == '-' || it == '.' || it == '_' || it == '~' }
