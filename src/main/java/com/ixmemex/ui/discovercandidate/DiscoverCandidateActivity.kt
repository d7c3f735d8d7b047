/*
 * Activity that only sets activity_discover_candidate as its screen and adds no behavior of its
 * own.
 */
package com.ixmemex.ui.discovercandidate

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ixmemex.R

class DiscoverCandidateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discover_candidate)
    }
}
