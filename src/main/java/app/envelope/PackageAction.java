/*
 * Common base for the package actions, marking them as UI events.
 */
package app.envelope;

import contract.UiEvent;

public abstract class PackageAction implements UiEvent {
    public PackageAction() {
    }
}
