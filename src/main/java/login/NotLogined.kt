package login

/** No login is stored: the login screen shows. */
object NotLogined
