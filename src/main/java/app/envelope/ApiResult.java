/*
 * Common base for result effects; it adds nothing beyond UiEffect.
 */
package app.envelope;

import contract.UiEffect;

public abstract class ApiResult implements UiEffect {
    public ApiResult() {
    }
}
