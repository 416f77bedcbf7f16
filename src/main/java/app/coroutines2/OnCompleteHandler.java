/*
 * Handles a Throwable given on completion, with the branch fixed by constructor. The one-argument
 * constructor sets tag 0, which calls F_2.g on the owner's scope. The two-argument constructor
 * sets tag 1, which updates the owner's status to SessionStatus.FAILED. A null argument changes
 * nothing in either branch, and each branch returns B_2.a.
 */
package app.coroutines2;

import Bb.F_2;

import bb.B_2;
import session.SessionHandle;
import status.SessionStatus;

public final class OnCompleteHandler implements qb.c_2 {
    public final int tag;
    public final SessionController owner;

    public OnCompleteHandler(SessionController owner) {
        this.tag = 0;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.tag;
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                // a failed completion cancels the owner's scope
                if (th != null) {
                    F_2.g(this.owner.scope, null);
                }
                return B_2.a;
            default:
                SessionController controller = this.owner;
                if (th != null) {
                    controller.status.update(SessionStatus.FAILED);
                }
                return B_2.a;
        }
    }

    public OnCompleteHandler(SessionController owner, SessionHandle handle) {
        this.tag = 1;
        this.owner = owner;
    }
}
