/*
 * Sets the injected fields of a DealPresenterImpl. It first lets the BasePresenter injector fill
 * the inherited fields, then sets mModel from the provider. Both injectors are held by the
 * instance and reused on each call.
 */
package com.belrara.pegasus.mvp.presenters.impl;

import com.belrara.model.rest.IDealModel;
import com.belrara.pegasus.mvp.presenters.BasePresenter;
import com.belrara.pegasus.mvp.views.IDealView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealPresenterImpl_MembersInjector implements MembersInjector<DealPresenterImpl> {
    private final MembersInjector<BasePresenter<IDealView>> supertypeInjector;
    private final Provider<IDealModel> mModelProvider;

    public DealPresenterImpl_MembersInjector(
            MembersInjector<BasePresenter<IDealView>> supertypeInjector,
            Provider<IDealModel> mModelProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mModelProvider != null;
        this.mModelProvider = mModelProvider;
    }

    @Override
    public void injectMembers(DealPresenterImpl instance) {
        // A null target fails at once with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled first, so the base class is set up before the subclass field
        // is assigned.
        supertypeInjector.injectMembers(instance);
        // The provider is called on every injection; whether presenters share one model depends on
        // how the provider is scoped.
        instance.mModel = mModelProvider.get();
    }

    public static MembersInjector<DealPresenterImpl> create(
            MembersInjector<BasePresenter<IDealView>> supertypeInjector,
            Provider<IDealModel> mModelProvider) {
        return new DealPresenterImpl_MembersInjector(supertypeInjector, mModelProvider);
    }
}
