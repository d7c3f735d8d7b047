// Stands in for RangeSeekBar (com.jaygoo.widget, not served): a slider with one thumb (rsb_mode
// "single") or two (rsb_mode "range") between rsb_min and rsb_max, reporting changes to an
// OnRangeChangedListener, from setProgress (isFromUser false) and from dragging (true).
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ixmemex.R
import kotlin.math.abs

interface OnRangeChangedListener {
    fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean)
    fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)
    fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)
}

class RangeSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val min: Float
    private val max: Float
    private val isRange: Boolean
    private var leftValue: Float
    private var rightValue: Float
    private var listener: OnRangeChangedListener? = null
    private var draggingLeft: Boolean? = null
    private val radius = 10 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = radius / 3 }

    init {
        // Only rsb_min, rsb_max and rsb_mode are read, so other rsb_ attributes the library
        // honours, such as colours and steps, change nothing here.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar)
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f)
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f)
        isRange = a.getInt(R.styleable.RangeSeekBar_rsb_mode, 2) == 2
        a.recycle()
        leftValue = min
        rightValue = max
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener) {
        this.listener = listener
    }

    @JvmOverloads
    fun setProgress(leftValue: Float, rightValue: Float = max) {
        this.leftValue = leftValue.coerceIn(min, max)
        this.rightValue = rightValue.coerceIn(this.leftValue, max)
        listener?.onRangeChanged(this, this.leftValue, this.rightValue, false)
        invalidate()
    }

    private val trackWidth get() = (width - paddingLeft - paddingRight - 2 * radius).coerceAtLeast(1f)

    private fun xOf(value: Float) = paddingLeft + radius + (value - min) / (max - min) * trackWidth

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        paint.color = Color.LTGRAY
        canvas.drawLine(xOf(min), cy, xOf(max), cy, paint)
        // The progress and thumb colour is fixed here, while the library takes it from layout
        // attributes.
        paint.color = 0xFFFF6F00.toInt()
        val start = if (isRange) leftValue else min
        val end = if (isRange) rightValue else leftValue
        canvas.drawLine(xOf(start), cy, xOf(end), cy, paint)
        canvas.drawCircle(xOf(leftValue), cy, radius, paint)
        if (isRange) canvas.drawCircle(xOf(rightValue), cy, radius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val value = min + (event.x - paddingLeft - radius) / trackWidth * (max - min)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val left = !isRange || abs(value - leftValue) <= abs(value - rightValue)
                draggingLeft = left
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, left)
                move(left, value)
            }
            MotionEvent.ACTION_MOVE -> draggingLeft?.let { move(it, value) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> draggingLeft?.let {
                draggingLeft = null
                listener?.onStopTrackingTouch(this, it)
            }
        }
        return true
    }

    private fun move(left: Boolean, value: Float) {
        if (left) leftValue = value.coerceIn(min, if (isRange) rightValue else max)
        else rightValue = value.coerceIn(leftValue, max)
        listener?.onRangeChanged(this, leftValue, rightValue, true)
        invalidate()
    }
}
