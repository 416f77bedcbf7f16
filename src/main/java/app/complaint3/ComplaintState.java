/*
 * Abstract UiEffect base in the complaint package. It declares no members.
 */
package app.complaint3;

import contract.UiEffect;

public abstract class ComplaintState implements UiEffect {
}
