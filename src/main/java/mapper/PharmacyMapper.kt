package mapper

/**
 * Maps cached pharmacy orders for the order lists; its members come with the list screens.
 */
class PharmacyMapper
