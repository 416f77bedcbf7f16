/*
 * Registers the complaint screen's graph in three layers: one shared instance of each data source,
 * a fresh loader for each lookup, and a fresh ComplaintViewModel built from those loaders.
 */
package app.mapping

import app.complaint.ComplaintViewModel
import app.pipeline.BannerSource
import app.pipeline.CalendarSource
import app.pipeline.SupportLoader
import datasource.BannerDataSource
import datasource.SupportDataSource
import datasource.TimeDataSource
import org.koin.core.module.Module

/** The complaint screen's definitions (SupportScreen kind 0). */
fun complaintDefinitions(module: Module) {
    module.single { BannerDataSource(get()) }
    module.single { TimeDataSource(get()) }
    module.single { SupportDataSource(get()) }
    // These are factories, so every screen that asks gets new loaders, while the data sources
    // under them stay the same shared instances.
    module.factory { BannerSource(get()) }
    module.factory { CalendarSource(get()) }
    module.factory { SupportLoader(get()) }
    module.factory { ComplaintViewModel(get(), get(), get()) }
}
