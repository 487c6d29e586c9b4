package app.contacts

/**
 * A failed change of the block-unknown-users setting.
 */
class BlockException(message: String) : Exception(message)
