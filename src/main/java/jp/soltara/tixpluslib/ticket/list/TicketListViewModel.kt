package jp.soltara.tixpluslib.ticket.list

import jp.soltara.tixpluslib.ticket.BaseViewModel

/**
 * View model of the ticket list pages.
 */
class TicketListViewModel : BaseViewModel() {

    /**
     * Which list a page shows: [type] is the tab position (FUTURE 0, PAST 1); FIRST_LOAD is the
     * first load of the future list and has no tab of its own.
     */
    enum class LoadType(val type: Int?) {
        FIRST_LOAD(null),
        FUTURE(0),
        PAST(1);

        companion object {
            /** The page's load type from its tab position; an unknown position shows the future list. */
            fun parse(position: Int?): LoadType {
                return values().firstOrNull { it.type != null && it.type == position } ?: FUTURE
            }
        }
    }
}
