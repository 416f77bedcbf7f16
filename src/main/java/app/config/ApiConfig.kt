package app.config

/** What the requests send as their token. The session's token lives in SessionHolder, which is not in the build yet. */
object ApiConfig {
    var clientInfo: String = ""
}
