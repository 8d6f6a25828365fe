/*
 * Opens a screen that shows one action's details. The companion's startActivity puts the action ID
 * into an Intent extra. onCreate reads that ID back, builds an ActionDetailsFragment from it and
 * places the fragment in the layout's container.
 */
package com.obvizo.redux.companionapp.core.actions.details.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.obvizo.redux.R
import com.obvizo.redux.companionapp.core.actions.details.fragments.ActionDetailsFragment

class ActionDetailsActivity : FragmentActivity() {

    companion object{

        /**
         * startActivity writes the extra under this key and onCreate reads it under the same key,
         * so both must use this constant.
         */
        val EXTRA_ACTION_ID = "EXTRA_ACTION_ID"

        fun startActivity(context: Context, actionID : String){
            val intent = Intent(context, ActionDetailsActivity::class.java)
            intent.putExtra(EXTRA_ACTION_ID, actionID)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.companion_action_details_activity)

        // The !! makes the ID a hard precondition: launching without this extra throws a
        // NullPointerException before any fragment is made.
        val actionID = intent.getStringExtra(EXTRA_ACTION_ID)!!
        val newFragment = ActionDetailsFragment.newInstance(actionID)
        // Add the fragment to the activity
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.action_fragment_container, newFragment)
        transaction.commit()
    }
}
