/*
 * Holds one reservation record with required identity, status and timestamp fields, plus nullable
 * details such as bill, connector, location and charging times; the nested Status and Type enums
 * fix the allowed values of its status and type.
 */
package com.quaderio.android.model.v3

import java.io.Serializable
import java.math.BigDecimal

/**
 * Java serialization of an instance succeeds only if every non-null nested object, such as the
 * bill, connector, location and transactions, is itself Serializable; otherwise it throws
 * NotSerializableException.
 */
data class OcpiReservationDto(
  val created: Long,
  val expiration: Long,
  val id: Int,
  val paymentProviders: ArrayList<String>,
  val provider: String,
  val status: Status,
  val tokenVisualNumber: String,
  val type: Type,
  val updated: Long,
  val userProfileId: String,
  val bill: OcpiBill?,
  val chargingFinished: Long?,
  val chargingStarted: Long?,
  val connector: OcpiConnectorDto?,
  val errorMessage: String?,
  val kwh: BigDecimal?,
  val lastClientCommand: OcpiClientCommand?,
  val location: OcpiLocationDto?,
  val parkingStarted: Long?,
  val paymentFlowExpected: Boolean?,
  val reservationExpired: Long?,
  val scaData: SCAData?,
  val sessionStopped: Long?,
  val transactions: ArrayList<HistoryTransactionItem>?,
) : Serializable {
  /**
   * Java serialization stores enum constants by name, so renaming a constant breaks reading data
   * serialized earlier.
   */
  enum class Status {
    NEW,
    PREAUTH_TPAY_SCA,
    PREAUTH_EXT_SCA,
    PREAUTHORIZED,
    RESERVATION_OK,
    SESSION_STARTED,
    SESSION_CHARGING,
    SESSION_STOPPED,
    SESSION_COMPLETED,
    CDR_RECEIVED,
    PAYMENT_REQUIRED,
    PAYMENT_EXT_SCA,
    AUTHORIZATION_ERROR,
    FINISHED_OK,
    RESERVATION_ERROR,
    SESSION_START_ERROR,
    SESSION_INVALID,
    FORCE_CANCELLED,
    PAYMENT_FAILED;
  }

  enum class Type {
    RFID,
    RESERVE_NOW,
    START_SESSION;
  }
}
