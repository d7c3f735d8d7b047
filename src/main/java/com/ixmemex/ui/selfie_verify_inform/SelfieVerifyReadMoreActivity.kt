/*
 * Shows static read-more content for selfie verification; it only inflates its binding and sets it
 * as the content view, with no listeners or arguments.
 */
package com.ixmemex.ui.selfie_verify_inform

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.databinding.ActivitySelfieVerifyReadMoreBinding
import com.ixmemex.ui.base.BaseActivity

class SelfieVerifyReadMoreActivity: BaseActivity() {
    private val binding: ActivitySelfieVerifyReadMoreBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
