/*
 * User-interface flows; Urbi holds one as uiFlow.
 */
package com.quaderio.android.model.v3

enum class UIFlow { deepLink, nativeLibrary, qrCode, ride, voucher, ocpi }
