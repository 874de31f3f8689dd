package com.syleren.mymetro

/**
 * Ids of the data binding variables (what the data binding compiler would generate).
 */
object BR {
    /**
     * convertBrIdToString maps ids by this order, so keep both in step.
     */
    const val _all = 0
    const val viewModel = 1
}
