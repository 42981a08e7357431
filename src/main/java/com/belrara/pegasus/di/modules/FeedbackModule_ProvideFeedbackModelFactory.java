package com.belrara.pegasus.di.modules;

import com.belrara.model.rest.IFeedbackModel;

import dagger.internal.Factory;

/**
 * Supplies IFeedbackModel by calling FeedbackModule.provideFeedbackModel() on every get(); nothing
 * is cached here. Callers wrap it in a ScopedProvider to share one instance.
 */
public final class FeedbackModule_ProvideFeedbackModelFactory
        implements Factory<IFeedbackModel> {
    private final FeedbackModule module;

    public FeedbackModule_ProvideFeedbackModelFactory(
            FeedbackModule module) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public IFeedbackModel get() {
        IFeedbackModel provided =
                module.provideFeedbackModel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IFeedbackModel> create(
            FeedbackModule module) {
        return new FeedbackModule_ProvideFeedbackModelFactory(module);
    }
}
