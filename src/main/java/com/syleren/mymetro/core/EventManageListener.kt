package com.syleren.mymetro.core

/**
 * Told by EventListenerUtils.onEventChange that its screen is no longer in front.
 */
interface EventManageListener {
    /**
     * MediaActivity triggers onEventChange on every pause and page switch, so this can run
     * repeatedly.
     */
    fun onStopEvent()
}
