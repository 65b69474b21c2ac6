package dev.quatavel.heal.cache.profile.datasourceimpl
