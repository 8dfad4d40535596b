/*
 * Supplies one fragment per tutorial page to the ViewPager2, sized by the page list.
 */
package it.talvelix.ui.view.tutorials.newpages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialsAdapterNew (
    fragment: FragmentActivity,
    private val tutorialData: ArrayList<TutorialPageDataNew>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tutorialData.size

    override fun createFragment(position: Int): Fragment {
        val tpdn = tutorialData[position]
        // Builds each page fragment from its data and position through the companion's build.
        return  with(BaseTutorialPageFragmentNew) { BaseTutorialPageFragmentNew().build(tpdn, position) }
    }
}
