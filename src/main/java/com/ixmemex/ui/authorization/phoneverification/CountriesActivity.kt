/*
 * Shows a list of phone codes, marks the one at the "position" intent extra as checked, and
 * returns the tapped row to the calling activity. onCreate injects dependencies, reads that
 * position and starts setupList. setupList builds PhoneItem rows on a background thread and then,
 * on the UI thread, attaches a PhoneAdapter wired to setClickListener, checks and scrolls to the
 * row, and hides the progress indicator. A tap stores its position, sets an OK result carrying the
 * row's index and code, and closes the screen.
 */
package com.ixmemex.ui.authorization.phoneverification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixmemex.R
import com.ixmemex.events.RxEventBus
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.base.recycler.ItemClickListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_countries.*
import timber.log.Timber

class CountriesActivity : BaseInjectActivity() {

    @Inject
    lateinit var rxEventBus: RxEventBus
    private var adapter: PhoneAdapter? = null
    private var currentPosition = 0

    override fun getPresenter() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class's onCreate executes.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_countries)

        showProgress()
        // A missing intent or extra falls back to 0, so the first row is checked by default.
        currentPosition = intent?.getIntExtra("position", 0) ?: 0
        setupList()

        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }
    }

    private fun setupList() {
        // The code list is built off the main thread, then shown on the UI thread.
        Thread {
            // Each entry becomes an unchecked PhoneItem, so only the row set below shows a check
            // mark.
            val codes = getPhoneNumbersListWithEmojies(true).map {
                PhoneItem(it)
            }
            runOnUiThread {
                adapter = PhoneAdapter(codes, setClickListener())
                CountriesRecycler.adapter = adapter
                CountriesRecycler.setHasFixedSize(true)
                CountriesRecycler.layoutManager = LinearLayoutManager(this)

                // The flag is set on the shared item before notifyItemChanged, so rebinding that
                // row draws its check icon.
                codes[currentPosition].isChecked = true
                adapter?.notifyItemChanged(currentPosition)
                CountriesRecycler.scrollToPosition(currentPosition)
                hideProgress()
            }
        }.start()
    }

    private fun setClickListener() = object : ItemClickListener<PhoneItem> {
        override fun onItemClick(view: View, pos: Int, item: PhoneItem) {
            currentPosition = pos

            Timber.e("clickcc = $currentPosition, code = ${item.code}")

            val s2 = item.code.split("+").last()
            Timber.e("S2 = ${s2.split(" ").first()}")
            Timber.e("S3 = ${s2.split(" ")}")

            val i = item.code.indexOf("+")
            Timber.e("Index = $i")

            val s4 = item.code.substring(i, item.code.length)
            Timber.e("S4 = $s4")
            Timber.e("S4 == ${s4.substring(1, s4.length)}")


            // The caller reads the tapped index under "pos" and its code string under "code";
            // "pos" is a different key from the "position" extra read in onCreate.
            val intent = Intent()
            intent.putExtra("pos", pos)
            intent.putExtra("code", item.code)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
