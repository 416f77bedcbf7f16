/*
 * Applies a Resource to the OrderCancelViewModel state. invoke(resource, continuation) first calls
 * create, which builds a fresh copy with the same tag and stores the resource in scope. It then
 * runs invokeSuspend on that copy, which wraps the stored Resource in a ResultMapper with code 15
 * for tag 0, or 16 for any other tag, and hands it to updateState. The instance that invoke is
 * called on is left unchanged.
 */
package app.actions;

import app.checkout.ResultMapper;
import app.http.request.Resource;
import ui.components.StateStore;

import bb.B_2;

public final class OrderCancelCoroutine extends hb.i_2 implements qb.e_2 {
    /**
     * Holds the object given to create. invokeSuspend casts it to Resource, so any other type
     * stored here fails with ClassCastException.
     */
    public Object scope;
    public final int tag;
    public final OrderCancelViewModel viewModel;

    public OrderCancelCoroutine(OrderCancelViewModel orderCancelViewModel, fb.c_2 continuation, int tag) {
        super(2, continuation);
        this.tag = tag;
        this.viewModel = orderCancelViewModel;
    }

    @Override
    public final fb.c_2 create(Object obj, fb.c_2 continuation) {
        int i = this.tag;
        OrderCancelViewModel orderCancelViewModel = this.viewModel;
        // Both branches differ only in the tag they pass on, and any tag other than 0 becomes 1.
        // For example, tag 5 yields a copy with tag 1.
        switch (i) {
            case 0:
                OrderCancelCoroutine _this = new OrderCancelCoroutine(orderCancelViewModel, continuation, 0);
                _this.scope = obj;
                return _this;
            default:
                OrderCancelCoroutine _this1 = new OrderCancelCoroutine(orderCancelViewModel, continuation, 1);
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
                // The result of invokeSuspend is dropped and B_2.a is returned, so the state
                // update is already done when invoke returns.
                fb.c_2 create = create(resource, continuation);
                B_2 unitType = B_2.a;
                ((OrderCancelCoroutine) create).invokeSuspend(unitType);
                return unitType;
            default:
                fb.c_2 create2 = create(resource, continuation);
                B_2 unitType2 = B_2.a;
                ((OrderCancelCoroutine) create2).invokeSuspend(unitType2);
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
                stateStore.updateState(new ResultMapper((Resource) this.scope, 15));
                break;
            default:
                gb.a_2 suspended2 = gb.a_2.COROUTINE_SUSPENDED;
                t0.c_2.N(obj);
                stateStore.updateState(new ResultMapper((Resource) this.scope, 16));
                break;
        }
        return unitType;
    }
}
