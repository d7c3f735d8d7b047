/*
 * Supplies the RxEventBus binding by calling UtilModule.provideRxEventBus with no arguments. The
 * stored module is the only state, and get() simply forwards to the static method.
 */
package com.ixmemex.di.module;

import com.ixmemex.events.RxEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_ProvideRxEventBusFactory implements Factory<RxEventBus> {
  private final UtilModule module;

  public UtilModule_ProvideRxEventBusFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public RxEventBus get() {
    // Each get() repeats the module call, so sharing one bus relies on the module or the wiring.
    return provideRxEventBus(module);
  }

  public static UtilModule_ProvideRxEventBusFactory create(UtilModule module) {
    return new UtilModule_ProvideRxEventBusFactory(module);
  }

  public static RxEventBus provideRxEventBus(UtilModule instance) {
    // The null check throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRxEventBus());
  }
}
