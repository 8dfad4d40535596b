/*
 * Tells Dagger to supply NavigationUrbiManagerImpl wherever NavigationUrbiManager is injected, so
 * callers depend only on the interface type.
 */
package co.fendetor.composenavigation.module

import co.fendetor.composenavigation.NavigationUrbiManager
import co.fendetor.composenavigation.NavigationUrbiManagerImpl
import dagger.Binds
import dagger.Module

@Module
abstract class AbstractNavigationUrbiModule {

    /**
     * Binds the navigation manager implementation
     */
    @Binds
    abstract fun bindNavigationUrbiManage(appUseCase: NavigationUrbiManagerImpl): NavigationUrbiManager

}
