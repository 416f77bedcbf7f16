/*
 * Maps a fixed integer index to one drawable resource descriptor, built on demand each time invoke
 * is called. The constructor stores the index. invoke switches on it to pick a
 * "drawable:"-prefixed key and a resource path under composeResources. It passes the path through
 * ToStringHelper.resourceItems with -1, -1 and hands the key and that result to a new ic.e_2.
 * Nothing is cached and nothing changes after construction, so an instance always yields an entry
 * with the same key and path for its index. Indices 0 through 28 are listed explicitly, and every
 * other value lands on ic_cards.
 */
package app.actions3;

import util.ToStringHelper;

/** Builds the drawable resource selected by {@link #index}; any other index yields the last entry. */
public final class DrawableEntriesPrimary implements qb.a_2 {
    /**
     * Fixed at construction and public, and it is the only input invoke reads. Two instances with
     * the same index therefore produce entries with the same key and path. There is no range
     * check, so negative values or values of 29 and above are accepted and fall through to the
     * default branch.
     */
    public final int index;

    /**
     * Stores the selector without validation; the default branch in invoke decides what
     * out-of-range values produce.
     */
    public DrawableEntriesPrimary(int index) {
        this.index = index;
    }

    /**
     * Each call allocates new objects, so callers get a distinct instance per call rather than a
     * shared one. A caller that relies on object identity has to keep the first result.
     */
    @Override
    public final Object invoke() {
        // Dispatch is a plain int switch with 29 explicit cases, 0 to 28, plus a default. The case
        // numbers are the numbering contract, so inserting an entry in the middle shifts every
        // later index and changes which resource existing callers receive.
        switch (index) {
            case 0:
                // Each branch pairs a key of the form "drawable:" plus a name with that drawable's
                // file path. The two string literals joined with + form a constant expression,
                // which Java folds into one string at compile time. For index 0 the key is
                // "drawable:branches" and the path ends in drawable/branches.png.
                return new ic.e_2("drawable:branches", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/branches.png"));
            // Entries mix raster .png files and vector .xml files. The extension exists only in
            // the path literal, so changing a drawable's format means editing this literal.
            case 1:
                return new ic.e_2("drawable:text_logo", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/text_logo.xml"));
            case 2:
                return new ic.e_2("drawable:text_logo_dark", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/text_logo_dark.xml"));
            case 3:
                return new ic.e_2("drawable:bravifen_bazar", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/bravifen_bazar.png"));
            case 4:
                return new ic.e_2("drawable:change_destination", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/change_destination.png"));
            case 5:
                return new ic.e_2("drawable:ic_vector", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_vector.xml"));
            case 6:
                // The key uses an underscore, compose_multiplatform, while the path uses a hyphen,
                // compose-multiplatform.xml. Key and file name are therefore not always the same
                // text.
                return new ic.e_2("drawable:compose_multiplatform", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/compose-multiplatform.xml"));
            case 7:
                return new ic.e_2("drawable:e_bravifen", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/e_bravifen.png"));
            case 8:
                return new ic.e_2("drawable:envelope", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/envelope.png"));
            case 9:
                return new ic.e_2("drawable:failed_internet", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/failed_internet.xml"));
            case 10:
                return new ic.e_2("drawable:failed_internet_dark", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/failed_internet_dark.xml"));
            case 11:
                return new ic.e_2("drawable:back_change_destination", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/back_change_destination.png"));
            case 12:
                return new ic.e_2("drawable:gift_icon_green", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/gift_icon_green.png"));
            case 13:
                return new ic.e_2("drawable:gift_icon_orange", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/gift_icon_orange.png"));
            case 14:
                return new ic.e_2("drawable:gift_icon_yellow", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/gift_icon_yellow.png"));
            case 15:
                return new ic.e_2("drawable:ic_academy", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_academy.xml"));
            case 16:
                return new ic.e_2("drawable:ic_visibility_off", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_visibility_off.xml"));
            case 17:
                return new ic.e_2("drawable:ic_add_circle", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_add_circle.xml"));
            case 18:
                return new ic.e_2("drawable:ic_archive_add", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_archive_add.xml"));
            case 19:
                return new ic.e_2("drawable:ic_arrow_down", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_arrow_down.xml"));
            case 20:
                return new ic.e_2("drawable:ic_arrow_left", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_arrow_left.xml"));
            case 21:
                return new ic.e_2("drawable:ic_arrow_right", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_arrow_right.xml"));
            case 22:
                return new ic.e_2("drawable:ic_box", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_box.xml"));
            case 23:
                return new ic.e_2("drawable:back_cost_estimate", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/back_cost_estimate.png"));
            case 24:
                return new ic.e_2("drawable:ic_branches_map", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_branches_map.xml"));
            case 25:
                return new ic.e_2("drawable:ic_calendar", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_calendar.xml"));
            case 26:
                return new ic.e_2("drawable:ic_call_with_us", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_call_with_us.xml"));
            case 27:
                return new ic.e_2("drawable:ic_visibility_on", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_visibility_on.xml"));
            case 28:
                return new ic.e_2("drawable:ic_cancel", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_cancel.xml"));
            // Catches index 29 and every value outside 0..28, such as -1 or 100, so invoke never
            // throws for a bad index and returns the ic_cards entry instead. A wrong index in a
            // caller shows up as the wrong icon rather than as an exception.
            default:
                return new ic.e_2("drawable:ic_cards", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_cards.xml"));
        }
    }
}
