/*
 * Pipeline step that only holds a calendar data source, built with base status zero.
 */
package app.pipeline;

import base.PipelineStep;
import datasource.CalendarDataSource;

/** Source-backed loader. */
public final class CalendarLoader extends PipelineStep {
    public final CalendarDataSource source; public CalendarLoader(CalendarDataSource source) { super(0); this.source = source; }

}
