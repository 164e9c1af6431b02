/*
 * Fixed string tags for the add and edit account cases; each value equals its constant's name.
 */
package com.draritia.gps.location.global.util

object Constants {
    const val add_account = "add_account"
    const val edit_account = "edit_account"
    const val edit_account2 = "edit_account2"
    const val save_edit_account2 = "save_edit_account2"
}
