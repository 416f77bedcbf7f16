/*
 * Applies a Resource to the LoginViewModel state. invoke(resource, continuation) calls create,
 * which makes a fresh copy with the same tag and keeps the resource in scope. It then runs
 * invokeSuspend on that copy, which wraps the Resource in a ResultMapper with code 17 for tag 0,
 * or 18 for any other tag, and passes it to updateState. The instance that invoke is called on is
 * not modified.
 */
package app.order.screen;

import app.checkout.ResultMapper;
import app.http.request.Resource;
import ui.components.StateStore;

import bb.B_2;

public final class ScreenCoroutine extends hb.i_2 implements qb.e_2 {
    /**
     * Holds the object given to create. invokeSuspend casts it to Resource, so any other type here
     * throws ClassCastException.
     */
    public Object scope;
    public final int tag;
    public final LoginViewModel viewModel;

    public ScreenCoroutine(LoginViewModel loginViewModel, fb.c_2 continuation, int tag) {
        super(2, continuation);
        this.tag = tag;
        this.viewModel = loginViewModel;
    }

    @Override
    public final fb.c_2 create(Object obj, fb.c_2 continuation) {
        int i = this.tag;
        LoginViewModel loginViewModel = this.viewModel;
        // Any tag other than 0 produces a copy with tag 1. For example, tag 3 yields tag 1 and
        // therefore code 18.
        switch (i) {
            case 0:
                ScreenCoroutine _this = new ScreenCoroutine(loginViewModel, continuation, 0);
                _this.scope = obj;
                return _this;
            default:
                ScreenCoroutine _this1 = new ScreenCoroutine(loginViewModel, continuation, 1);
                _this1.scope = obj;
                return _this1;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.tag;
        Resource resource = (Resource) obj;
        fb.c_2 continuation = (fb.c_2) obj2;
        switch (i) {
            case 0:
                // The result of invokeSuspend is discarded and B_2.a is returned, so the state is
                // already updated when invoke returns.
                fb.c_2 create = create(resource, continuation);
                B_2 unitType = B_2.a;
                ((ScreenCoroutine) create).invokeSuspend(unitType);
                return unitType;
            default:
                fb.c_2 create2 = create(resource, continuation);
                B_2 unitType2 = B_2.a;
                ((ScreenCoroutine) create2).invokeSuspend(unitType2);
                return unitType2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.tag;
        B_2 unitType = B_2.a;
        StateStore stateStore = this.viewModel;
        switch (i) {
            case 0:
                gb.a_2 suspended = gb.a_2.COROUTINE_SUSPENDED;
                t0.c_2.N(obj);
                stateStore.updateState(new ResultMapper((Resource) this.scope, 17));
                break;
            default:
                gb.a_2 suspended2 = gb.a_2.COROUTINE_SUSPENDED;
                t0.c_2.N(obj);
                stateStore.updateState(new ResultMapper((Resource) this.scope, 18));
                break;
        }
        return unitType;
    }
}
