package com.belrara.pegasus.di.components;

import com.belrara.pegasus.di.modules.ApplicationModule;
import com.belrara.pegasus.di.modules.DomainModule;

/**
 * Builds the application-wide component. ApplicationComponent declares no inject methods or
 * accessors, so nothing is wired; the builder only checks and keeps the modules.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private DomainModule domainModule;

    private Builder() {}

    public ApplicationComponent build() {
      // ApplicationModule has no no-argument constructor, so it must be supplied.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      if (domainModule == null) {
        throw new NullPointerException("domainModule");
      }
      this.domainModule = domainModule;
      return this;
    }
  }
}
