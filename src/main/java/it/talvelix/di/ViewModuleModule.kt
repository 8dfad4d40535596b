/*
 * Registers view models with Koin, each built with no arguments, so none receives dependencies
 * from the graph.
 */
package it.talvelix.di

import it.talvelix.activities_commesse.CommesseViewModel
import it.talvelix.ui.viewmodel.AddressViewModel
import it.talvelix.ui.viewmodel.CreditViewModel
import it.talvelix.ui.viewmodel.NotificationViewModel
import it.talvelix.ui.viewmodel.PaymentViewModel
import it.talvelix.ui.viewmodel.RequestViewModel
import it.talvelix.ui.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {


    // viewModel ties each instance to its owner's ViewModelStore, so it outlives configuration
    // changes rather than being rebuilt per injection.
    viewModel { CreditViewModel() }
    viewModel { UserViewModel() }
    viewModel { PaymentViewModel() }
    viewModel { NotificationViewModel() }
    viewModel { RequestViewModel() }
    viewModel { CommesseViewModel() }
    viewModel { AddressViewModel() }


}
