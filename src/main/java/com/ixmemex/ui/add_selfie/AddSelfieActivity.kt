/*
 * Shows a screen whose layout is inflated through a view binding delegate and set as content in
 * onCreate, with no other logic.
 */
package com.ixmemex.ui.add_selfie

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.databinding.ActivityAddSelfieBinding

class AddSelfieActivity : AppCompatActivity() {

    /**
     * INFLATE lets the delegate inflate the layout itself, so binding.root exists before
     * setContentView.
     */
    private val binding: ActivityAddSelfieBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
    }

}
