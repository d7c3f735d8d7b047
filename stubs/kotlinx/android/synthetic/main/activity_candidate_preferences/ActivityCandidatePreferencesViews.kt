// Stands in for the Kotlin Android Extensions synthetic views of layout activity_candidate_preferences (plugin no longer available).
@file:Suppress("PackageDirectoryMismatch", "unused")
package kotlinx.android.synthetic.main.activity_candidate_preferences

import android.app.Activity
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.jaygoo.widget.RangeSeekBar
import com.ixmemex.R

/**
 * Each getter calls findViewById on every access, whereas the plugin's synthetic properties cache
 * each view per Activity after the first lookup.
 */
val Activity.btnSettings: View get() = findViewById(R.id.btnSettings)
val Activity.tvMyCountriesText: TextView get() = findViewById(R.id.tvMyCountriesText)
val Activity.seekBarMaxDistance: RangeSeekBar get() = findViewById(R.id.seekBarMaxDistance)
val Activity.tvMaxDistance: TextView get() = findViewById(R.id.tvMaxDistance)
val Activity.tvMyDenominationsText: TextView get() = findViewById(R.id.tvMyDenominationsText)
val Activity.seekBarMinDistance: RangeSeekBar get() = findViewById(R.id.seekBarMinDistance)
val Activity.tvMinDistance: TextView get() = findViewById(R.id.tvMinDistance)
val Activity.tvAgeRange: TextView get() = findViewById(R.id.tvAgeRange)
val Activity.seekBarAge: RangeSeekBar get() = findViewById(R.id.seekBarAge)
val Activity.switchPreviouslyReviewed: Switch get() = findViewById(R.id.switchPreviouslyReviewed)
val Activity.switchOnlyExactMatcher: Switch get() = findViewById(R.id.switchOnlyExactMatcher)
val Activity.layoutSetCountry: View get() = findViewById(R.id.layoutSetCountry)
val Activity.layoutDenomination: View get() = findViewById(R.id.layoutDenomination)
val Activity.btnCancel: View get() = findViewById(R.id.btnCancel)
val Activity.btnApply: View get() = findViewById(R.id.btnApply)
