/*
 * Maps an integer index to one of three kinds of resource descriptor: a drawable, a font or a
 * string. invoke switches on the stored index. Index 0 builds an ic.e_2 with a "drawable:" key,
 * index 1 builds an ic.f with a "font:" key and a .ttf path, and indices 2 through 28 plus the
 * default build a B_2 with a "string:" key. The drawable and font entries pass -1, -1 to
 * ToStringHelper.resourceItems. Every string entry points at the same strings.commonMain.cvr file
 * and passes its own pair of integers. The declared return type is Object, so it gives no hint of
 * which kind comes back.
 */
package app.actions3;

import util.ToStringHelper;

import ic.B_2;

/** Builds the drawable, font or string resource selected by {@link #index}; any other index yields the last entry. */
public final class MixedResourceEntries implements qb.a_2 {
    /**
     * Selects the entry. It is set once and never checked, so values outside 0..28 reach the
     * default string entry.
     */
    public final int index;

    /**
     * No validation, so a negative index is accepted and produces error_input_password from the
     * default branch.
     */
    public MixedResourceEntries(int index) {
        this.index = index;
    }

    /**
     * Allocates new objects on every call, and the concrete class of the result depends on index.
     * A caller expecting a string descriptor gets a different type for index 0 or 1.
     */
    @Override
    public final Object invoke() {
        // Case numbers are positions in this table only: index 0 here is insert_order, not the
        // entry at index 0 in either drawable table.
        switch (index) {
            case 0:
                return new ic.e_2("drawable:insert_order", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/drawable/insert_order.png"));
            case 1:
                // The only font entry. It takes the same -1, -1 arguments as the drawables but is
                // wrapped in ic.f and keyed "font:".
                return new ic.f("font:iransanse_font", ToStringHelper.resourceItems(-1, -1, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/font/iransanse_font.ttf"));
            case 2:
                // From here on, every branch uses the same .cvr path and differs only in its key
                // and its two integers. These are literal constants written per entry: 10 and 355
                // for index 2, 9787 and 106 for index 3. Nothing here derives or checks them, so a
                // new string entry needs its own pair written out by hand.
                return new B_2("string:change_locker_title", ToStringHelper.resourceItems(10, 355, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 3:
                return new B_2("string:success_create_request_product", ToStringHelper.resourceItems(9787, 106, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 4:
                return new B_2("string:content_privacy_laws", ToStringHelper.resourceItems(366, 6776, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 5:
                return new B_2("string:success_edit_request_product", ToStringHelper.resourceItems(9894, 112, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 6:
                return new B_2("string:tracking_message", ToStringHelper.resourceItems(10007, 216, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 7:
                return new B_2("string:warning_address_details", ToStringHelper.resourceItems(10319, 107, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 8:
                // The pairs are not sorted by index. warning_address_details_fa at index 8 has a
                // smaller first number (10224) than warning_address_details at index 7 (10319), so
                // the numbers cannot be inferred from case order.
                return new B_2("string:warning_address_details_fa", ToStringHelper.resourceItems(10224, 94, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 9:
                return new B_2("string:warning_address_unit", ToStringHelper.resourceItems(10427, 72, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 10:
                return new B_2("string:warning_first_name_fa", ToStringHelper.resourceItems(10500, 85, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 11:
                return new B_2("string:warning_first_name_short", ToStringHelper.resourceItems(10586, 64, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 12:
                return new B_2("string:warning_last_name_fa", ToStringHelper.resourceItems(10651, 104, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 13:
                return new B_2("string:head_content_laws", ToStringHelper.resourceItems(9134, 65, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 14:
                return new B_2("string:warning_last_name_short", ToStringHelper.resourceItems(10756, 87, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 15:
                return new B_2("string:warning_national_id", ToStringHelper.resourceItems(10844, 87, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 16:
                // The second integer varies widely between entries, from 34 for envelope_title to
                // 6776 for content_privacy_laws. No branch relies on a common size.
                return new B_2("string:content_privacy_policy", ToStringHelper.resourceItems(7143, 1490, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 17:
                return new B_2("string:warning_nationality_code", ToStringHelper.resourceItems(10932, 96, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 18:
                return new B_2("string:warning_no", ToStringHelper.resourceItems(11029, 62, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 19:
                return new B_2("string:warning_phone_number", ToStringHelper.resourceItems(11092, 104, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 20:
                return new B_2("string:warning_post_code", ToStringHelper.resourceItems(11197, 85, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 21:
                return new B_2("string:warning_selecet_location_in_map", ToStringHelper.resourceItems(11283, 139, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 22:
                return new B_2("string:warning_select_locker", ToStringHelper.resourceItems(11423, 89, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 23:
                return new B_2("string:warning_verification_code", ToStringHelper.resourceItems(11513, 77, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 24:
                return new B_2("string:head_content_privacy_policy", ToStringHelper.resourceItems(9200, 111, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 25:
                return new B_2("string:empty_input_password", ToStringHelper.resourceItems(8634, 80, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 26:
                return new B_2("string:empty_input_username", ToStringHelper.resourceItems(8715, 84, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 27:
                return new B_2("string:envelope_title", ToStringHelper.resourceItems(8838, 34, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            case 28:
                return new B_2("string:envelope_title_fa", ToStringHelper.resourceItems(8800, 37, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
            default:
                // Index 29 and every value outside 0..28 end here, returning the
                // error_input_password string entry with 8960 and 72 instead of throwing.
                return new B_2("string:error_input_password", ToStringHelper.resourceItems(8960, 72, "composeResources/mytipaxsuperapp."
                        + "composeapp.generated.resources/values/strings.commonMain.cvr"));
        }
    }
}
