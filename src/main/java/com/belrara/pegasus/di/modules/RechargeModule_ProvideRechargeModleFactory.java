package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IRechargeModel;

import dagger.internal.Factory;

/**
 * Supplies IRechargeModel by calling RechargeModule.provideRechargeModle() on every get(); nothing
 * is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class RechargeModule_ProvideRechargeModleFactory
        implements Factory<IRechargeModel> {
    private final RechargeModule module;

    public RechargeModule_ProvideRechargeModleFactory(
            RechargeModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IRechargeModel get() {
        IRechargeModel provided =
                module.provideRechargeModle();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IRechargeModel> create(
            RechargeModule module) {
        return new RechargeModule_ProvideRechargeModleFactory(module);
    }
}
