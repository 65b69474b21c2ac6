package adsapi

import ads.network.AdsApi

/** The name the Hilt graph creates the ads API under; its calls are AdsApi's. */
interface AdsService : AdsApi
