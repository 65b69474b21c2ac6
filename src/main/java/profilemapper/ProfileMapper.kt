package profilemapper

/** The profile repository's profile mapper; the repository calls none of its members. */
class ProfileMapper
