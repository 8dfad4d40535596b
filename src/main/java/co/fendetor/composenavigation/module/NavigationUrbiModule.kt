/*
 * Supplies the concrete NavigationUrbiManagerImpl that the interface binding resolves to.
 */
package co.fendetor.composenavigation.module

import co.fendetor.composenavigation.NavigationUrbiManagerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object NavigationUrbiModule {

    /**
     * One shared instance for the whole component.
     */
    @Singleton
    @Provides
    fun providesNavigationManager(): NavigationUrbiManagerImpl = NavigationUrbiManagerImpl()
}
