package styleables

import ru.russkiy.ViktorinaVoditelskiePrava.iqraintellektualnoymillioner.R

/**
 * The custom views' attribute arrays from res/values/attrs.xml. The views read them by index.
 */
object AttributeStyleables {
    val BtnAnswerView: IntArray = R.styleable.BtnAnswerView
    val GameDlgBtnView: IntArray = R.styleable.GameDlgBtnView
    val LevelPanelView: IntArray = R.styleable.LevelPanelView
}
