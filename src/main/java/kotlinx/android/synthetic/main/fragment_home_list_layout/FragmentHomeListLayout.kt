// The views of fragment_home_list_layout that DynamicListFragment reads, as the Kotlin Android Extensions plugin (gone) made them.
package kotlinx.android.synthetic.main.fragment_home_list_layout

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import com.norvarix.candy.diary.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Fragment.refresh: SmartRefreshLayout get() = view!!.findViewById(R.id.refresh)
val Fragment.list: RecyclerView get() = view!!.findViewById(R.id.list)
