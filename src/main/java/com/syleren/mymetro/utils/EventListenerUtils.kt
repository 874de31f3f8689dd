/*
 * addEventListener swaps whatever listeners were registered for the given one, and onEventChange
 * calls onStopEvent on each listener in the list.
 */
package com.syleren.mymetro.utils

import com.syleren.mymetro.core.EventManageListener

object EventListenerUtils {
    var eventListenerList: MutableList<EventManageListener> = mutableListOf()

    fun addEventListener(eventManageListener: EventManageListener) {
        // Clearing first means a new registration drops the earlier listener, so the newest
        // registration is the one told to stop.
        eventListenerList.clear()
        eventListenerList.add(eventManageListener)
    }

    fun onEventChange() {
        eventListenerList.forEach {
            it.onStopEvent()
        }
    }

    fun removeEventListener(eventManageListener: EventManageListener) {
        if (eventListenerList.contains(eventManageListener)) {
            eventListenerList.remove(eventManageListener)
        }

    }
}
