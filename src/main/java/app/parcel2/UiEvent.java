/*
 * The base type for this package's UI events, such as AddParcelAction; it links them to
 * contract.UiEvent and adds no members.
 */
package app.parcel2;

public abstract class UiEvent implements contract.UiEvent {
}
