package healthcaremapper

/** The profile repository's health-care mapper; the repository maps health care itself and calls none of its members. */
class HealthCareMapper
