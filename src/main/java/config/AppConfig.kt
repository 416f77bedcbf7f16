package config

/** The signed-in user's token that requests carry; empty until the session sets it. */
object AppConfig {
    var token: String = ""
}
