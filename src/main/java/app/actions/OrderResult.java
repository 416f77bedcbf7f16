/*
 * Abstract UiEffect base for order results such as SuccessGetCancelReasonOrder. It adds no
 * members.
 */
package app.actions;

import contract.UiEffect;

public abstract class OrderResult implements UiEffect {
}
