package jp.quatedor.emtgecmodule.model.event

/**
 * Holds the module's one EventBus.
 */
class EventBusModel {
    companion object {
        private val instance = EventBus()

        fun getInstance(): EventBus = instance
    }
}
