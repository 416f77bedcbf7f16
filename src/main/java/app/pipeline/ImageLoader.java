/*
 * Pipeline step that only holds a catalog data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.CatalogDataSource;

/** Source-backed loader. */
public final class ImageLoader extends PipelineStep {
    public final CatalogDataSource source; public ImageLoader(CatalogDataSource source) { super(0); this.source = source; }

}
