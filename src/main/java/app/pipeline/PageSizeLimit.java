/*
 * Passes the given amount straight to the ComposeUtils constructor and adds nothing.
 */
package app.pipeline;

import app.ui.helpers.ComposeUtils;

public final class PageSizeLimit extends ComposeUtils {

    public PageSizeLimit(int amount) {
        super(amount);
    }
}
