package cache

import provider.DataProvider

/**
 * Hands the user's general settings store to the use cases that read or set its flags.
 */
class CacheProvider(@JvmField val dataProvider: DataProvider)
