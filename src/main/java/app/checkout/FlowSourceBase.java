/*
 * Abstract UiEvent base with no members; StateFlowCollector carries one into StateMapper.
 */
package app.checkout;

import contract.UiEvent;

public abstract class FlowSourceBase implements UiEvent {
}
