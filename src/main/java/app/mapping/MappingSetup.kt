/*
 * Builds the whole app's dependency graph into one Koin module. install registers the shared HTTP
 * client and its configuration and the splash and sign-in pieces, then calls every screen's
 * definition function in turn. Singles such as the client are created lazily on first request and
 * then reused, while factories build a new object on each request. Because Koin resolves get()
 * when an instance is built, not when it is declared, a definition may refer to types registered
 * by functions called later.
 */
package app.mapping

import app.datasource.TrackingDataSource
import app.network.ApiClient
import app.network.ApiConfig
import app.network.appApiConfig
import app.splash.SplashEffectHandler
import app.startup.SplashViewModel
import app.pipeline.OtpRequestHandler
import org.koin.core.module.Module

/**
 * Fills the app's Koin module (HttpClientPlugins kind 0 calls this for `di.appModule`) with the
 * definitions that the factories in app/di build, each once its class is in the build.
 */
object MappingSetup {
    /**
     * Every data source the screens request ends up resolving the one ApiClient below, so the
     * ApiConfig definition must be present by the time the first screen asks for anything.
     */
    fun install(module: Module) {
        // DefinitionFactory kind 15: one HTTP client for every request class, built from the
        // scope's ApiConfig.
        module.single<ApiClient> { ApiClient(get<ApiConfig>()) }
        // The configuration from the values MainActivity writes into MessagingUtils.
        module.single { appApiConfig() }
        // ServiceResolver index 5: the splash's view model, on the client and the app's version.
        module.factory { SplashViewModel(get(), get()) }
        // SecondModuleDefinitions kind 19.
        module.factory { SplashEffectHandler() }

        // Sign-in: the requests go through the one client (LambdaDefinitionFactory kind 13 gives
        // TrackingRequestHandler this data source).
        module.single { TrackingDataSource(get()) }
        module.factory { OtpRequestHandler(get()) }
        supportDefinitions(module)
        addressDefinitions(module)
        orderResultDefinitions(module)
        surveyDefinitions(module)
        changeDestinationDefinitions(module)
        orderFlowDefinitions(module)
        homeDefinitions(module)
        ordersDefinitions(module)
        orderCancelDefinitions(module)
        checkoutDefinitions(module)
        costEstimateDefinitions(module)
        senderDefinitions(module)
        contactDefinitions(module)
        receiverDefinitions(module)
        profileDefinitions(module)
        profileEffectDefinitions(module)
        bankCardDefinitions(module)
        creditDefinitions(module)
        storeDefinitions(module)
        complaintDefinitions(module)
        parcelDefinitions(module)
        parcelListDefinitions(module)
        trackingDefinitions(module)
        packagesDefinitions(module)
        // The last three are extension functions on Module, hence the receiver call form. They
        // register into the same module as the calls above.
        module.signInDefinitions()
        module.registerDefinitions()
        module.forgetPasswordDefinitions()
    }
}
