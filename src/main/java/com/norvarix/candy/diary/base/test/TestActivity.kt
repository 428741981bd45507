/*
 * Sets the activity_test layout as this bar activity's content and loads no data.
 */
package com.norvarix.candy.diary.base.test

import android.os.Bundle

import com.norvarix.candy.diary.R
import com.norvarix.candy.diary.base.activity.AppBaseBarActivity

class TestActivity : AppBaseBarActivity() {
    override fun setView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_test)
    }

    override fun loadData() {}
}
