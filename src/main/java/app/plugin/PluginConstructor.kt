package app.plugin

object PluginConstructor {
    // Creates a new configuration instance on each call.
    val instance: () -> Any = {
        PluginConfig()
    }
}
