package jp.quatedor.emtgecmodule.model.event

/**
 * Marker of the events sent on the module's EventBus.
 */
interface IEvent
