package app.login;

import app.checkout.ResultMapper;
import app.http.request.Resource;
import bb.B_2;
import hb.i_2;
import functions.e_2;
import ui.components.StateStore;

/**
 * Two-argument suspend lambda that takes a Resource and posts a ResultMapper built from it to an
 * ActionStateStore. The store is used as a StateStore. invoke goes through create to get a fresh
 * instance holding the resource, then runs invokeSuspend on it at once. kind decides the
 * ResultMapper's second argument: 8 for kind 0 and 9 for any other kind.
 */
public final class ObserveSuspendLambda extends i_2 implements e_2 {
   public Object resource;
   public final int kind;
   public final ActionStateStore store;

   public ObserveSuspendLambda(ActionStateStore store, fb.c_2 continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.store = store;
   }

   public final fb.c_2 create(Object value, fb.c_2 continuation) {
      switch(this.kind) {
      case 0:
         // A new instance per call keeps each resource separate and leaves the receiver's own
         // resource field untouched.
         ObserveSuspendLambda first = new ObserveSuspendLambda(this.store, continuation, 0);
         first.resource = value;
         return first;
      default:
         ObserveSuspendLambda second = new ObserveSuspendLambda(this.store, continuation, 1);
         second.resource = value;
         return second;
      }
   }

   public final Object invoke(Object value, Object continuation) {
      int kind = this.kind;
      // A value that is not a Resource throws ClassCastException before any instance is created.
      Resource resource = (Resource)value;
      fb.c_2 completion = (fb.c_2)continuation;
      switch(kind) {
      // The result of invokeSuspend is dropped and B_2.a is returned, so callers never see a
      // suspension marker from this lambda.
      case 0:
         ((ObserveSuspendLambda)this.create(resource, completion)).invokeSuspend(B_2.a);
         return B_2.a;
      default:
         ((ObserveSuspendLambda)this.create(resource, completion)).invokeSuspend(B_2.a);
         return B_2.a;
      }
   }

   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      B_2 unit = B_2.a;
      StateStore store = this.store;
      // kind selects which ResultMapper variant is posted to the store
      switch(kind) {
      case 0:
         // The resume result goes through t0.c_2.N before the store is touched. For example, kind
         // 0 with resource r then calls store.update(new ResultMapper(r, 8)).
         t0.c_2.N(result);
         store.update(new ResultMapper((Resource)this.resource, 8));
         return unit;
      default:
         t0.c_2.N(result);
         store.update(new ResultMapper((Resource)this.resource, 9));
         return unit;
      }
   }
}
