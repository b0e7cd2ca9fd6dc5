/*
 * Finds the answer button's child views after inflating the btn_answer layout straight into the
 * given parent, so the parent itself is the root that every lookup searches. Each field throws
 * while the binding is built if its id is missing, because requireViewById never returns null.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.russkiy.ViktorinaVoditelskiePrava.iqraintellektualnoymillioner.R
import views.MaskableFrameLayout

/**
 * The views of res/layout/btn_answer.xml, whose `<merge>` root is inflated into the answer button.
 */
class BtnAnswerBinding private constructor(root: View) {
    val letterView: TextView = root.requireViewById(R.id.letterView)
    val textView: TextView = root.requireViewById(R.id.textView)
    val backgroundView: View = root.requireViewById(R.id.backgroundView)
    val maskView: MaskableFrameLayout = root.requireViewById(R.id.maskView)
    val vStroke: View = root.requireViewById(R.id.vStroke)
    val strokeBackgroundView: View = root.requireViewById(R.id.strokeBackgroundView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): BtnAnswerBinding {
            // The layout is attached to the parent here, which a merge root requires.
            inflater.inflate(R.layout.btn_answer, parent)
            return BtnAnswerBinding(parent)
        }
    }
}
