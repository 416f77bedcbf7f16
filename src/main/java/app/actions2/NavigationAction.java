/*
 * Zero-argument callback whose mode selects one UI action. The action can be a back navigation,
 * back-press handling with a double-press exit, dismissing the held suggest dialog, opening one of
 * many screens through Navigator.navigate, or returning a value (an empty list or a JSON element
 * descriptor). Actions that navigate return B_2.a. Most screen openings pass false and 3 to
 * navigate. Mode 4 passes true and 2 for the same AddressScreen(12) that mode 26 opens with false
 * and 3. Modes 15, 16 and 24 first call reportEvent on the session settings object when it is
 * non-null, so a null settings object skips only the report and not the navigation.
 */
package app.actions2;

import android.os.Handler;
import android.os.Looper;

import bb.B_2;

import kotlinx.serialization.json.JsonElement;

import java.util.ArrayList;

import app.session.SessionHolder;
import app.ui.map.MapController;
import app.estimate.ui.Navigator;
import app.checkout.AddressScreen;
import app.order.OrderScreen;
import app.complaint.SupportScreen;
import app.destination.ui.ChangeDestinationScreen;
import app.events.PackagesScreen;
import app.locker.ui.BranchesScreen;
import app.elnelor.CashbackViewModel;
import app.order.state.OrdersScreen;
import app.sheet.SuggestDialog;
import app.sheet.SuggestDialogState;
import exit.ExitState;
import app.executor2.ToastHost;
import toast.ToastFactory;
import toast.ToastType;
import ui.components.NavigationHost;
import web.WebPageScreen;

import functions.Producer;

public final class NavigationAction implements Producer {
    /**
     * Fixed at construction. Any value above 28, or any negative value, reaches the default branch
     * and opens OrdersScreen.
     */
    public final int mode;

    public NavigationAction(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch(mode) {
            case 0:
                // Modes 0, 1 and 2 behave the same way and perform a plain back navigation.
                NavigationHost.back();
                return B_2.a;
            case 1:
                NavigationHost.back();
                return B_2.a;
            case 2:
                NavigationHost.back();
                return B_2.a;
            case 3:
                // Back press: when nothing is left to pop, a second press within two seconds exits the app.
                final Navigator navigator = NavigationHost.current.getValue();
                // A null navigator skips both the pop and the exit logic. The exit handling runs
                // only when popBack returns false.
                if (navigator != null && !Navigator.popBack(3, (Object)null, navigator)) {
                    if (ExitState.backPressedOnce) {
                        // A second press while the flag is still set ends the process with status
                        // 0.
                        System.exit(0);
                        // This throw leaves the branch with no fall-through path if exit ever
                        // returns.
                        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                    }
                    // On the first press, the flag is set and a warning toast is shown.
                    ExitState.backPressedOnce = true;
                    ToastHost.INSTANCE.show(ToastFactory.INSTANCE.create("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u062f\u0648\u0628\u0627\u0631\u0647 \u06a9\u0644\u06cc\u062f \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f", ToastType.WARNING));
                    // Clears the flag 2000 ms later on the main looper. For example, presses at 0
                    // ms and 1500 ms exit the app, while a second press at 2500 ms only sets the
                    // flag and shows the toast again.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> ExitState.backPressedOnce = false, 2000L);
                }
                return B_2.a;
            case 4:
                Navigator.navigate(new AddressScreen(12), true, 2);
                return B_2.a;
            case 5:
                // Dismisses the dialog held in SuggestDialogState. If no dialog is held, nothing
                // happens.
                final SuggestDialog suggestDialog = SuggestDialogState.current.getValue();
                if (suggestDialog != null) {
                    suggestDialog.dismiss();
                }
                return B_2.a;
            case 6:
                Navigator.navigate(new OrderScreen(3), false, 3);
                return B_2.a;
            case 7:
                // Modes 7 and 8 return a new empty ArrayList instead of B_2.a.
                return new ArrayList();
            case 8:
                return new ArrayList();
            // Modes 9 to 13 are kotlinx.serialization.json's own lambdas (the JsonElement
            // descriptor's deferred elements, in its order), merged into this class by the shrinker.
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                // The offset mode - 9 maps modes 9 to 13 onto element indices 0 to 4.
                return JsonElement.Companion.serializer().getDescriptor().getElementDescriptor(mode - 9);
            case 14:
                Navigator.navigate(new WebPageScreen("Contoso", "https://contoso.example/", false), false, 3);
                return B_2.a;
            case 15:
                // The report is skipped when getSettings returns null, but the navigation below
                // still happens.
                final MapController g = SessionHolder.INSTANCE.getSettings();
                if (g != null) {
                    g.reportEvent("Show Fabrikam");
                }
                Navigator.navigate(new WebPageScreen("Fabrikam", "https://fabrikam.example/", true), false, 3);
                return B_2.a;
            case 16:
                final MapController g2 = SessionHolder.INSTANCE.getSettings();
                if (g2 != null) {
                    g2.reportEvent("Show Northwind");
                }
                Navigator.navigate(new WebPageScreen("Northwind", "https://northwind.example/", false), false, 3);
                return B_2.a;
            case 17:
                Navigator.navigate(new WebPageScreen("\u06a9\u0633\u0628\u200c\u0648\u200c\u06a9\u0627\u0631\u200c\u0647\u0627", "https://business.example", false), false, 3);
                return B_2.a;
            case 18:
                Navigator.navigate(new SupportScreen(2), false, 3);
                return B_2.a;
            case 19:
                Navigator.navigate(new SupportScreen(4), false, 3);
                return B_2.a;
            case 20:
                Navigator.navigate(new ChangeDestinationScreen(""), false, 3);
                return B_2.a;
            case 21:
                Navigator.navigate(new WebPageScreen("\u0622\u06a9\u0627\u062f\u0645\u06cc", "https://academy.example/", false), false, 3);
                return B_2.a;
            case 22:
                Navigator.navigate(new PackagesScreen(), false, 3);
                return B_2.a;
            case 23:
                Navigator.navigate(new SupportScreen(1), false, 3);
                return B_2.a;
            case 24:
                final MapController g3 = SessionHolder.INSTANCE.getSettings();
                if (g3 != null) {
                    g3.reportEvent("Show Branches Tab");
                }
                // Follows the same report-then-navigate pattern as mode 15 and passes null to
                // BranchesScreen.
                Navigator.navigate(new BranchesScreen(null), false, 3);
                return B_2.a;
            case 25:
                Navigator.navigate(new SupportScreen(5), false, 3);
                return B_2.a;
            case 26:
                Navigator.navigate(new AddressScreen(12), false, 3);
                return B_2.a;
            case 27:
                Navigator.navigate(new AddressScreen(5), false, 3);
                return B_2.a;
            case 28:
                Navigator.navigate(new CashbackViewModel(), false, 3);
                return B_2.a;
            default:
                // Mode 29 and every unlisted value end up here.
                Navigator.navigate(new OrdersScreen(), false, 3);
                return B_2.a;
        }
    }
}
