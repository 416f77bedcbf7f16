/*
 * No-argument callback bound to a VerificationScreen, with kind choosing the action. Kind 0 calls
 * BaseScreen.handleAction with 3, null and the screen. Any other kind sends
 * ActionTriggered.INSTANCE to the screen's eventHandler. Both paths return B_2.a.
 */
package app.login;

import app.estimate.ui.BaseScreen;
import app.ui.input.VerificationScreen;
import bb.B_2;
import functions.a_2;

public final class ActionTask implements a_2 {
   public final int kind;
   public final VerificationScreen target;

   public ActionTask(VerificationScreen target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0:
         BaseScreen.handleAction(3, (Object)null, this.target);
         return B_2.a;
      default:
         this.target.eventHandler.invoke(ActionTriggered.INSTANCE);
         return B_2.a;
      }
   }
}
