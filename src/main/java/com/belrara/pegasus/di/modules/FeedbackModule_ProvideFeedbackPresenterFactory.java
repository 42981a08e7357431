package com.belrara.pegasus.di.modules;

import com.belrara.pegasus.mvp.presenters.IFeedbackPresenter;
import com.belrara.pegasus.mvp.presenters.impl.FeedbackPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies IFeedbackPresenter by passing the FeedbackPresenterImpl from the provider through
 * FeedbackModule. Nothing is cached here; scoping is applied around it.
 */
public final class FeedbackModule_ProvideFeedbackPresenterFactory
        implements Factory<IFeedbackPresenter> {
    private final FeedbackModule module;
    private final Provider<FeedbackPresenterImpl> feedbackPresenterImplProvider;

    public FeedbackModule_ProvideFeedbackPresenterFactory(
            FeedbackModule module,
            Provider<FeedbackPresenterImpl> feedbackPresenterImplProvider) {
        // Checked only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert feedbackPresenterImplProvider != null;
        this.feedbackPresenterImplProvider = feedbackPresenterImplProvider;
    }

    @Override
    public IFeedbackPresenter get() {
        // The provider is asked again on every get().
        IFeedbackPresenter provided =
                module.provideFeedbackPresenter(feedbackPresenterImplProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IFeedbackPresenter> create(
            FeedbackModule module,
            Provider<FeedbackPresenterImpl> feedbackPresenterImplProvider) {
        return new FeedbackModule_ProvideFeedbackPresenterFactory(
                module, feedbackPresenterImplProvider);
    }
}
