/*
 * Exposes AppModule.provideApplication as a Factory for TeacherApplication. get hands the stored
 * module to the static provideApplication, which returns the module's application or throws if it
 * is null. Nothing is cached here: each get calls the module again.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.TeacherApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<TeacherApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TeacherApplication get() {
    return provideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static TeacherApplication provideApplication(AppModule instance) {
    // A null from the module becomes a NullPointerException with this message, because the
    // provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
