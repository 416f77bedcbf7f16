package app.flow

/** Whether the profile box shows its loading state. */
data class SetProfileLoading(val isLoading: Boolean) : MainEffectState()
