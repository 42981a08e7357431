package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.ISpeedySellStockModel;

import dagger.internal.Factory;

/**
 * Supplies ISpeedySellStockModel by calling SpeedySellStockModule.provideSpeedySellStockModel() on
 * every get(); nothing is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class SpeedySellStockModule_ProvideSpeedySellStockModelFactory
        implements Factory<ISpeedySellStockModel> {
    private final SpeedySellStockModule module;

    public SpeedySellStockModule_ProvideSpeedySellStockModelFactory(
            SpeedySellStockModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ISpeedySellStockModel get() {
        ISpeedySellStockModel provided =
                module.provideSpeedySellStockModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISpeedySellStockModel> create(
            SpeedySellStockModule module) {
        return new SpeedySellStockModule_ProvideSpeedySellStockModelFactory(module);
    }
}
