package login

/**
 * The same doFinally action as login.ResponseMapper (ends the login screen's loading state), under
 * the name some call sites use.
 */
typealias ApiResponseHandler = ResponseMapper
