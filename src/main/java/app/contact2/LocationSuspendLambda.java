/*
 * Coroutine body that takes a Resource and sets the ContactViewModel state to a ResponseMapper
 * built from it. Kind 0 passes 23 as the second ResponseMapper argument and any other kind passes
 * 24; the two variants differ in nothing else. invoke makes a fresh copy through create, which
 * stores the Resource in L$0, then runs invokeSuspend once with Unit and returns Unit.
 * invokeSuspend never returns the suspended marker, so by the time invoke returns the state has
 * been set.
 */
package app.contact2;

import app.feature.contacts.ResponseMapper;

import app.http.request.Resource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LocationSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Set by create before the body runs; invokeSuspend reads it back as the Resource.
     */
    public Object L$0;
    /**
     * 0 selects the 23 variant; every other value falls into the default branches and selects 24.
     */
    public final int kind;
    public final ContactViewModel repository;

    public LocationSuspendLambda(ContactViewModel contactViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.repository = contactViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same variant, but any kind other than 0 is rebuilt as 1, which still
        // takes the default branch.
        switch (this.kind) {
            case 0:
                LocationSuspendLambda locationSuspendLambda = new LocationSuspendLambda(this.repository, continuation, 0);
                locationSuspendLambda.L$0 = obj;
                return locationSuspendLambda;
            default:
                LocationSuspendLambda locationSuspendLambda2 = new LocationSuspendLambda(this.repository, continuation, 1);
                locationSuspendLambda2.L$0 = obj;
                return locationSuspendLambda2;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The first argument must be a Resource; any other type throws ClassCastException
                // before the state is touched.
                LocationSuspendLambda locationSuspendLambdaCreate = (LocationSuspendLambda) create((Resource) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                locationSuspendLambdaCreate.invokeSuspend(unit);
                return unit;
            default:
                LocationSuspendLambda locationSuspendLambdaCreate2 = (LocationSuspendLambda) create((Resource) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                locationSuspendLambdaCreate2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ContactViewModel contactViewModel = this.repository;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                t0.c_2.N(obj);
                Resource resource = (Resource) this.L$0;
                // For example, kind 0 with Resource r sets the state to new ResponseMapper(r, 23).
                contactViewModel.setState(new ResponseMapper(resource, 23));
                break;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                t0.c_2.N(obj);
                Resource resource2 = (Resource) this.L$0;
                contactViewModel.setState(new ResponseMapper(resource2, 24));
                break;
        }
        return unit;
    }
}
