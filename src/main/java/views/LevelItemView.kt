/*
 * Builds one centered text row of the level panel whose color marks whether its level is earned.
 * The text and the earned flag are set separately, so either can change alone.
 */
package views

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.russkiy.ViktorinaVoditelskiePrava.iqraintellektualnoymillioner.R

/**
 * One row of the level panel. Earned levels show their text in the active stroke color.
 */
class LevelItemView(context: Context) : TextView(context) {

    init {
        gravity = Gravity.CENTER
        // Every new row gets the plain color, so a row never marked earned still has one.
        setEarnedLevel(false)
    }

    fun setLevelText(text: String) {
        this.text = text
    }

    fun setEarnedLevel(earned: Boolean) {
        setTextColor(ContextCompat.getColor(context,
            if (earned) R.color.colors_custom_answer_btn_strokes_active else R.color.colors_on_surface_high_emphasis))
    }
}
