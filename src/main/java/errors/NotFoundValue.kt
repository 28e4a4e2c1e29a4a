package errors

/**
 * Returned, to be thrown, where a call that always throws has returned after all.
 */
class NotFoundValue : RuntimeException()
