// Stands in for FishBun's album screen (com.sangcomz.fishbun, not served): a grid of the device's
// images (MediaStore); the user picks between the min and max count, and the result carries the
// chosen content Uris under "intent_path".
package com.sangcomz.fishbun.ui.album

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import com.sangcomz.fishbun.FishBun

/**
 * Shows every device image in one grid, whereas the library's AlbumActivity first lists albums and
 * opens a separate picker screen for their images.
 */
class AlbumActivity : Activity() {
    private val images = mutableListOf<Uri>()
    private val selected = ArrayList<Uri>()
    private lateinit var done: Button
    private lateinit var adapter: BaseAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val min = intent.getIntExtra(MIN_COUNT, 1)
        val max = intent.getIntExtra(MAX_COUNT, 1)
        val side = resources.displayMetrics.widthPixels / COLUMNS
        adapter = object : BaseAdapter() {
            override fun getCount() = images.size
            override fun getItem(position: Int) = images[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val view = convertView as ImageView? ?: ImageView(this@AlbumActivity).apply {
                    layoutParams = AbsListView.LayoutParams(side, side)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setPadding(4, 4, 4, 4)
                }
                FishBun.imageAdapter?.loadImage(view, images[position])
                val chosen = images[position] in selected
                view.setBackgroundColor(if (chosen) 0xFFFF6F00.toInt() else Color.TRANSPARENT)
                view.alpha = if (chosen) 0.6f else 1f
                return view
            }
        }
        val grid = GridView(this).apply {
            numColumns = COLUMNS
            adapter = this@AlbumActivity.adapter
            setOnItemClickListener { _, _, position, _ ->
                val uri = images[position]
                // A tap past the max count is ignored with no message, where the library shows a
                // limit-reached notice.
                if (!selected.remove(uri) && selected.size < max) selected.add(uri)
                update(min)
            }
        }
        done = Button(this).apply {
            setOnClickListener {
                setResult(RESULT_OK, Intent().putParcelableArrayListExtra(FishBun.INTENT_PATH, selected))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(done)
            addView(grid, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        update(min)
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) load()
        else requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) load()
    }

    private fun update(min: Int) {
        done.text = "Done (${selected.size})"
        done.isEnabled = selected.size >= min
        adapter.notifyDataSetChanged()
    }

    private fun load() {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        contentResolver.query(uri, arrayOf(MediaStore.Images.Media._ID), null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC")?.use {
            while (it.moveToNext()) images.add(ContentUris.withAppendedId(uri, it.getLong(0)))
        }
        adapter.notifyDataSetChanged()
    }

    companion object {
        internal const val MIN_COUNT = "min_count"
        internal const val MAX_COUNT = "max_count"
        private const val COLUMNS = 3
    }
}
