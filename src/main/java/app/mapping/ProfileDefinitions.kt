package app.mapping

import app.pipeline.VideoUploadRequest
import app.profile.ProfileViewModel
import datasource.MediaDataSource
import org.koin.core.module.Module

/** The profile view's definitions (DefinitionFactory3 kind 7, DefinitionFactory index 25). */
fun profileDefinitions(module: Module) {
    module.single { MediaDataSource(get()) }
    module.factory { VideoUploadRequest(get()) }
    module.factory { ProfileViewModel(get()) }
}
