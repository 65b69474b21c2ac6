package salepackageapi

import packageapi.PackageApi

/** The name the Hilt graph creates the package API under; its calls are PackageApi's. */
interface BelmeDexService : PackageApi
