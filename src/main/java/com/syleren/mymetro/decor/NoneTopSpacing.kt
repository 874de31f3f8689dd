package com.syleren.mymetro.decor

/**
 * Spacing of SpacingDecor without the space above the first row.
 */
class NoneTopSpacing(space: Int) : SpacingDecor(space) {
    /**
     * No row gets top space; gaps between rows come only from each item's bottom space.
     */
    override fun topOffset(firstRow: Boolean): Int = 0
}
