/*
 * Shows one quiz answer as a letter plus text over a masked background with a stroke, and restyles
 * itself from a single state property. The layout is inflated into a binding inside init before
 * any styled attribute is applied, because every property setter writes straight into the bound
 * child views. Setting state picks the enabled flag, the background under the mask, the text and
 * stroke colours and the visibility in one step, while the animated correct-answer path swaps in
 * an animated background instead.
 */
package com.prirovex.milyoncu.view.customviews

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import views.AnswerState
import ru.russkiy.ViktorinaVoditelskiePrava.iqraintellektualnoymillioner.R
import extensions.makeGone
import extensions.makeInvisible
import extensions.setStrokeColor
import extensions.show
import databinding.BtnAnswerBinding

class BtnAnswerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Set in initAttributes; the property initialisers below write only their backing fields, not
     * through the setters, so they run before the binding exists without touching it.
     */
    private lateinit var binding: BtnAnswerBinding

    /**
     * Stays -1 until a caller assigns it; no code in this class reads it.
     */
    var index: Int = -1
    var answerLetter: String? = null
        set(value) {
            field = value
            binding.letterView.text = value
        }
    var answerText: String? = null
        set(value) {
            field = value
            binding.textView.text = value
        }
    /**
     * Goes to the inner background view, not to this view, whose own setBackground ignores its
     * argument.
     */
    var backgroundUnderMask: Drawable? = null
        set(value) {
            field = value
            binding.backgroundView.background = value
        }
    var maskShape: Drawable? = null
        set(value) {
            field = value
            binding.maskView.setMask(value)
        }

    var strokeIsVisible = true
        set(value) {
            field = value
            if (value) binding.vStroke.show() else binding.vStroke.makeInvisible()
        }

    var state: AnswerState = AnswerState.SIMPLE
        set(value) {
            field = value
            // Only CORRECT_WITH_ANIMATION leaves visibility untouched, so the view stays hidden if
            // INVISIBLE or GONE_ISNOT_EXIST was set before it.
            when (value) {
                AnswerState.SIMPLE -> {
                    isEnabled = true
                    // SIMPLE loads a drawable resource, while the other states load colour
                    // resources, which getDrawable returns as flat colour drawables.
                    backgroundUnderMask = resources.getDrawable(R.drawable.new_btn_answer_background_with_effect, null)
                    applyCorrectColors()
                    show()
                }
                AnswerState.SELECTED -> {
                    isEnabled = false
                    backgroundUnderMask = resources.getDrawable(R.color.colors_custom_answer_backgrounds_selected, null)
                    applyCorrectColors()
                    show()
                }
                AnswerState.CORRECT -> {
                    isEnabled = false
                    backgroundUnderMask = resources.getDrawable(R.color.colors_custom_answer_backgrounds_correct, null)
                    applyCorrectColors()
                    show()
                }
                AnswerState.WRONG -> {
                    isEnabled = false
                    backgroundUnderMask = resources.getDrawable(R.color.colors_custom_answer_backgrounds_wrong, null)
                    applyCorrectColors()
                    show()
                }
                AnswerState.CORRECT_WITH_ANIMATION -> {
                    // The stored state becomes CORRECT while the animation runs
                    field = AnswerState.CORRECT
                    applyCorrectAnimation()
                }
                AnswerState.DISABLED -> {
                    isEnabled = false
                    backgroundUnderMask = resources.getDrawable(R.color.colors_custom_answer_backgrounds_disabled, null)
                    applyDisabledColors()
                    show()
                }
                AnswerState.INVISIBLE -> {
                    isEnabled = false
                    makeInvisible()
                }
                AnswerState.GONE_ISNOT_EXIST -> {
                    isEnabled = false
                    makeGone()
                }
            }
        }

    init {
        initAttributes(attrs, 0)
    }

    private fun initAttributes(attrs: AttributeSet, defStyle: Int) {
        // Inflating first is required, because every property assigned below goes through a setter
        // that reads binding, and reading an uninitialised lateinit throws.
        binding = BtnAnswerBinding.inflate(LayoutInflater.from(context), this)

        // defStyle arrives as 0 from init, so no default style attribute is consulted.
        val a = context.obtainStyledAttributes(attrs, R.styleable.BtnAnswerView, defStyle, 0)
        // The indexes are positions in `R.styleable.BtnAnswerView`. Each property is
        // assigned only when its attribute is present, so otherwise the layout's own values stay.
        if (a.hasValue(0)) {
            answerLetter = a.getString(0)
        }
        if (a.hasValue(1)) {
            answerText = a.getString(1)
        }
        if (a.hasValue(4)) {
            strokeIsVisible = a.getBoolean(4, true)
        }
        if (a.hasValue(2)) {
            backgroundUnderMask = a.getDrawable(2)
        }
        if (a.hasValue(3)) {
            maskShape = a.getDrawable(3)
        }
        // The typed array goes back to the system here and must not be read afterwards.
        a.recycle()
    }

    /**
     * Discards any background given to the view itself, including one from XML, so only
     * backgroundUnderMask and the state changes decide what is drawn behind the answer.
     */
    override fun setBackground(background: Drawable?) {
    }

    private fun applyCorrectAnimation() {
        isEnabled = false
        applyCorrectColors()
        // Replaces the inner background directly and leaves the backgroundUnderMask field at its
        // previous drawable; the resource must inflate to an Animatable or the cast below throws
        // ClassCastException.
        binding.backgroundView.setBackgroundResource(R.drawable.new_btn_answer_correct_animation)
        val frameAnimation = binding.backgroundView.background as Animatable
        // Started once here; a later state change simply replaces the background.
        frameAnimation.start()
    }

    private fun applyCorrectColors() {
        binding.letterView.setTextColor(ContextCompat.getColor(context, R.color.colors_on_surface_high_emphasis))
        binding.textView.setTextColor(ContextCompat.getColor(context, R.color.colors_on_surface_high_emphasis))
        // strokeBackgroundView must already have a background, because it is dereferenced here to
        // recolour the stroke.
        binding.strokeBackgroundView.background.setStrokeColor(resources, R.color.colors_custom_answer_btn_strokes_active)
    }

    /**
     * Used only by DISABLED: text and stroke share one muted colour.
     */
    private fun applyDisabledColors() {
        binding.letterView.setTextColor(ContextCompat.getColor(context, R.color.colors_custom_answer_btn_strokes_disabled))
        binding.textView.setTextColor(ContextCompat.getColor(context, R.color.colors_custom_answer_btn_strokes_disabled))
        binding.strokeBackgroundView.background.setStrokeColor(resources, R.color.colors_custom_answer_btn_strokes_disabled)
    }
}
