/*
 * Fragment for the store details screen; newInstance puts the store ID into its arguments under
 * StoreDetailsActivity.EXTRA_STORE_ID, which the tests read back through requireArguments.
 */
package com.obvizo.redux.companionapp.core.stores.details.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obvizo.redux.companionapp.core.stores.details.activity.StoreDetailsActivity

class StoreDetailsFragment : Fragment() {

    companion object {

        fun newInstance(storeId: String) = StoreDetailsFragment().apply {
            arguments = Bundle().apply { putString(StoreDetailsActivity.EXTRA_STORE_ID, storeId) }
        }
    }
}
