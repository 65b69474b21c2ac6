package pharmacyapi

import api.PharmacyApi

/**
 * The name the Hilt graph creates the pharmacy service under; its calls are PharmacyApi's.
 */
interface PharmacyService : PharmacyApi
