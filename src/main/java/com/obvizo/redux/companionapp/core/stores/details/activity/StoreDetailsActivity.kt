/*
 * Opens a screen for one store. startActivity puts the store ID into an Intent extra. onCreate
 * reads it, passes it to StoreDetailsFragment.newInstance and swaps the result into
 * fragment_container.
 */
package com.obvizo.redux.companionapp.core.stores.details.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.obvizo.redux.R
import com.obvizo.redux.companionapp.core.stores.details.fragment.StoreDetailsFragment

class StoreDetailsActivity : FragmentActivity() {

    companion object{

        val EXTRA_STORE_ID = "EXTRA_STORE_ID"

        /**
         * Any Context works here, and the store ID is the only data the new screen receives.
         */
        fun startActivity(context: Context, storeId : String){
            val intent = Intent(context, StoreDetailsActivity::class.java)
            intent.putExtra(EXTRA_STORE_ID, storeId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.companion_store_details_activity)

        // A missing extra throws here through !!, so a launch must go through startActivity or set
        // EXTRA_STORE_ID itself.
        val storeId = intent.getStringExtra(EXTRA_STORE_ID)!!
        val newFragment = StoreDetailsFragment.newInstance(storeId)

        // Add the fragment to the 'fragment_container'
        val transaction = this.supportFragmentManager.beginTransaction()
        // replace removes any fragment the container already holds before adding the new one.
        transaction.replace(R.id.fragment_container, newFragment)
        transaction.commit()
    }
}
