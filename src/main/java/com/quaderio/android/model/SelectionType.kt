/*
 * Names the four filter categories: seats, engine, transmission and driving range.
 */
package com.quaderio.android.model

enum class SelectionType {
    Seats, Engine, Transmission, DrivingRange
}
