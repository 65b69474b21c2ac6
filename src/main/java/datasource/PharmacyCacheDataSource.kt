package datasource

/**
 * The pharmacy orders kept in Room for the order lists; its members come with the list screens.
 */
interface PharmacyCacheDataSource
