/*
 * Passes the given amount straight to the ComposeUtils constructor and adds nothing.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;

public final class PaginationSetting extends ComposeUtils {

    public PaginationSetting(int amount) {
        super(amount);
    }
}
