/*
 * Suspend lambda that takes a Resource and sends an effect built from it and the stored event to a
 * CitySearchViewModel through sendEffect. invoke calls create to make a new instance with the same
 * client, listener and mode and with the Resource in result, then runs invokeSuspend on that
 * instance with B_2.a. invokeSuspend never suspends. It rethrows a failed resume value, builds an
 * EventToEffectMapper from the Resource, the listener and the mode, and passes the mapper's output
 * to sendEffect. The three modes differ only in the mode number they pass on to
 * EventToEffectMapper.
 */
package app.actions2;

import app.http.request.Resource;

import bb.B_2;

import kotlin.jvm.functions.Function2;

public final class FetchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects the EventToEffectMapper variant. Any value other than 0 or 1 reaches the default
    * branches, so create copies it as 2 and invokeSuspend passes 2.
    */
   public final int mode;
   /**
    * Holds the Resource given to create, which invokeSuspend reads back and casts.
    */
   public Object result;
   public final BaseEventListener listener;
   public final CitySearchViewModel client;

   public FetchCoroutine(final CitySearchViewModel client, final BaseEventListener listener, final kotlin.coroutines.Continuation c, final int mode) {
      // Arity 2 covers the two arguments: the Resource and the continuation.
      super(2, c);
      this.mode = mode;
      this.client = client;
      this.listener = listener;
   }

   @Override
   public final kotlin.coroutines.Continuation create(final Object result, final kotlin.coroutines.Continuation c) {
      // Each call builds a fresh instance, so the argument is stored in that instance's result
      // field and this instance's result is left unchanged.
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
            return ((FetchCoroutine)this.create((Resource)o, (kotlin.coroutines.Continuation)o2)).invokeSuspend(B_2.a);
         case 1:
            return ((FetchCoroutine)this.create((Resource)o, (kotlin.coroutines.Continuation)o2)).invokeSuspend(B_2.a);
         default:
            return ((FetchCoroutine)this.create((Resource)o, (kotlin.coroutines.Continuation)o2)).invokeSuspend(B_2.a);
      }
   }

   @Override
   public final Object invokeSuspend(final Object o) {
      switch (mode) {
          case 0:
              kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
              // Rethrows the failure if the coroutine was resumed with one, before any effect is
              // built or sent.
              kotlin.ResultKt.throwOnFailure(o);
              final Resource resource3 = (Resource)this.result;
              this.client.sendEffect(new EventToEffectMapper(resource3, this.listener, 0).invoke());
              return B_2.a;
          case 1:
              suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
              kotlin.ResultKt.throwOnFailure(o);
              final Resource resource4 = (Resource)this.result;
              this.client.sendEffect(new EventToEffectMapper(resource4, this.listener, 1).invoke());
              return B_2.a;
          default:
              suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
              kotlin.ResultKt.throwOnFailure(o);
              final Resource resource5 = (Resource)this.result;
              this.client.sendEffect(new EventToEffectMapper(resource5, this.listener, 2).invoke());
              return B_2.a;
      }

   }
}
