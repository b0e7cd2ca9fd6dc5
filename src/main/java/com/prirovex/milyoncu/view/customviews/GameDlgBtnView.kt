/*
 * Builds a dialog button from an inflated layout with an image, a name label and an ad marker,
 * each driven by a property whose setter updates the bound child view. Styled XML attributes are
 * read in init after inflation and applied only when present, and a click listener is attached to
 * both the frame and its name label.
 */
package com.prirovex.milyoncu.view.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.russkiy.ViktorinaVoditelskiePrava.iqraintellektualnoymillioner.R
import databinding.GameDlgBtnBinding

class GameDlgBtnView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private lateinit var binding: GameDlgBtnBinding

    var image: Drawable? = null
        set(value) {
            field = value
            binding.imageView.setImageDrawable(value)
        }
    var name: String? = null
        set(value) {
            field = value
            binding.nameView.text = value
        }

    /**
     * INVISIBLE rather than GONE, so the ad marker keeps its space and the layout does not shift
     * when it toggles.
     */
    var hasAd: Boolean = false
        set(value) {
            field = value
            binding.adView.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    /**
     * true picks the high-emphasis colour and false the disabled one; this only recolours the name
     * and does not change isEnabled.
     */
    var enabledTextColor: Boolean = true
        set(value) {
            field = value
            binding.nameView.setTextColor(
                ContextCompat.getColor(context,
                    if (value) R.color.colors_on_surface_high_emphasis else R.color.colors_on_surface_disabled))
        }

    init {
        initAttributes(attrs, 0)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // The name view forwards its clicks to the same listener
        binding.nameView.setOnClickListener(l)
    }

    private fun initAttributes(attrs: AttributeSet, defStyle: Int) {
        // Inflated before the attribute reads because each setter below writes into binding.
        binding = GameDlgBtnBinding.inflate(LayoutInflater.from(context), this)

        val a = context.obtainStyledAttributes(attrs, R.styleable.GameDlgBtnView, defStyle, 0)
        if (a.hasValue(2)) {
            image = a.getDrawable(2)
        }
        if (a.hasValue(3)) {
            name = a.getString(3)
        }
        if (a.hasValue(1)) {
            hasAd = a.getBoolean(1, false)
        }
        if (a.hasValue(0)) {
            enabledTextColor = a.getBoolean(0, true)
        }

        a.recycle()
    }
}
