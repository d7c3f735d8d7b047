/*
 * An activity whose only work on creation is to set activity_country_codes as its content view.
 */
package com.ixmemex.ui.coutrycode

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixmemex.R

class CountryCodesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_codes)
    }
}
