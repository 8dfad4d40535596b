package co.fendetor.common_state.viewmodel

// The user-initiated Interface (Event),
// for updating Uistate events.
interface ViewEvent
