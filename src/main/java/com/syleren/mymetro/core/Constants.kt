package com.syleren.mymetro.core

object Constants {

    /**
     * Article text sizes, smallest first: the ordinal is the font size SeekBar position and value
     * the size in sp as saved under font_size.
     */
    enum class FontSize(val value: String, val title: String) {
        /**
         * Keep entries ordered by size. Inserting or reordering shifts which size each SeekBar
         * position selects.
         */
        FONT_SMALL("14", "Small"),
        FONT_DEFAULT("16", "Default"),
        FONT_LARGE("18", "Large"),
        FONT_LARGEST("20", "Largest")
    }
}
