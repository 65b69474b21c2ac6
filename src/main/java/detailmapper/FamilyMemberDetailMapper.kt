package detailmapper

/** The profile repository's detail mapper; the repository maps member details itself and calls none of its members. */
class FamilyMemberDetailMapper
