/*
 * Registers the cost estimate: three data sources kept once per container, a fresh loader or
 * source over each, a new CostEstimateViewModel assembled from those on each request, and its
 * effect handler. Koin resolves constructor arguments by type when the view model is built, so the
 * order of these lines does not matter.
 */
package app.mapping

import app.envelope.CostEstimateViewModel
import app.envelope.ShippingEffectHandler
import app.pipeline.ImageSource
import app.pipeline.ReportSource
import app.pipeline.VerificationLoader
import datasource.ImageDataSource
import datasource.ReportDataSource
import datasource.VerificationDataSource
import org.koin.core.module.Module

/**
 * The cost estimate's definitions (AddressScreen flow type 5, as app.shipment.ShipmentProvider
 * kinds 2 and 3 resolve them): its data sources, the steps CostEstimateViewModel holds, the view
 * model on them and its effect handler.
 */
fun costEstimateDefinitions(module: Module) {
    module.single { VerificationDataSource(get()) }
    module.single { ReportDataSource(get()) }
    module.single { ImageDataSource(get()) }
    module.factory { VerificationLoader(get()) }
    module.factory { ReportSource(get()) }
    module.factory { ImageSource(get()) }
    module.factory { CostEstimateViewModel(get(), get(), get()) }
    module.factory { ShippingEffectHandler() }
}
