/*
 * Resolves an integer index to one drawable icon the same way AccountDrawables does, but over a
 * different file set. The index fixed at construction picks a branch in invoke, which builds a
 * fresh Icon from a "drawable:" key and a generated resource path. Indexes 0 to 28 each name a
 * distinct file, and any other int falls through to the default logo PNG. Nothing is cached, so
 * every call allocates new objects.
 */
package app.actions3;

import assets.ToStringHelper;

import icons.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Used as a deferred no-argument Producer; no icon exists until invoke runs.
 */
public final class MainDrawables implements functions.Producer {

    /**
     * Final selector with no bounds check; the default branch handles values outside 0 to 28.
     */
    public final int index;

    /**
     * Stores the index as given. For example, new MainDrawables(20) later yields ic_time.png, and
     * new MainDrawables(40) yields the default logo.
     */
    public MainDrawables(int index) {
        this.index = index;
    }

    /**
     * Every branch returns a newly built Icon, so the result is never null. The Object return type
     * follows the Producer signature, so callers needing an Icon must cast.
     */
    @NotNull
    @Override
    public final Object invoke() {
        // Key and path are tied by name: "drawable:ic_star" maps to drawable/ic_star.xml. Indexes
        // are positional, so renumbering a case changes the icon that every existing caller gets.
        switch (index) {
            // The two -1L arguments are the same in every branch and are passed straight to
            // ToStringHelper.resource.
            case 0:
                return new Icon(
                        "drawable:ic_search_normal",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_search_normal.xml"
                        )
                );
            // Banner images in this class mix extensions: this one is .jpeg, cases 13 and 25 use
            // .jpg, and case 10 uses .png. Each path names its file's exact extension.
            case 1:
                return new Icon(
                        "drawable:banner_discount",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/banner_discount.jpeg"
                        )
                );
            case 2:
                return new Icon(
                        "drawable:ic_send",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_send.xml"
                        )
                );
            case 3:
                return new Icon(
                        "drawable:ic_service_bank",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_service_bank.xml"
                        )
                );
            case 4:
                return new Icon(
                        "drawable:ic_share",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_share.xml"
                        )
                );
            case 5:
                return new Icon(
                        "drawable:ic_shield_tick",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_shield_tick.xml"
                        )
                );
            case 6:
                return new Icon(
                        "drawable:ic_shop",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_shop.xml"
                        )
                );
            case 7:
                return new Icon(
                        "drawable:ic_shopping_cart",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_shopping_cart.xml"
                        )
                );
            case 8:
                return new Icon(
                        "drawable:ic_sms",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_sms.xml"
                        )
                );
            case 9:
                return new Icon(
                        "drawable:ic_star",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_star.xml"
                        )
                );
            // Banners are interleaved with icons rather than grouped; this one sits between
            // ic_star and ic_star_dark.
            case 10:
                return new Icon(
                        "drawable:banner_lucky_box",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/banner_lucky_box.png"
                        )
                );
            // Cases 11, 12, 14 and 15 are dark and light variants under separate indexes; nothing
            // here chooses between them, so that choice is left to the caller's index.
            case 11:
                return new Icon(
                        "drawable:ic_star_dark",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_star_dark.xml"
                        )
                );
            case 12:
                return new Icon(
                        "drawable:ic_star_light",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_star_light.xml"
                        )
                );
            case 13:
                return new Icon(
                        "drawable:banner_etipax",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/banner_etipax.jpg"
                        )
                );
            case 14:
                return new Icon(
                        "drawable:ic_star_rating_dark",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_star_rating_dark.xml"
                        )
                );
            case 15:
                return new Icon(
                        "drawable:ic_star_rating_light",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_star_rating_light.xml"
                        )
                );
            case 16:
                return new Icon(
                        "drawable:ic_support",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_support.xml"
                        )
                );
            case 17:
                return new Icon(
                        "drawable:ic_textalign_right",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_textalign_right.xml"
                        )
                );
            case 18:
                return new Icon(
                        "drawable:ic_tick_circle",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_tick_circle.xml"
                        )
                );
            case 19:
                return new Icon(
                        "drawable:ic_ticket",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_ticket.xml"
                        )
                );
            // One of the few raster entries: unlike its neighbouring ic_* drawables, this is a
            // PNG, not XML.
            case 20:
                return new Icon(
                        "drawable:ic_time",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_time.png"
                        )
                );
            // intro_3 sits between ic_time and ic_tracking, so the list is not alphabetical, and
            // an index cannot be inferred from a name.
            case 21:
                return new Icon(
                        "drawable:intro_3",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/intro_3.xml"
                        )
                );
            case 22:
                return new Icon(
                        "drawable:ic_tracking",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_tracking.xml"
                        )
                );
            case 23:
                return new Icon(
                        "drawable:ic_tracking_complaint",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_tracking_complaint.xml"
                        )
                );
            case 24:
                return new Icon(
                        "drawable:ic_truck",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_truck.xml"
                        )
                );
            case 25:
                return new Icon(
                        "drawable:banner_jabar",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/banner_jabar.jpg"
                        )
                );
            // This PNG shares its base name with the banner in case 25 minus the prefix, but the
            // two are separate files with separate keys.
            case 26:
                return new Icon(
                        "drawable:jabar",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/jabar.png"
                        )
                );
            case 27:
                return new Icon(
                        "drawable:locker_pin",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/locker_pin.xml"
                        )
                );
            case 28:
                return new Icon(
                        "drawable:logo",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/logo.xml"
                        )
                );
            // Covers every index outside 0 to 28, negatives included. For example, 29 or -1
            // returns this logo PNG instead of throwing.
            default:
                return new Icon(
                        "drawable:logo_efa",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/logo_efa.png"
                        )
                );
        }
    }

}
