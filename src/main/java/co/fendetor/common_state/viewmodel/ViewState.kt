package co.fendetor.common_state.viewmodel

// The UIStat Interface of our scree .
// All of our Stat classes must implement this interface.
interface ViewState
