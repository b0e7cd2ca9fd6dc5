package models

/**
 * One entry of the level panel: the row's text, and whether it is an earned level such as a
 * guaranteed sum.
 */
data class LevelItemData(val levelText: String, val earnedLevel: Boolean)
