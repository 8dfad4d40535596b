package it.talvelix.parkingstop.commons.api

/**
 * HTTP status codes that apiRequestFlow reports for failures that carry no server answer.
 */
object HttpCodes {
    const val BAD_REQUEST = 400
    const val REQUEST_TIMEOUT = 408
}
