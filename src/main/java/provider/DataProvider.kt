package provider

/**
 * A local store of the user's general settings; callers cast it to the implementation they need.
 */
interface DataProvider
