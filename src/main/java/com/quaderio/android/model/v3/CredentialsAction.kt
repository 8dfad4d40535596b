/*
 * Lists the actions that credentials requests and responses carry; requests may leave it null.
 */
package com.quaderio.android.model.v3

enum class CredentialsAction {
    signup, login, changePassword, savePassword

}
