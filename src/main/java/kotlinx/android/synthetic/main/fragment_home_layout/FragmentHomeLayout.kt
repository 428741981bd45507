// The views of fragment_home_layout that HomePageFragment reads, as the Kotlin Android Extensions plugin (gone) made them.
package kotlinx.android.synthetic.main.fragment_home_layout

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import com.norvarix.candy.diary.R

val Fragment.view_pager: ViewPager get() = view!!.findViewById(R.id.view_pager)
val Fragment.tab_layout: TabLayout get() = view!!.findViewById(R.id.tab_layout)
val Fragment.selector: View get() = view!!.findViewById(R.id.selector)
val Fragment.action_bar: View get() = view!!.findViewById(R.id.action_bar)
