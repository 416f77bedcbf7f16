/*
 * Maps an integer index to one drawable icon. The index fixed at construction picks a branch in
 * invoke, which builds a new Icon from a "drawable:"-prefixed key and the path of an image in the
 * generated compose resources drawable folder. Indexes 0 through 28 each select a distinct file,
 * and every other int, negatives included, falls through to the support PNG. No state is kept
 * between calls, so each invoke allocates a fresh Icon and resource object. MainDrawables uses the
 * same scheme with a different set of files.
 */
package app.actions3;

import assets.ToStringHelper;

import icons.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented as a no-argument Producer, so the icon is built only when invoke is called, not when
 * the instance is created.
 */
public final class AccountDrawables implements functions.Producer {

    /**
     * Read on every invoke and final, so one instance always resolves to the same branch. No range
     * check is made anywhere; the default branch absorbs out-of-range values.
     */
    public final int index;

    /**
     * Accepts any int without validation. For example, new AccountDrawables(13) later yields
     * ic_user.xml, while new AccountDrawables(29) and new AccountDrawables(-1) both yield
     * support.png.
     */
    public AccountDrawables(int index) {
        this.index = index;
    }

    /**
     * Never returns null: each of the 29 numbered cases and the default constructs an Icon. The
     * declared type is Object to match the Producer contract, so a caller that needs an Icon has
     * to cast.
     */
    @NotNull
    @Override
    public final Object invoke() {
        // Every branch follows one pattern: the key is "drawable:" plus the file's base name, and
        // the path is that same name with its real extension. For example, index 9 keys
        // "drawable:osm" to osm.jpg. Keep key and file name in step when editing a case, and do
        // not renumber existing cases, because callers select icons purely by these positions.
        switch (index) {
            // The two -1L arguments are identical in every branch of this class and are passed
            // unchanged to ToStringHelper.resource.
            case 0:
                return new Icon(
                        "drawable:logo_jaabaar",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/logo_jaabaar.png"
                        )
                );
            // An XML drawable rather than a bitmap, so the path ends in .xml here versus .png in
            // case 0; the key format is unaffected by the extension.
            case 1:
                return new Icon(
                        "drawable:logo_test",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/logo_test.xml"
                        )
                );
            // Cases 2, 3, 4, 6 and 10, like case 0 and the default, point at PNG files.
            case 2:
                return new Icon(
                        "drawable:academy",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/academy.png"
                        )
                );
            case 3:
                return new Icon(
                        "drawable:logo_tiexpress",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/logo_tiexpress.png"
                        )
                );
            case 4:
                return new Icon(
                        "drawable:logo_tinext",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/logo_tinext.png"
                        )
                );
            // Cases 5, 7 and 8 are XML drawables placed between the PNG entries; the list is not
            // grouped by format.
            case 5:
                return new Icon(
                        "drawable:message_notification",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/message_notification.xml"
                        )
                );
            case 6:
                return new Icon(
                        "drawable:box_icon",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/box_icon.png"
                        )
                );
            case 7:
                return new Icon(
                        "drawable:notification_discount",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/notification_discount.xml"
                        )
                );
            case 8:
                return new Icon(
                        "drawable:online_chat",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/online_chat.xml"
                        )
                );
            // The only JPEG in this class, spelled .jpg in the path.
            case 9:
                return new Icon(
                        "drawable:osm",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/osm.jpg"
                        )
                );
            case 10:
                return new Icon(
                        "drawable:pack",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/pack.png"
                        )
                );
            // From here through case 28, every entry is an XML drawable.
            case 11:
                return new Icon(
                        "drawable:pana",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/pana.xml"
                        )
                );
            // Cases 12 to 28 are mostly question_* drawables, but not in alphabetical order.
            // ic_user sits at 13, branch_pin at 18 and ic_user_square at 24, so an index cannot be
            // derived from a name by sorting.
            case 12:
                return new Icon(
                        "drawable:question_cancel_order",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_cancel_order.xml"
                        )
                );
            case 13:
                return new Icon(
                        "drawable:ic_user",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_user.xml"
                        )
                );
            case 14:
                return new Icon(
                        "drawable:question_compensation",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_compensation.xml"
                        )
                );
            case 15:
                return new Icon(
                        "drawable:question_insert_order",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_insert_order.xml"
                        )
                );
            case 16:
                return new Icon(
                        "drawable:question_locker",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_locker.xml"
                        )
                );
            case 17:
                return new Icon(
                        "drawable:question_more",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_more.xml"
                        )
                );
            case 18:
                return new Icon(
                        "drawable:branch_pin",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/branch_pin.xml"
                        )
                );
            case 19:
                return new Icon(
                        "drawable:question_packaging",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_packaging.xml"
                        )
                );
            case 20:
                return new Icon(
                        "drawable:question_password",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_password.xml"
                        )
                );
            case 21:
                return new Icon(
                        "drawable:question_payment",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_payment.xml"
                        )
                );
            case 22:
                return new Icon(
                        "drawable:question_registering",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_registering.xml"
                        )
                );
            case 23:
                return new Icon(
                        "drawable:question_send_aboard",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_send_aboard.xml"
                        )
                );
            case 24:
                return new Icon(
                        "drawable:ic_user_square",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/ic_user_square.xml"
                        )
                );
            case 25:
                return new Icon(
                        "drawable:question_send_parcel",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_send_parcel.xml"
                        )
                );
            case 26:
                return new Icon(
                        "drawable:question_services",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_services.xml"
                        )
                );
            case 27:
                return new Icon(
                        "drawable:question_support",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_support.xml"
                        )
                );
            case 28:
                return new Icon(
                        "drawable:question_tracking",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/question_tracking.xml"
                        )
                );
            // Reached for every index outside 0 to 28. For example, 29, 100 or -5 all return
            // support.png, so a wrong index in a caller shows this image instead of failing.
            default:
                return new Icon(
                        "drawable:support",
                        ToStringHelper.resource(
                                -1L,
                                -1L,
                                "composeResources/mytipaxsuperapp.composeapp.generated.resources/drawable/support.png"
                        )
                );
        }
    }
}
