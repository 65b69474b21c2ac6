package requests

import belmedex.usecase.ActivatePackageQuery

/** The activation request of a bought package, as the my-package detail screen builds it. */
fun PackageActivation(packageSaleId: Long, patientId: Long): ActivatePackageQuery =
    ActivatePackageQuery(packageSaleId, patientId)
