/*
 * Hosts the store page fragment directly in the activity's content view.
 */
package com.ralvovio.demo

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ralvovio.demo.ui.MainStorePageFragmentNew

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MainStorePageFragmentNew()).commit()
        }
    }
}
