/*
 * Maps an integer index to one drawable resource descriptor from a second table shaped like
 * DrawableEntriesPrimary, with its own numbering that restarts at 0. invoke reads the stored index
 * and builds a "drawable:" key and a composeResources path. It runs the path through
 * ToStringHelper.resourceItems with -1, -1 and passes both to a new ic.e_2. Because numbering
 * restarts, the same index names different drawables here and in DrawableEntriesPrimary: index 5
 * gives back_tracking here but ic_vector there. Any index other than 0 through 28 gives the banks
 * entry.
 */
package app.actions3;

import util.ToStringHelper;

/** Builds the drawable resource selected by {@link #index}; any other index yields the last entry. */
public final class DrawableEntriesSecondary implements qb.a_2 {
    /**
     * The only input to invoke; it is set once in the constructor and never bounds-checked.
     */
    public final int index;

    /**
     * Accepts any int, including negatives; the default branch maps every unlisted value to banks.
     */
    public DrawableEntriesSecondary(int index) {
        this.index = index;
    }

    /**
     * Builds new objects on every call, so repeated calls on one instance give separate entries
     * with the same key and path rather than one shared object.
     */
    @Override
    public final Object invoke() {
        // 29 explicit cases followed by a default. Case numbers are positions in this table, so
        // reordering or inserting branches renumbers, for existing callers, every entry after the
        // change.
        switch (index) {
            case 0:
                // Keys repeat the file name text exactly as it stands, so ic_change_distination
                // maps to ic_change_distination.xml. When one of the two spellings is edited, the
                // other has to be edited with it to keep key and path matching.
                return new ic.e_2("drawable:ic_change_distination", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_change_distination.xml"));
            case 1:
                return new ic.e_2("drawable:ic_clock", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_clock.xml"));
            case 2:
                return new ic.e_2("drawable:ic_close_circle", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_close_circle.xml"));
            case 3:
                return new ic.e_2("drawable:ic_copy", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_copy.xml"));
            case 4:
                return new ic.e_2("drawable:ic_discount", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_discount.xml"));
            case 5:
                // Most entries here are vector .xml files. This one is a .png, as are
                // background_button at index 17 and banks in the default.
                return new ic.e_2("drawable:back_tracking", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/back_tracking.png"));
            case 6:
                return new ic.e_2("drawable:ic_edit", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_edit.xml"));
            case 7:
                return new ic.e_2("drawable:ic_ellipse", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_ellipse.xml"));
            case 8:
                return new ic.e_2("drawable:ic_wallet", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_wallet.xml"));
            case 9:
                return new ic.e_2("drawable:ic_filter_square", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_filter_square.xml"));
            case 10:
                return new ic.e_2("drawable:ic_forbiden", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_forbiden.xml"));
            case 11:
                return new ic.e_2("drawable:ic_gps", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_gps.xml"));
            case 12:
                return new ic.e_2("drawable:ic_info_circle", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_info_circle.xml"));
            case 13:
                return new ic.e_2("drawable:ic_info_circle_fill", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_info_circle_fill.xml"));
            case 14:
                return new ic.e_2("drawable:ic_insert_order", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_insert_order.xml"));
            case 15:
                return new ic.e_2("drawable:ic_insert_order_selected", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_insert_order_selected.xml"));
            case 16:
                return new ic.e_2("drawable:ic_key", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_key.xml"));
            // Index 17 sits between ic_key and ic_key_square, so the table is not alphabetical. An
            // entry's number comes only from its case label.
            case 17:
                return new ic.e_2("drawable:background_button", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/background_button.png"));
            case 18:
                return new ic.e_2("drawable:ic_key_square", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_key_square.xml"));
            case 19:
                return new ic.e_2("drawable:ic_warning", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_warning.xml"));
            case 20:
                return new ic.e_2("drawable:ic_law", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_law.xml"));
            case 21:
                return new ic.e_2("drawable:ic_light_theme", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_light_theme.xml"));
            case 22:
                return new ic.e_2("drawable:ic_list_services", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_list_services.xml"));
            case 23:
                return new ic.e_2("drawable:ic_location", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_location.xml"));
            case 24:
                return new ic.e_2("drawable:ic_location_tick", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_location_tick.xml"));
            case 25:
                return new ic.e_2("drawable:ic_login", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_login.xml"));
            case 26:
                return new ic.e_2("drawable:ic_logout", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_logout.xml"));
            case 27:
                return new ic.e_2("drawable:ic_map", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_map.xml"));
            case 28:
                return new ic.e_2("drawable:ic_message_add", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/ic_message_add.xml"));
            default:
                // Reached for index 29 and for any value outside 0..28, such as -3 or 40, so a bad
                // index yields banks.png rather than an exception.
                return new ic.e_2("drawable:banks", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/banks.png"));
        }
    }
}
