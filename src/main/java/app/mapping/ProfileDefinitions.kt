/*
 * Registers the profile view, the profile edit and the notifications list. The edit's view model
 * receives the SessionHolder object directly. The MediaDataSource here is the single that the
 * contacts and home steps rely on.
 */
package app.mapping

import app.pipeline.AgentLoader
import app.pipeline.EventSource
import app.pipeline.NotificationsRequestBuilder
import app.pipeline.ShopSource
import app.pipeline.StatusSource
import app.pipeline.VideoUploadRequest
import app.session.SessionHolder
import app.profile.ProfileViewModel
import datasource.MediaDataSource
import org.koin.core.module.Module

/** The profile view's and edit's definitions (DefinitionFactory3 kind 7, DefinitionFactory index 25). */
fun profileDefinitions(module: Module) {
    module.single { MediaDataSource(get()) }
    module.factory { VideoUploadRequest(get()) }
    module.factory { ProfileViewModel(get()) }
    // The profile edit (AddressScreen flow type 9): FactoryBindings kind 9, DefinitionFactory 18.
    module.factory { AgentLoader(get()) }
    module.factory { ui.profile.ProfileViewModel(get(), SessionHolder) }
    module.factory { ui.profile.EffectHandler() }
    // The notifications list (the account menu's messages).
    module.single { datasource.StatusDataSource(get()) }
    // The four steps are constructed right here rather than resolved, so each notifications view
    // model owns new steps. Only their data sources come from Koin, by type.
    module.factory { notification.ScreenViewModel(NotificationsRequestBuilder(get()), ShopSource(get()), EventSource(get()), StatusSource(get())) }
}
