/*
 * Abstract UiEvent base that ComplaintSearchComplaint extends. It declares no members.
 */
package app.complaint3;

import contract.UiEvent;

public abstract class ComplaintAction implements UiEvent {
}
