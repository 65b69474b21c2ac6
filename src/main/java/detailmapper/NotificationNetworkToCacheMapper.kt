package detailmapper

/** The doctor repository's detail mapper; the repository maps details itself and calls none of its members. */
class NotificationNetworkToCacheMapper
