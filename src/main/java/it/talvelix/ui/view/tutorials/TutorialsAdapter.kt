/*
 * Feeds tutorial pages to a ViewPager, turning each TutorialPageData into a fragment whose kind
 * depends on where the page sits, and tells a page when it becomes the one in front.
 */
package it.talvelix.ui.view.tutorials

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import it.talvelix.ui.view.tutorials.fragments.BaseTutorialPageFragment
import it.talvelix.ui.view.tutorials.fragments.CenterTutorialPageFragment
import it.talvelix.ui.view.tutorials.fragments.FirstTutorialPageFragment
import it.talvelix.ui.view.tutorials.fragments.LastTutorialPageFragment

class TutorialsAdapter(fragmentManager: FragmentManager, private val tutorialData: ArrayList<TutorialPageData>): FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Last position seen as primary; starting at -1 makes the first call always count as a change.
     */
    var oldPos = -1

    override fun getItem(position: Int): Fragment {
        val data = tutorialData[position]
        // With three pages, 0 gets First, 1 Center and 2 Last; a lone page uses Center, so that
        // case is checked before the first and last ones.
        return when {
            count == 1 -> CenterTutorialPageFragment.newInstance(data, position)
            position == 0 -> FirstTutorialPageFragment.newInstance(data)
            position == count - 1 -> LastTutorialPageFragment.newInstance(data)
            else -> CenterTutorialPageFragment.newInstance(data, position)
        }
    }

    override fun getCount(): Int {
        return tutorialData.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, fragment: Any) {
        // The pager calls setPrimaryItem again and again for the same page, so this guard makes
        // onPageVisible fire once per page change.
        if (oldPos != position) {
            oldPos = position
            (fragment as? BaseTutorialPageFragment)?.onPageVisible()
        }
        super.setPrimaryItem(container, position, fragment)
    }
}
