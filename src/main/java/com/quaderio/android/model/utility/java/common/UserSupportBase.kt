package com.quaderio.android.model.utility.java.common

/**
 * The user support a module offers to the others; UserSupportInter adds what the core needs.
 */
interface UserSupportBase
