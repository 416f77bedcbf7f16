/*
 * Builds a toast of the given text and type through ToastFactory.
 */
package app.ui.input

import toast.ToastFactory
import toast.ToastMessage
import toast.ToastType

fun createToastMessage(message: String, type: ToastType): ToastMessage = ToastFactory.create(message, type)
