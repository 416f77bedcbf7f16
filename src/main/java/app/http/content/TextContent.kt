package app.http.content

import b5.g_2
import b5.w_2

class TextContent(val text: String, val contentType: g_2) : ByteArrayContent() {

    // Encoded with the content type's charset, or the default charset when it names none.
    val bytes: ByteArray = y5.a_2.f(text, Ec.a_2.a0(contentType) ?: yb.a_2.a)

    /**
     * Length is the encoded byte count, not the character count, so multi-byte text reports more
     * than text.length.
     */
    override fun contentLength(): Long? {
        return bytes.size.toLong()
    }

    override fun contentType(): g_2 {
        return contentType
    }

    override fun multipart(): w_2? {
        return null
    }

    override fun bytes(): ByteArray {
        return bytes
    }

    override fun toString(): String {
        // Only a short prefix of the text is shown, keeping log lines bounded for large bodies.
        return "TextContent[" + contentType + "] \"" + yb.j_2.u0(30, text) + "\""
    }
}
