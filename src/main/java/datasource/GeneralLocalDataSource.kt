package datasource

/**
 * The general repository's on-device source. The repository is handed one but reads nothing
 * from it yet.
 */
interface GeneralLocalDataSource
