/*
 * Passes the given amount straight to the ComposeUtils constructor and adds nothing.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;

public final class RetrySetting extends ComposeUtils {

    public RetrySetting(int amount) {
        super(amount);
    }
}
