package dev.quatavel.heal

import app.di2.InjectableApplication

/**
 * The application class the manifest names; InjectableApplication builds the singleton graph
 * (AppComponent) on first use and injects it before onCreate runs.
 */
class HealApp : InjectableApplication()
