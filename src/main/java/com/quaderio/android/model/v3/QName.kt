/*
 * Groups a nullable local part, namespace URI and prefix; equality compares all three.
 */
package com.quaderio.android.model.v3

data class QName (val localPart:String?, val namespaceURI:String?, val prefix:String?){

}
