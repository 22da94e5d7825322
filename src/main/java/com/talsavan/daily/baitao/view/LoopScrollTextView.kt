package com.talsavan.daily.baitao.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Draws one digit scrolling into the next, repeating for as long as the view keeps drawing. Each
 * draw posts a 0.05 step after 2 ms, so one change takes 20 steps.
 */
class LoopScrollTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private var textColor: Int = Color.parseColor("#FFF1D7")

    private var mode: Mode = Mode.UP

    private val textPaint = Paint()
    private val textBounds = Rect()

    private var textSizePx: Int = dpToPx(40f)
    private var textHeight = 0
    private var currentNumber = 0
    private var aboveNumber = 0
    private var belowNumber = 0

    private val upRunnable: Runnable = Runnable {
        scrollOffset -= 0.05f
        invalidate()
    }

    private val downRunnable: Runnable = Runnable {
        scrollOffset += 0.05f
        invalidate()
    }

    /**
     * 文本动画延迟步长
     */
    private val animationDelay: Long = 2

    private var scrollOffset: Float = 0f

    init {
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = textSizePx.toFloat()
        textPaint.color = textColor
        textPaint.isAntiAlias = true
        updateTextHeight()
    }

    override fun onDraw(canvas: Canvas) {

        // Applied on every draw, so setTextColor shows on the next frame.
        textPaint.color = textColor

        // Posting from onDraw keeps the loop going: the runnable changes scrollOffset and
        // invalidates, which triggers another draw. Both modes advance to currentNumber + 1 and
        // differ only in the direction the digits travel.
        when (mode) {
            Mode.DOWN -> {
                postDelayed(downRunnable, animationDelay)
                // Compared with >= because repeated 0.05 additions need not land exactly on 1.
                if (scrollOffset >= 1) {
                    scrollOffset = 0f
                    applyNumber(currentNumber + 1)
                }
            }

            Mode.UP -> {
                postDelayed(upRunnable, animationDelay)
                if (scrollOffset <= -1) {
                    scrollOffset = 0f
                    applyNumber(currentNumber + 1)
                }
            }
        }

        canvas?.save()
        // Example: a scrollOffset of -0.5 with measuredHeight 100 shifts all three digits up by 50
        // px.
        canvas?.translate(0f, scrollOffset * measuredHeight)
        drawAboveNumber(canvas)
        drawCurrentNumber(canvas)
        drawBelowNumber(canvas)
        canvas?.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
        // This is the centre of the content area; digits are drawn with Align.CENTER about this x.
        centerX = paddingLeft + (measuredWidth - paddingLeft - paddingRight) / 2
    }

    // Draw
    private var centerX = 0

    fun setMode(mode: Mode) {
        this.mode = mode
        applyNumber(currentNumber)
    }

    /**
     * 设置初始数字
     *
     * @param number ０->９
     */
    fun setNumber(number: Int) {
        applyNumber(number)
        scrollOffset = 0f
        invalidate()
    }

    // 更新当前数字以及滚动方向上的下一个数字
    private fun applyNumber(number: Int) {
        var realNumber = number
        // -1 and 10 wrap to 9 and 0. Other values are reduced with %, which keeps the sign, so 23
        // gives 3 and -3 gives -3.
        if (realNumber == -1) {
            realNumber = 9
        }
        if (realNumber == 10) {
            realNumber = 0
        }
        currentNumber = realNumber % 10
        // Only the neighbour the active mode scrolls towards is updated; the other keeps its
        // earlier value.
        if (mode == Mode.DOWN) {
            val next = realNumber + 1
            aboveNumber = if (next == 10) 0 else next
        }
        if (mode == Mode.UP) {
            val next = realNumber + 1
            belowNumber = if (next == 10) 0 else next
        }
    }

    fun setTargetNumber(number: Int) {
        invalidate()
    }

    /**
     * 设置文本颜色
     *
     * @param textColor 文本颜色
     */
    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        invalidate()
    }

    /**
     * dp to px.
     *
     * @param dpValue dp value
     * @return px value
     */
    private fun dpToPx(dpValue: Float): Int {
        // toInt truncates: 40 dp at density 2.625 gives 105 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            resources.displayMetrics
        ).toInt()
    }

    /**
     * 当前设置字体大小。
     *
     * @param textSize dp
     */
    fun setTextSize(textSize: Int) {
        // The input is in dp. The measured size depends on the text bounds, hence requestLayout.
        this.textSizePx = dpToPx(textSize.toFloat())
        textPaint.textSize = textSizePx.toFloat()
        updateTextHeight()
        requestLayout()
        invalidate()
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        //Initialize the height and height specifications of the View
        var result = 0
        val specMode = MeasureSpec.getMode(heightMeasureSpec)
        val specSize = MeasureSpec.getSize(heightMeasureSpec)
        // The content size comes from the bounds of the glyph "0". AT_MOST caps it at the spec
        // size, and padding is added after the cap.
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            //Measure the height needed by the text
            textPaint.getTextBounds("0", 0, 1, textBounds)
            result = textBounds.height()
        } else if (specMode == MeasureSpec.EXACTLY) {
            //Match the parent control width and height
            result = specSize
        }
        //AT_MOST will take the minimum value of text height and height specification
        if (specMode == MeasureSpec.AT_MOST) {
            result = result.coerceAtMost(specSize)
        }
        //The padding of the text should also be Count
        result += paddingTop + paddingBottom
        return result
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        //Initialize the width and width specifications of the View
        var result = 0
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        val specSize = MeasureSpec.getSize(widthMeasureSpec)
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            //Calculate the width required by the text
            textPaint.getTextBounds("0", 0, 1, textBounds)
            result = textBounds.width()
        } else if (specMode == MeasureSpec.EXACTLY) {
            //Match the parent control width and height
            result = specSize
        }
        //AT_MOST will take the minimum value of text width and width specification
        if (specMode == MeasureSpec.AT_MOST) {
            result = result.coerceAtMost(specSize)
        }
        //The text's padding should also be included
        result += paddingLeft + paddingRight
        return result
    }

    private fun updateTextHeight() {
        // Measured from whichever digit is current when called, which happens only at init and in
        // setTextSize.
        textPaint.getTextBounds("$currentNumber", 0, 1, textBounds)
        textHeight = textBounds.height()
    }

    /**
     * draw below number.
     */
    private fun drawBelowNumber(canvas: Canvas?) {
        // Baselines sit one view height apart. Example: with measuredHeight 100 and textHeight 40,
        // above is at -30, current at 70 and below at 170.
        val y = measuredHeight * 3 / 2
        canvas?.drawText(
            "" + belowNumber, centerX.toFloat(),
            (y + textHeight / 2).toFloat(),
            textPaint
        )
    }

    /**
     * draw above number.
     */
    private fun drawAboveNumber(canvas: Canvas?) {
        val y = -(measuredHeight / 2 - textHeight / 2)
        canvas?.drawText("" + aboveNumber, centerX.toFloat(), y.toFloat(), textPaint)
    }

    /**
     * draw current number
     */
    private fun drawCurrentNumber(canvas: Canvas?) {
        val y = measuredHeight / 2
        canvas?.drawText(
            "" + currentNumber, centerX.toFloat(),
            (y + textHeight / 2).toFloat(),
            textPaint
        )
    }

    enum class Mode {
        // Down
        DOWN,

        // Up
        UP;
    }
}
