/*
 * Lists every display state an answer button can be set to.
 */
package views

enum class AnswerState {
    SIMPLE,
    SELECTED,
    CORRECT,
    WRONG,
    CORRECT_WITH_ANIMATION,
    DISABLED,
    INVISIBLE,
    GONE_ISNOT_EXIST
}
