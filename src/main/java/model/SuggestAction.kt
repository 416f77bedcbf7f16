package model

/** What a SuggestDialog's hint button does after closing the dialog. */
typealias SuggestAction = () -> Unit
