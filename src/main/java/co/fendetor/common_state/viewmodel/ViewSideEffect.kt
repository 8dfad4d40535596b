package co.fendetor.common_state.viewmodel

// The UISide-Effect Interface
// - navigation events
// - toast messages ...
interface ViewSideEffect
