package extensions

import toast.ToastFactory
import toast.ToastMessage
import toast.ToastType

/** A toast of this message (a call's CallErrors.message or a server's text). */
fun Any?.toToastMessage(type: ToastType): ToastMessage = ToastFactory.create(this as String, type)
