/*
 * Supplies DeleteUserDataUseCaseImpl objects, which take no dependencies, so one shared factory
 * serves every caller of create().
 */
package co.fendetor.common_state.domain.usecase.impl;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteUserDataUseCaseImpl_Factory implements Factory<DeleteUserDataUseCaseImpl> {
  @Override
  public DeleteUserDataUseCaseImpl get() {
    // Only the factory is shared; each call still builds a new use case.
    return newInstance();
  }

  public static DeleteUserDataUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteUserDataUseCaseImpl newInstance() {
    return new DeleteUserDataUseCaseImpl();
  }

  // The JVM initializes this holder once, on first use inside create(), so the factory is built
  // lazily.
  private static final class InstanceHolder {
    private static final DeleteUserDataUseCaseImpl_Factory INSTANCE = new DeleteUserDataUseCaseImpl_Factory();
  }
}
