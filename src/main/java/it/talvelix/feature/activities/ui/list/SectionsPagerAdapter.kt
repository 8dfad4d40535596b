/*
 * Supplies a ViewPager2 with three ActivitiesListFragment pages, one for each ActivityFilterType
 * filter: scheduled, ongoing and completed.
 */
package it.talvelix.feature.activities.ui.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.talvelix.feature.services.domain.model.ActivityFilterType

class SectionsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Position sets tab order: page 0 is SCHEDULED and page 2 is COMPLETED.
        return when(position){
            0-> ActivitiesListFragment.newInstance(ActivityFilterType.SCHEDULED)
            1 -> ActivitiesListFragment.newInstance(ActivityFilterType.ONGOING)
            2 -> ActivitiesListFragment.newInstance(ActivityFilterType.COMPLETED)
            else-> throw IllegalStateException("Invalid position: $position")
        }
    }

    override fun getItemCount(): Int {
        // Must match the branches in createFragment, because any larger count would reach the else
        // branch and throw.
        return 3
    }
}
