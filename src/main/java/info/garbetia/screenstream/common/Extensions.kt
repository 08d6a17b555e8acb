package info.garbetia.screenstream.common

/** A log line: the owner's class, the method and the message. */
fun Any.getLog(method: String, message: String): String = "${javaClass.simpleName}#$method: $message"
