/*
 * Caller hooks for InAppUpdate: go on with the app, or handle a declined forced update.
 */
package com.draritia.gps.location.global.util

interface InstallUpdatedListener {
    fun onUpdateNextAction()
    fun onUpdateCancel()
}
