/*
 * Passes the content returned by getContentIfNotHandled to the callback, skipping null, on each
 * change.
 */
package jp.soltara.tixpluslib.ticket

import androidx.lifecycle.Observer

public class EventObserver<T>(private val onEventUnhandledContent: (value: T) -> Unit) :
    Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        val returnValue: T? = event.getContentIfNotHandled()
        if (returnValue != null) {
            onEventUnhandledContent.invoke(returnValue)
        }
    }
}
