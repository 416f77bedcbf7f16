/*
 * The base type linking this package's effects to the shared contract.UiEffect interface; it adds
 * no members.
 */
package app.parcel2;

public abstract class UiEffect implements contract.UiEffect {
}
