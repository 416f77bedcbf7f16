package app.home.response

/**
 * A banner's click (ItemCallback's last kind). Nothing in the tree says where a banner leads and
 * no caller builds that kind yet, so the click does nothing.
 */
fun BannerResult.onClick() {}
