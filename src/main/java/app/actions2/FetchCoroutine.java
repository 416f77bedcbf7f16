package app.actions2;

import app.http.request.Resource;

import bb.B_2;

import qb.e_2;

/**
 * Coroutine body that pushes a fetched resource into the view model; the mode is passed through
 * unchanged to the update.
 */
public final class FetchCoroutine extends hb.i_2 implements e_2 {
   public final int mode;
   public Object result;
   public final BaseDialogHandler listener;
   public final CitySearchViewModel client;

   public FetchCoroutine(final CitySearchViewModel client, final BaseDialogHandler listener, final fb.c_2 c, final int mode) {
      this.mode = mode;
      this.client = client;
      this.listener = listener;
      // Arity 2 matches invoke taking the resource and the continuation.
      super(2, c);
   }

   @Override
   public final fb.c_2 create(final Object result, final fb.c_2 c) {
      switch (mode) {
          case 0:
              final FetchCoroutine fetchCoroutine = new FetchCoroutine(this.client, this.listener, c, 0);
              fetchCoroutine.result = result;
              return fetchCoroutine;
          case 1:
              final FetchCoroutine fetchCoroutine2 = new FetchCoroutine(this.client, this.listener, c, 1);
              fetchCoroutine2.result = result;
              return fetchCoroutine2;
          default:
              final FetchCoroutine fetchCoroutine3 = new FetchCoroutine(this.client, this.listener, c, 2);
              fetchCoroutine3.result = result;
              return fetchCoroutine3;
      }

   }

   @Override
   public final Object invoke(final Object o, final Object o2) {
      switch (mode) {
         case 0:
            // Casts the first argument to Resource, so any other type fails here with a
            // ClassCastException.
            return ((FetchCoroutine)this.create((Resource)o, (fb.c_2)o2)).invokeSuspend(B_2.a);
         case 1:
            return ((FetchCoroutine)this.create((Resource)o, (fb.c_2)o2)).invokeSuspend(B_2.a);
         default:
            return ((FetchCoroutine)this.create((Resource)o, (fb.c_2)o2)).invokeSuspend(B_2.a);
      }
   }

   @Override
   public final Object invokeSuspend(final Object o) {
      switch (mode) {
          case 0:
              gb.a_2 suspended = gb.a_2.COROUTINE_SUSPENDED;
              // Rethrows a failure carried in the resume value before the result is used.
              t0.c_2.N(o);
              final Resource resource3 = (Resource)this.result;
              // Runs once and never suspends, so it always completes with the unit value.
              this.client.update(new ResourceUpdate(resource3, this.listener, 0));
              return B_2.a;
          case 1:
              suspended = gb.a_2.COROUTINE_SUSPENDED;
              t0.c_2.N(o);
              final Resource resource4 = (Resource)this.result;
              this.client.update(new ResourceUpdate(resource4, this.listener, 1));
              return B_2.a;
          default:
              suspended = gb.a_2.COROUTINE_SUSPENDED;
              t0.c_2.N(o);
              final Resource resource5 = (Resource)this.result;
              this.client.update(new ResourceUpdate(resource5, this.listener, 2));
              return B_2.a;
      }

   }
}
