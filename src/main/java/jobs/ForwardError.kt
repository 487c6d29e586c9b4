package jobs

/**
 * The error a forward result holds before any forward has run.
 */
class ForwardError : Exception()
