package com.syleren.mymetro.decor

/**
 * Spacing of SpacingDecor, with the first row also pushed down by topMargin so that it starts
 * below the header laid over the list.
 */
class TopMarginDecor(space: Int, private val topMargin: Int) : SpacingDecor(space) {
    /**
     * Example: space 8 and topMargin 56 put the first row 64 below the list top.
     */
    override fun topOffset(firstRow: Boolean): Int = if (firstRow) topMargin + space else 0
}
