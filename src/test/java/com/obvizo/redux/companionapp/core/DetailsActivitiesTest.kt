/*
 * Robolectric tests for the action and store details screens, each launched with the exact intent
 * its own startActivity helper builds. They check that each screen holds one fragment of the right
 * type whose arguments carry the ID, that recreating a screen leaves one fragment, and that
 * launching without the ID throws.
 */
package com.obvizo.redux.companionapp.core

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.obvizo.redux.R
import com.obvizo.redux.companionapp.core.actions.details.activity.ActionDetailsActivity
import com.obvizo.redux.companionapp.core.actions.details.fragments.ActionDetailsFragment
import com.obvizo.redux.companionapp.core.stores.details.activity.StoreDetailsActivity
import com.obvizo.redux.companionapp.core.stores.details.fragment.StoreDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailsActivitiesTest {

    // Opens the screen with the intent that its startActivity makes from another screen.
    private inline fun <reified T : FragmentActivity> open(start: (Context) -> Unit) =
        Robolectric.setupActivity(Activity::class.java).let {
            // Under Robolectric the plain activity only records the intent given to startActivity
            // instead of launching anything.
            start(it)
            // nextStartedActivity hands over that recorded intent, so the screen gets the extras a
            // real caller would send; setup then drives it through create, start and resume.
            Robolectric.buildActivity(T::class.java, shadowOf(it).nextStartedActivity).setup()
        }

    private fun openAction() = open<ActionDetailsActivity> { ActionDetailsActivity.startActivity(it, "a7") }

    private fun openStore() = open<StoreDetailsActivity> { StoreDetailsActivity.startActivity(it, "s3") }

    @Test
    fun actionScreenHoldsTheActionsFragment() {
        // The action screen uses action_fragment_container while the store screen uses
        // fragment_container; the cast fails the test if the container is empty or holds a
        // fragment of another type.
        val fragment = openAction().get().supportFragmentManager.findFragmentById(R.id.action_fragment_container)
        assertEquals("a7", (fragment as ActionDetailsFragment).requireArguments().getString(ActionDetailsActivity.EXTRA_ACTION_ID))
    }

    @Test
    fun storeScreenHoldsTheStoresFragment() {
        val fragment = openStore().get().supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertEquals("s3", (fragment as StoreDetailsFragment).requireArguments().getString(StoreDetailsActivity.EXTRA_STORE_ID))
    }

    @Test
    fun recreationLeavesOneFragment() {
        // recreate saves state, destroys and rebuilds the screen; a count of 2 would mean a fresh
        // fragment was added beside the one the fragment manager restored.
        assertEquals(1, openAction().recreate().get().supportFragmentManager.fragments.size)
        assertEquals(1, openStore().recreate().get().supportFragmentManager.fragments.size)
    }

    @Test
    fun launchWithoutTheIdThrows() {
        // buildActivity without an intent gives one with no ID extra, and setup of both screens
        // must then throw NullPointerException.
        assertThrows(NullPointerException::class.java) { Robolectric.buildActivity(ActionDetailsActivity::class.java).setup() }
        assertThrows(NullPointerException::class.java) { Robolectric.buildActivity(StoreDetailsActivity::class.java).setup() }
    }
}
