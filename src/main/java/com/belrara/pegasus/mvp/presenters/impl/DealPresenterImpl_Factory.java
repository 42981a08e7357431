/*
 * Builds DealPresenterImpl for Dagger. It calls the no-argument constructor, then hands the new
 * object to the members injector, so each instance from get() arrives with its injected fields
 * set.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DealPresenterImpl_Factory implements Factory<DealPresenterImpl> {
    private final MembersInjector<DealPresenterImpl> membersInjector;

    public DealPresenterImpl_Factory(MembersInjector<DealPresenterImpl> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public DealPresenterImpl get() {
        DealPresenterImpl instance = new DealPresenterImpl();
        // Injection must happen before the presenter is returned, or mModel would still be null
        // when onStart uses it.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DealPresenterImpl> create(
            MembersInjector<DealPresenterImpl> membersInjector) {
        return new DealPresenterImpl_Factory(membersInjector);
    }
}
