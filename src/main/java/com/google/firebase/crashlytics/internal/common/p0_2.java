/*
 * Adapts one object field to three unrelated callback interfaces: each constructor stores a target
 * of a different type, and the paired callback casts the field back to that type and delegates to
 * it. Calling a callback not paired with the constructor used fails with ClassCastException.
 */
package com.google.firebase.crashlytics.internal.common;

import androidx.core.widget.NestedScrollView;

import com.zomato.sushilib.organisms.stacks.SushiCollapsingCardStack;

import java.util.concurrent.CountDownLatch;

public final class p0_2 implements com.google.android.gms.tasks.a_2, com.google.android.gms.tasks.b_2,
        NestedScrollView.b_2 {

    /**
     * Typed as Object so one field can hold any of the three targets.
     */
    public final Object a;

    public p0_2(com.google.firebase.remoteconfig.internal.c_2.a_2 target) {

        super();

        this.a = target;
    }

    @Override
    public com.google.android.gms.tasks.c_2 b(Object _object) {

        final com.google.firebase.remoteconfig.internal.c_2.a_2 _target;
        final com.google.firebase.remoteconfig.internal.b_2 _remoteConfigInfo;
        final int[] _backoffDurations;

        _target = (com.google.firebase.remoteconfig.internal.c_2.a_2)a;
        // This cast also checks the incoming value, throwing if it is not a b_2.
        _remoteConfigInfo = (com.google.firebase.remoteconfig.internal.b_2)_object;
        _backoffDurations = com.google.firebase.remoteconfig.internal.c_2.k;

        // The stored response is handed on once the incoming value has arrived.
        return com.google.android.gms.tasks.d_2.e(_target);
    }

    public p0_2(CountDownLatch target) {

        super();

        this.a = target;
    }

    @Override
    public Object g(com.google.android.gms.tasks.c_2 task) {

        final CountDownLatch _target;

        _target = (CountDownLatch)a;

        // Each call lowers the count by one, so a thread awaiting the latch resumes after as many
        // calls as its initial count.
        _target.countDown();

        return null;
    }

    public p0_2(SushiCollapsingCardStack target) {

        super();

        this.a = target;
    }

    @Override
    public void a(NestedScrollView nestedScrollView, int _int1, int _int2, int _int3, int _int4) {

        final SushiCollapsingCardStack _target;

        _target = (SushiCollapsingCardStack)a;

        // The stack is passed explicitly because handleScrollChange is static.
        SushiCollapsingCardStack.handleScrollChange(_target, nestedScrollView, _int1, _int2, _int3, _int4);
    }
}
