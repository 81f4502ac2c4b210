/*
 * Drives MainActivity under Robolectric after signIn: the drawer header, the screens drawer items
 * open, logout, the confirm dialogs and the language setting. drawer() imitates a tap on a menu
 * item and pumps the main looper until the nav controller reaches that destination and the host's
 * newest child fragment has a view. Tests that recreate the activity read it again through the
 * controller instead of keeping the first instance.
 */
package com.lanravan.bus.driver

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.lanravan.bus.driver.adapters.FaqsAdapter
import com.lanravan.bus.driver.services.UpdateLocationService
import com.lanravan.bus.driver.ui.dialog.ConfirmDialogFragment
import com.lanravan.bus.driver.ui.dialog.ConfirmLogoutDialogFragmentArgs
import com.lanravan.bus.driver.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.Stubs

/** The drawer of MainActivity: its header and the screens it opens. */
class DrawerAndScreensTest : AppTest() {

    /**
     * setup() drives create, start, postCreate, resume and visible, so the activity is on screen
     * when it is returned.
     */
    private fun openMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup()

    /** Picks a drawer item as a tap would and returns the screen shown (in the newest MainActivity). */
    private fun drawer(main: ActivityController<MainActivity>, item: Int): Fragment {
        // Runs the same selection path a tap on the item would, with no flags.
        main.get().findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(item, 0)
        var screen: Fragment? = null
        waitUntil {
            val host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            // The nav host's newest child fragment is taken as the screen just navigated to.
            screen = host?.childFragmentManager?.fragments?.lastOrNull()
            // Waiting for the view as well lets callers use requireView() on the result.
            MainActivity.navController.currentDestination?.id == item && screen?.view != null
        }
        return screen!!
    }

    @Test
    fun headerShowsDriverSchoolAndLogo() {
        // signIn comes first, so a user is stored before MainActivity is created.
        signIn()
        val header = openMain().get().findViewById<NavigationView>(R.id.navView).getHeaderView(0)
        assertEquals("Khaled Haddad", header.findViewById<TextView>(R.id.tvParentName).text.toString())
        assertEquals("Al Noor Model School", header.findViewById<TextView>(R.id.tvBusName).text.toString())
        // the logo is fetched from the school's address at the stand-in
        waitUntil { header.findViewById<ImageView>(R.id.imgProfile).drawable != null }
    }

    @Test
    fun messagesAndNotificationsOpenWithTheirLists() {
        signIn()
        val main = openMain()
        val chats = drawer(main, R.id.nav_messages).requireView().findViewById<RecyclerView>(R.id.rvChats)
        assertEquals(0, chats.adapter!!.itemCount)
        // The same activity opens a second drawer screen, so moving from one drawer screen to
        // another is covered too.
        val notes = drawer(main, R.id.nav_notifications).requireView()
            .findViewById<RecyclerView>(R.id.rv_notifications)
        assertEquals(0, notes.adapter!!.itemCount)
    }

    @Test
    fun itinerariesFromServerThenFromCache() {
        signIn()
        val names = listOf("Sweileh - Al Noor School (morning)", "Al Noor School - Sweileh (afternoon)")
        fun shown(): List<String?> {
            // Each call builds a new MainActivity, opens the nav_faqs screen, waits until its
            // adapter holds two items, and returns their names in order.
            val list = drawer(openMain(), R.id.nav_faqs).requireView().findViewById<RecyclerView>(R.id.rvFaqs)
            val adapter = list.adapter as FaqsAdapter
            waitUntil { adapter.itemCount == 2 }
            return adapter.currentList.map { it.name }
        }
        assertEquals(names, shown())
        // server down (its address kept, now refusing), and a fresh graph as after a restart
        val endpoint = Stubs.api.endpoint()
        // Stopping the servers frees the port, so calls to the kept address are refused. The
        // property is set again before the graph is rebuilt, so the second load can only get its
        // names from a local cache.
        Stubs.stop()
        System.setProperty(Stubs.API, endpoint)
        App.application.reInject()
        assertEquals(names, shown())
    }

