package config

/**
 * The mapper and converter that data sources and repositories are handed under this one type;
 * type tells the instances apart as the dependency graph builds them.
 */
class ApiConfig(val type: Int)
