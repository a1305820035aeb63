/*
 * Dagger Factory for PhoneLeavePresenter. get() pulls a LeaveApi from the provider on every call
 * and hands it to newInstance, so each get() yields a new presenter. The static create wraps a
 * provider in a factory, and newInstance builds a presenter from a LeaveApi directly.
 */
package com.garlanix.tg.teacher.leave.presenter;

import com.garlanix.tg.teacher.api.LeaveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneLeavePresenter_Factory implements Factory<PhoneLeavePresenter> {
    /**
     * Queried on each get(); whether it returns the same LeaveApi is up to the provider.
     */
    private final Provider<LeaveApi> leaveApiProvider;

    public PhoneLeavePresenter_Factory(Provider<LeaveApi> leaveApiProvider) {
        this.leaveApiProvider = leaveApiProvider;
    }

    @Override
    public PhoneLeavePresenter get() {
        return newInstance(leaveApiProvider.get());
    }

    public static PhoneLeavePresenter_Factory create(Provider<LeaveApi> leaveApiProvider) {
        return new PhoneLeavePresenter_Factory(leaveApiProvider);
    }

    public static PhoneLeavePresenter newInstance(LeaveApi leaveApi) {
        return new PhoneLeavePresenter(leaveApi);
    }
}
