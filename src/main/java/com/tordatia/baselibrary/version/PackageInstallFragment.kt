/*
 * Sends the user to the system screen that allows this app to install packages, then runs a stored
 * callback when they return with that permission and removes itself. Call setCallback before
 * adding the fragment, because onCreate opens the screen straight away.
 */
package com.tordatia.baselibrary.version

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

class PackageInstallFragment : Fragment() {

    /**
     * Defaults to a no-op, so a missing callback is harmless.
     */
    private var install: () -> Unit = {}

    /**
     * Returns this so it can be chained into a fragment transaction.
     */
    fun setCallback(install: () -> Unit): PackageInstallFragment {
        this.install = install
        return this
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Request code 100 must match the check in onActivityResult.
        startActivityForResult(
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + requireContext().packageName)),
            100
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The callback runs for request 100 once the install permission is granted, whatever result
        // code the settings screen returns; otherwise installing is skipped.
        if (requestCode == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            requireContext().packageManager.canRequestPackageInstalls()) install.invoke()
        // Removes itself on every result, granted or not.
        requireActivity().supportFragmentManager.beginTransaction().remove(this).commitNowAllowingStateLoss()
    }
}
