/*
 * Empty marker interface that gives ticket-type enums one common type.
 */
package com.quaderio.android.model.v3.atac

interface TranspoTicketType {
}
