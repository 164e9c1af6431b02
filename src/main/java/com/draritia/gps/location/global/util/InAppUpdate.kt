/*
 * Starts a Play in-app update when one is available: an IMMEDIATE flow when forceUpdate is set,
 * FLEXIBLE otherwise. The constructor registers an install listener and queries the update info,
 * and the caller must forward onResume, onActivityResult and onDestroy. onUpdateNextAction tells
 * the caller to go on. It fires once when no update is offered or the query fails, or right after
 * a flexible flow starts. A forced flow that ends without RESULT_OK calls onUpdateCancel instead.
 */
package com.draritia.gps.location.global.util

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdate(
    private val activity: Activity,
    private val forceUpdate: Boolean,
    private val listener: InstallUpdatedListener
) {
    private val appUpdateManager = AppUpdateManagerFactory.create(activity)
    private val updateType = if (forceUpdate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
    private val installStateListener = InstallStateUpdatedListener {
        // When a flexible download finishes, completeUpdate installs it, which restarts the app.
        if (it.installStatus() == InstallStatus.DOWNLOADED) appUpdateManager.completeUpdate()
    }

    init {
        appUpdateManager.registerListener(installStateListener)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType)) {
                    appUpdateManager.startUpdateFlowForResult(info, updateType, activity, REQUEST_CODE)
                    // A forced update gives no next action here; the caller waits for the flow's
                    // result.
                    if (!forceUpdate) listener.onUpdateNextAction()
                } else {
                    listener.onUpdateNextAction()
                }
            }
            .addOnFailureListener { listener.onUpdateNextAction() }
    }

    fun onResume() {
        if (!forceUpdate) return
        // Restarts a forced update that was started but left unfinished, for instance when the
        // user left the app during it.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(info, updateType, activity, REQUEST_CODE)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE && forceUpdate && resultCode != Activity.RESULT_OK) listener.onUpdateCancel()
    }

    fun onDestroy() {
        // Stops install callbacks once the activity is gone.
        appUpdateManager.unregisterListener(installStateListener)
    }

    companion object {
        private const val REQUEST_CODE = 1001
    }
}