    @Test
    fun logoutRemovesUserOpensLoginStopsService() {
        signIn()
        // Phone and location permissions are granted first; the test then expects MainActivity to
        // have started UpdateLocationService.
        shadowOf(App.application).grantPermissions(
            android.Manifest.permission.CALL_PHONE, android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        val controller = openMain()
        val activity = controller.get()
        assertEquals(UpdateLocationService::class.java.name,
            shadowOf(App.application).nextStartedService.component!!.className)
        drawer(controller, R.id.nav_logout)
        // The confirmation dialog is the latest one shown, and its accept button performs the
        // logout.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnAccept).performClick()
        assertNull(App.application.currentUser)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assert(activity.isFinishing)
        // The service stop is checked only after the activity has been driven through pause, stop
        // and destroy.
        controller.pause().stop().destroy()
        assertEquals(UpdateLocationService::class.java.name,
            shadowOf(App.application).nextStoppedService.component!!.className)
    }

    @Test
    fun confirmCancelIsNotAcceptAndArgsMayLackTitle() {
        signIn()
        val main = openMain().get()
        val target = ResultTarget()
        // commitNow attaches the target synchronously, so it can be set as the dialog's target
        // fragment.
        main.supportFragmentManager.beginTransaction().add(target, "target").commitNow()
        for (button in listOf(R.id.btnAccept, R.id.btnCancel)) {
            ConfirmDialogFragment().apply {
                arguments = Bundle().apply { putString("title", "Log out"); putString("description", "Sure?") }
                setTargetFragment(target, 7)
            }.show(main.supportFragmentManager, "confirm")
            // show() commits asynchronously; running pending transactions creates the dialog, so
            // getLatestDialog finds it.
            main.supportFragmentManager.executePendingTransactions()
            ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        }
        // Accept reports RESULT_FIRST_USER (1) and cancel reports RESULT_CANCELED (0), in that
        // order.
        assertEquals(listOf(Activity.RESULT_FIRST_USER, Activity.RESULT_CANCELED), target.results)
        // the logout dialog's arguments are both optional
        val none = ConfirmLogoutDialogFragmentArgs.fromBundle(Bundle())
        assertEquals(none, ConfirmLogoutDialogFragmentArgs.fromBundle(Bundle()))
        assertEquals(none.hashCode(), ConfirmLogoutDialogFragmentArgs.fromBundle(Bundle()).hashCode())
        assertEquals("ConfirmLogoutDialogFragmentArgs{title=null, description=null}", none.toString())
    }

    @Test
    fun languageChoiceRecreatesMainInIt() {
        signIn()
        val controller = openMain()
        /** Picks a language in Settings, as a tap would, and waits for MainActivity to come back in it. */
        fun choose(lang: String) {
            // (the first showing stores the default "en", which already recreates MainActivity)
            val settings = drawer(controller, R.id.nav_settings) as PreferenceFragmentCompat
            // Setting the value recreates MainActivity, and a new instance from the controller
            // shows that recreation happened.
            val before = controller.get()
            settings.findPreference<ListPreference>(Constants.K_LANG)!!.value = lang
            waitUntil { controller.get() !== before }
        }
        fun tripsItem() = controller.get().findViewById<NavigationView>(R.id.navView).menu
            .findItem(R.id.nav_today_trips).title.toString()
        choose("ar")
        assertEquals("ar", controller.get().resources.configuration.locales[0].language)
        assertEquals("رحلات اليوم", tripsItem())
        // The right-to-left direction follows from the Arabic locale being set on the
        // configuration.
        assertEquals(View.LAYOUT_DIRECTION_RTL, controller.get().window.decorView.layoutDirection)
        // the app's own store reads the same choice, and the user stays signed in
        assertEquals("ar", App.application.shared.getPref(Constants.K_LANG, ""))
        assertEquals("Khaled Haddad", App.application.currentUser!!.name)
        // and back to English
        choose("en")
        assertEquals("Today's trips", tripsItem())
        assertEquals(View.LAYOUT_DIRECTION_LTR, controller.get().window.decorView.layoutDirection)
    }
}

/** A screen that keeps the result codes a dialog reports to it. */
class ResultTarget : Fragment() {
    val results = mutableListOf<Int>()

    /**
     * Codes are appended in call order, which the assertion in the dialog test relies on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        results += resultCode
    }
}
