/*
 * Main drawer screen: it wires the toolbar and navigation drawer to the Navigation component and
 * asks for call and location permissions. Once they are granted, it starts UpdateLocationService.
 * The drawer header shows the current user's name, school name and school logo from
 * App.currentUser. While resumed, it listens to the default SharedPreferences and recreates itself
 * when the language changes. On destroy, it stops the location service only if no user remains
 * stored. The NavController is published through the companion object.
 */
package com.lanravan.bus.driver

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanravan.bus.driver.databinding.ActivityMainBinding
import com.lanravan.bus.driver.services.UpdateLocationService
import com.lanravan.bus.driver.utils.ResourceUtils
import com.google.android.material.navigation.NavigationView
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class MainActivity : BaseActivity(),
    HasSupportFragmentInjector, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Built in onCreate and read by onSupportNavigateUp, so that method relies on onCreate having
     * run first.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so any resource change it makes is in effect when the layout
        // inflates.
        ResourceUtils(this).updateResources()
        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar))

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView

        // Stored in the companion property, so it refers to the controller of the most recently
        // created MainActivity; reading it before any onCreate throws because it is lateinit.
        navController = findNavController(R.id.nav_host_fragment)

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.nav_messages, R.id.nav_today_trips, R.id.nav_notifications,
                R.id.nav_settings, R.id.nav_logout
            )
        )
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener {
                // Returning false reports Up as unhandled when the navigation stack has nothing
                // left to pop.
                false
            }.build()
        // From Android 10 background location is a separate permission, so it joins the list only
        // on those versions; both branches start the same service on success.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ), Constants.REQUEST_LOCATION, object :
                    PermissionListner {

                    // May run synchronously inside requestPermissions when everything is already
                    // granted, or later from onRequestPermissionsResult.
                    override fun onPermissionSucced(requestId: Int) {
                        // On API 26 and later a service started while the app may be in the
                        // background has to be started as a foreground service.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(Intent(this@MainActivity, UpdateLocationService::class.java))
                        } else {
                            startService(Intent(this@MainActivity, UpdateLocationService::class.java))
                        }
                    }

                    override fun onPermissionDenied(requestCode: Int) {
                    }

                })
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), Constants.REQUEST_LOCATION, object : PermissionListner {
                    override fun onPermissionSucced(requestId: Int) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(Intent(this@MainActivity, UpdateLocationService::class.java))
                        } else {
                            startService(Intent(this@MainActivity, UpdateLocationService::class.java))
                        }
                    }

                    override fun onPermissionDenied(requestCode: Int) {
                    }
                })
        }

        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
        // currentUser can be null, in which case both header texts are set to null and Glide is
        // given a null model.
        val user = (application as App).currentUser
        val busName: TextView = navView.getHeaderView(0).findViewById(R.id.tvBusName)
        val full: TextView = navView.getHeaderView(0).findViewById(R.id.tvParentName)
        full.text = user?.name
        val personalImage: ImageView = navView.getHeaderView(0).findViewById(R.id.imgProfile)
        busName.text = user?.school?.name
        Glide.with(this).load(user?.school?.logo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(personalImage)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so preference changes made while this activity is paused
        // are not delivered here.
        PreferenceManager.getDefaultSharedPreferences(this)
            .registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        PreferenceManager.getDefaultSharedPreferences(this)
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Reacts only to the language key and only while a user is stored; reInject runs before
        // recreate so the recreated activity starts after injection has been set up again.
        if (key == Constants.K_LANG && App.application.currentUser != null) {
            App.application.reInject()
            this@MainActivity.recreate()
        }
    }

    override fun onDestroy() {
        // A stored user means the driver is still signed in, so the location service keeps running
        // after the activity closes; after removeUser it is stopped here.
        if (App.application.currentUser == null)
            this.stopService(Intent(this, UpdateLocationService::class.java))
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // At a top-level destination, navigateUp with this configuration opens the drawer;
        // otherwise it pops the back stack, and super runs only when that returns false.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    companion object {
        lateinit var navController: NavController
    }
}
