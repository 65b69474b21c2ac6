package base

/** Base of the view-model delegates, which hold state a view model hands on by delegation. */
abstract class BaseDelegate
