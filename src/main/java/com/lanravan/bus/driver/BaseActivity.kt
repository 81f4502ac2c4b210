/*
 * Activity base that wraps runtime permission checks behind a callback. requestPermissions stores
 * one listener and calls it at once when every permission is already granted; otherwise it asks
 * the system. onRequestPermissionsResult later reports the outcome to that same stored listener. A
 * second request made before the answer arrives therefore replaces the first listener.
 */
package com.lanravan.bus.driver

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

open class BaseActivity : AppCompatActivity() {
    /**
     * A null array counts as granted, so the permission!! call below is reached only with a
     * non-null array.
     */
    private fun isPermissionsGranted(permission: Array<String>?): Boolean {
        if (permission != null)
            for (s in permission) {
                val checkSelfPermission = ActivityCompat.checkSelfPermission(this, s)
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        return true
    }

    private var permissionListner: PermissionListner? = null

    fun requestPermissions(
        permission: Array<String>?, requestId: Int,
        permissionListner: PermissionListner
    ) {
        this.permissionListner = permissionListner
        if (isPermissionsGranted(permission)) {
            permissionListner.onPermissionSucced(requestId)
            return
        }
        ActivityCompat.requestPermissions(this, permission!!, requestId)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {

        // Grant or denial is taken from the first entry of grantResults alone. An empty array, as
        // when the request is interrupted, goes to onPermissionDenied.
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissionListner != null)
                permissionListner!!.onPermissionSucced(requestCode)
        } else {
            if (permissionListner != null)
                permissionListner!!.onPermissionDenied(requestCode)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    interface PermissionListner {
        fun onPermissionSucced(requestId: Int)
        fun onPermissionDenied(requestCode: Int)
    }
}
