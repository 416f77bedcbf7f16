package app.auth

/** Keeps the login (a LoginModel as JSON) for the next start, where the login screen reads it. */
fun CredentialStorage.saveLoginData(data: String) = putString2("LOGIN_KEY", data)
