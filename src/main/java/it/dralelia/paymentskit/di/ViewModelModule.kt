/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory that Dagger injects wherever one is
 * requested.
 */
package it.dralelia.paymentskit.di

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
internal abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory
}
