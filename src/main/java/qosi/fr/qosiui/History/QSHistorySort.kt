package qosi.fr.qosiui.History

/**
 * The criteria the history can be sorted by.
 */
enum class QSHistorySort {
    date,
    score
}
