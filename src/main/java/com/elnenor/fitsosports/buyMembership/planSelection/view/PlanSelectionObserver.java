/*
 * Routes three kinds of LiveData updates to their handlers, with the kind field choosing which
 * one. The fragment constructor takes its kind from the caller, while the second constructor
 * always uses kind 2. onChanged casts the incoming value and both stored references by kind, so
 * each observer must be attached to a stream of the matching type or a ClassCastException follows.
 * Kind 0 shows an alert popup, kind 1 starts asynchronous work with the screen's context, and
 * every other kind hands a Resource to the scheduling view model.
 */
package com.elnenor.fitsosports.buyMembership.planSelection.view;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

import com.elnenor.commons.network.Resource;
import com.elnenor.fitsosports.buyMembership.planSelection.viewModel.BuyingForPlanSelectionVM;
import com.elnenor.fitsosports.newbooking.booking.slot.viewmodel.OrderSchedulingSelectorViewModelImpl;
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils;
import com.elnenor.uikit.atom.AlertData;
import com.google.android.gms.measurement.internal.q2_2;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.f_2;
import kotlinx.coroutines.internal.q_2;
import kotlinx.coroutines.m0_2;

public final class PlanSelectionObserver implements Observer {

    /**
     * Holds the plan-selection view model for kinds 0 and 1, or the watched LiveData for the
     * scheduling case; typed Object so one class can carry either pairing.
     */
    public final Object target;
    public final int kind;
    /**
     * Holds the fragment for kinds 0 and 1, or the scheduling view model otherwise.
     */
    public final Object owner;

    /**
     * watchKind should be 0 or 1; any other value reaches the else branch, which casts owner to
     * OrderSchedulingSelectorViewModelImpl and throws for a fragment.
     */
    public PlanSelectionObserver(BuyingForPlanSelectionFragment fragment, BuyingForPlanSelectionVM vm, int watchKind) {
        this.target = vm;
        this.owner = fragment;
        this.kind = watchKind;
    }

    /**
     * The LiveData passed here goes back into handleResourceUpdate with every new Resource, so the
     * view model knows which source emitted it.
     */
    public PlanSelectionObserver(OrderSchedulingSelectorViewModelImpl orderSchedulingSelectorViewModelImpl, LiveData liveData) {
        this.target = liveData;
        this.owner = orderSchedulingSelectorViewModelImpl;
        this.kind = 2;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            BuyingForPlanSelectionFragment fragment = (BuyingForPlanSelectionFragment) this.owner;
            BuyingForPlanSelectionVM viewModel = (BuyingForPlanSelectionVM) this.target;
            AlertData alertData = (AlertData) obj;
            BuyingForPlanSelectionFragment.Companion companion = BuyingForPlanSelectionFragment.Companion;
            CustomAlertPopupUtils instance = CustomAlertPopupUtils.INSTANCE;
            FragmentActivity itemType = fragment.getActivity();
            FragmentActivity screenType = fragment.getActivity();
            // The fragment's activity fills both activity arguments, and the callback built from
            // the fragment and view model is what the popup hands control back to.
            CustomAlertPopupUtils.showAlertPopup$default(instance, itemType, screenType, alertData, null, new BuyingForPlanSelectionFragment$setObservers$1$12$1(fragment, viewModel), 8);
        } else if (i == 1) {
            BuyingForPlanSelectionFragment fragment = (BuyingForPlanSelectionFragment) this.owner;
            BuyingForPlanSelectionVM viewModel = (BuyingForPlanSelectionVM) this.target;
            Pair pair = (Pair) obj;
            BuyingForPlanSelectionFragment.Companion companion = BuyingForPlanSelectionFragment.Companion;
            Context context = fragment.getContext();
            // getContext returns null once the fragment is detached; the emitted pair is then
            // dropped without any work being started.
            if (context != null) {
                CoroutineDispatcher dispatcher = m0_2.a;
                f_2.g(q2_2.a(q_2.a), null, null, new BuyingForPlanSelectionFragment$setObservers$1$8$1$1(context, viewModel, pair, null), 3, null);
            }
        } else {
            OrderSchedulingSelectorViewModelImpl viewModelImpl = (OrderSchedulingSelectorViewModelImpl) this.owner;
            LiveData liveData = (LiveData) this.target;
            Resource resource = (Resource) obj;
            // Runs for kind 2 and for any kind other than 0 or 1.
            OrderSchedulingSelectorViewModelImpl.handleResourceUpdate(viewModelImpl, liveData, resource);
        }
    }
}
