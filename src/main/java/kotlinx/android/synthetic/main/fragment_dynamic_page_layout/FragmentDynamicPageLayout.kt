// The views of fragment_dynamic_page_layout that DynamicPageFragment reads, as the Kotlin Android Extensions plugin (gone) made them.
package kotlinx.android.synthetic.main.fragment_dynamic_page_layout

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norvarix.candy.diary.R

val Fragment.view_pager: ViewPager get() = view!!.findViewById(R.id.view_pager)
val Fragment.tab_layout: TabLayout get() = view!!.findViewById(R.id.tab_layout)
val Fragment.selector: View get() = view!!.findViewById(R.id.selector)
val Fragment.action_bar: View get() = view!!.findViewById(R.id.action_bar)
val Fragment.et_search: EditText get() = view!!.findViewById(R.id.et_search)
val Fragment.iv_search: View get() = view!!.findViewById(R.id.iv_search)
val Fragment.iv_publish: View get() = view!!.findViewById(R.id.iv_publish)
val Fragment.iv_known: View get() = view!!.findViewById(R.id.iv_known)
val Fragment.ll_guide: View get() = view!!.findViewById(R.id.ll_guide)
val Fragment.tv_label: TextView get() = view!!.findViewById(R.id.tv_label)
