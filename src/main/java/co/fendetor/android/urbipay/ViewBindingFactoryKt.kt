/*
 * Declares an empty class with no members.
 */
package co.fendetor.android.urbipay

class ViewBindingFactoryKt
