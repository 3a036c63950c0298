/*
 * Draws a number string in one colour over a dimmer string of the same length made only of '8'
 * characters, using the same font and size for both. setText rebuilds that background whenever the
 * length changes and asks for a new layout. onMeasure sizes the view from the background's text
 * bounds plus padding and leaves those bounds in hintBounds, which onDraw then reuses for the
 * baseline and the per-character slots.
 */
package com.cymeza.temperature

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat

class DigitalTextView : View {

    private val paintHint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val hintBounds = Rect()
    private val textBounds = Rect()

    /**
     * Width of one '0' glyph at the current size, used as the width of each character slot in
     * onDraw.
     */
    private var hintSymbolWidth: Int = 0
    private var hint = "88"
    private var text = "00"

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val defaultTextSize = dp2Px(72f, context)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.DigitalTextView, 0, 0)
        val text = ta.getString(R.styleable.DigitalTextView_digitalText)
        val textSize = ta.getDimensionPixelSize(R.styleable.DigitalTextView_digitalTextSize, defaultTextSize)
        ta.recycle()

        paint.color = Color.parseColor("#10e2eb")
        paint.textSize = textSize.toFloat()
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = ResourcesCompat.getFont(context, R.font.digital7)

        paintHint.color = Color.parseColor("#304c51")
        paintHint.textSize = textSize.toFloat()
        paintHint.textAlign = Paint.Align.LEFT
        paintHint.typeface = ResourcesCompat.getFont(context, R.font.digital7)

        paint.getTextBounds("0", 0, 1, hintBounds)
        hintSymbolWidth = hintBounds.width()

        // The default "00" is replaced only when the text attribute is set.
        text?.let {
            setText(it)
        }
    }

    fun setText(newText: String) {
        text = newText
        // Keeps one '8' per character, e.g. going from "00" to "100" makes the hint "888". A
        // length change alters the measured width, so layout is requested; a same-length change
        // only needs a redraw.
        if (hint.length != newText.length) {
            hint = ""
            for (i in text.indices) hint += "8"
            requestLayout()
        }
        invalidate()
    }

    fun getText() = text

    fun setTextSize(newSize: Float) {
        paint.textSize = newSize
        paintHint.textSize = newSize
        paint.getTextBounds("0", 0, 1, hintBounds)
        hintSymbolWidth = hintBounds.width()
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val x = paddingLeft / 2f
        // hintBounds.top is negative (above the baseline), so subtracting it moves the baseline
        // down until the top of the hint meets the top padding.
        val y = paddingTop - hintBounds.top.toFloat()

        canvas.drawText(hint, x, y, paintHint)

        // With a '1', each character is placed in its own slot under the hint instead of being
        // drawn as one string.
        if (text.contains("1")) {
            // Shares the width left over after the slots among the gaps, e.g. hint bounds 100px
            // wide with two 40px slots leave 20px for the single gap.
            val letterSpacing = (hintBounds.width() - hintSymbolWidth * hint.length) / (hint.length - 1f)
            var i = 0
            text.forEach {
                paint.getTextBounds(it.toString(), 0, 1, textBounds)
                // Adding the slot width minus the glyph's own width right-aligns each character in
                // its slot, so a narrow '1' sits at the slot's right edge.
                val xi = x + i * (hintSymbolWidth + letterSpacing) + (hintSymbolWidth - textBounds.width())
                canvas.drawText(it.toString(), xi, y, paint)
                i++
            }
        } else {
            canvas.drawText(text, x, y, paint)
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 72dp at density 1.5 gives
     * 108.
     */
    private fun dp2Px(dp: Float, context: Context) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring the hint rather than the text keeps the size fixed however narrow the current
        // digits are.
        paint.getTextBounds(hint, 0, hint.length, hintBounds)
        val hintWidth = hintBounds.width()
        val hintHeight = hintBounds.height()

        val desiredWidth = hintWidth + paddingLeft + paddingRight
        val desiredHeight = hintHeight + paddingTop + paddingBottom

        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec))
    }
}
