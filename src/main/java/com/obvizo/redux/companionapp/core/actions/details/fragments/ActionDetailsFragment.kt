/*
 * Fragment for the action details screen; newInstance puts the action ID into its arguments under
 * ActionDetailsActivity.EXTRA_ACTION_ID, the key the tests read it back with.
 */
package com.obvizo.redux.companionapp.core.actions.details.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obvizo.redux.companionapp.core.actions.details.activity.ActionDetailsActivity

class ActionDetailsFragment : Fragment() {

    companion object {

        fun newInstance(actionID: String) = ActionDetailsFragment().apply {
            arguments = Bundle().apply { putString(ActionDetailsActivity.EXTRA_ACTION_ID, actionID) }
        }
    }
}
